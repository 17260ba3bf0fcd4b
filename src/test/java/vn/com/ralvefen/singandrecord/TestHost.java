/*
 * Helpers shared by the tests: startVideoService points both service URLs the app reads from
 * system properties at one local server, row lays a RecyclerView out so a row has a view holder,
 * and waitUntil drains the main looper between short sleeps until a condition holds or ten seconds
 * pass.
 */
package vn.com.ralvefen.singandrecord;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.stub.youtube.YoutubeStandInServer;

/** The host's part in tests: the local stand-in of the video service, and waiting for the app. */
public final class TestHost {

    private TestHost() {
    }

    /** Starts the stand-in and points the app's two service URLs at it. */
    public static YoutubeStandInServer startVideoService() throws IOException {
        YoutubeStandInServer server = YoutubeStandInServer.start();
        System.setProperty("youtube.root.url", server.rootUrl());
        System.setProperty("suggestion.base.url", server.rootUrl());
        return server;
    }

    /** Lays the list out tall enough for its rows and returns the row at that position. */
    public static View row(RecyclerView list, int position) {
        // The 4000-pixel height binds enough rows for the positions the tests tap; a position left
        // unbound has no holder, and the call throws NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs the results that background threads posted to the main thread, and the
            // sleep gives those threads time to post.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}
