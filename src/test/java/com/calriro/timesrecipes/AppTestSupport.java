package com.calriro.timesrecipes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.Backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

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

    /** A local HTTP server on 127.0.0.1 (a free port), for the library tests; stop it when done. */
    public static HttpServer localServer(HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", handler);
        server.start();
        return server;
    }

    public static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
