package vn.com.ralvefen.singandrecord;

import static org.junit.Assert.assertTrue;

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

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}
