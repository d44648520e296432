package com.velrozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.velrozo.stub.ShopServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

/**
 * Test helper: clicks as a user does, and waits for the stand-in server's answers, which arrive on
 * OkHttp's threads and are posted to the main looper.
 */
public class TestUi {
    /**
     * Non-null only between replaceServer() and the next server(); while set, it holds the port
     * the default server uses.
     */
    private static HttpServer replacement;

    /** Starts the API stand-in (once per JVM) on the configured port, with its seed state. */
    public static ShopServer server() {
        // The replacement holds the port, so it must be stopped before the default server can bind
        // there again.
        if (replacement != null) {
            replacement.stop(0);
            replacement = null;
        }
        ShopServer server = ShopServer.startDefault();
        // Seed state is restored on every call, so a line written by an earlier test, such as a
        // cart entry, can't leak into the next.
        server.reset();
        return server;
    }

    /** Stops the stand-in and answers every request on its port by the handler, until the next server(). */
    public static void replaceServer(HttpHandler handler) throws IOException {
        // The default server is started only to learn its port. It is stopped at once so the
        // replacement can bind the same address.
        ShopServer standIn = ShopServer.startDefault();
        int port = standIn.getPort();
        standIn.stop();
        replacement = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        replacement.createContext("/", handler);
        replacement.start();
    }

    /**
     * Types shown into the screen's search box until its suggestions show; then, with the port answering like a gateway
     * whose service is down (an HTML error page), types typed and waits for the suggestions to hide.
     */
    public static void errorPageHidesSuggestions(Activity activity, String shown, String typed) throws IOException {
        EditText input = activity.findViewById(R.id.search_et);
        View keywords = activity.findViewById(R.id.keywords_recyclerView);
        input.setText(shown);
        waitUntil(() -> keywords.getVisibility() == View.VISIBLE);
        // The swap happens only after the suggestions show, so their hiding at the end comes from
        // the error page and not from an empty start.
        replaceServer(ex -> {
            // The page is ASCII, so its byte length is the length declared in the headers.
            byte[] page = "<html><body><h1>502 Bad Gateway</h1></body></html>".getBytes();
            ex.sendResponseHeaders(502, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        input.setText(typed);
        waitUntil(() -> keywords.getVisibility() == View.GONE);
    }

    /** Clicks and lets the click's posted work run (ButterKnife re-enables clicks by a post). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Drags a finger vertically across the view, from fromY to toY (pixels in the view). */
    public static void drag(View view, float fromY, float toY) {
        // All events share one down time and step 50 ms apart, so the sequence reads as a single
        // drag.
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // A midpoint move, e.g. 300 → 200 → 100 for drag(view, 300, 100).
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, toY, 0));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, or fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline uses the wall clock. The 20 ms sleeps give OkHttp's threads time to answer
        // and post their results.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of waiting on.
                throw new AssertionError(e);
            }
        }
    }
}
