package com.calriro.timesrecipes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** Shared by the tests: the backend stand-in and a main looper that Robolectric keeps paused. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** Runs main-looper tasks until the condition holds (network answers are posted there). */
    public static void idleUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
