/*
 * Sets up the app's Robolectric tests against a local HTTP server: the first test starts it on a
 * free port and keeps it in a static field, and every test points Global.HeaderHOST at its port.
 * The helpers drive screens from the test thread: until turns the main looper while waiting on
 * replies, next starts the activity an intent names, pull fakes a swipe, and row and rows read
 * list contents.
 */
package com.yd.andless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.yd.common.Global;
import com.yd.common.PrefsUtil;
import com.yd.stub.ApiServer;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the screens against the stand-in API server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    private static HttpServer server;

    @Before
    public void pointAtServer() throws Exception {
        // Port 0 lets the system choose a free port, read back on the next line.
        if (server == null) server = ApiServer.start(0, Paths.get("stubs/server/data.json"));
        Global.HeaderHOST = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    protected static void login(String userId) {
        PrefsUtil.setUserId(RuntimeEnvironment.getApplication(), userId);
    }

    /** Runs the main looper until condition holds; replies come from the server's thread. */
    protected static void until(BooleanSupplier condition) throws InterruptedException {
        // Idles the looper and checks the condition every 20 ms, failing after 10 s.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
        }
        fail("condition not met");
    }

    /** Starts the activity that activity asked for, checking its class. */
    protected static <T extends Activity> T next(Activity activity, Class<T> type) {
        // This takes the intent off the queue, so a second call sees the start after this one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A finger moved down (dy > 0) or up across view. */
    protected static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
        // A down and an up 100 ms apart with no moves between; the distance is dy in pixels.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 200 + dy, 0));
    }

    /** Loads more once with the server out of reach, then again until list has rows. */
    protected static void loadMoreAfterFailure(View refresh, RecyclerView list, int rows) throws InterruptedException {
        String host = Global.HeaderHOST;
        // No server listens on port 1, so the first load-more fails.
        Global.HeaderHOST = "http://127.0.0.1:1";
        pull(refresh, -300);
        Global.HeaderHOST = host;
        until(() -> {
            if (rows(list) == rows) return true;
            // The refresh layout ignores pulls while a load is still in flight, so the loop keeps
            // pulling until a page lands.
            pull(refresh, -300);
            return false;
        });
    }

    protected static String row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        // Lays out the scrolled list so the holder for position exists;
        // findViewHolderForAdapterPosition gives null for rows not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    protected static int rows(RecyclerView list) {
        // Counts the adapter's items, not the rows on screen.
        return list.getAdapter().getItemCount();
    }
}
