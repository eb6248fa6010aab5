package com.calriro.timesrecipes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calriro.timesrecipes.aalisting.common.utils.TOISharedPreferenceUtil;
import com.calriro.timesrecipes.analytics.GATracker;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Shared by the tests: the backend stand-in and a main looper that Robolectric keeps paused. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Drops what the app keeps in static fields from an earlier test's application (a device starts
     * a new process instead); call it from each test class's @Before.
     */
    public static void resetAppState() throws Exception {
        Field settings = TOISharedPreferenceUtil.class.getDeclaredField("mSettings");
        settings.setAccessible(true);
        settings.set(null, null);
        Field gaTracker = GATracker.class.getDeclaredField("mTracker");
        gaTracker.setAccessible(true);
        gaTracker.set(null, null);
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
