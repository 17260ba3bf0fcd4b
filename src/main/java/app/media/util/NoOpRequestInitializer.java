/*
 * An HttpRequestInitializer whose initialize leaves each request unchanged, shared as one INSTANCE
 * that YoutubeConnector passes when building its YouTube client.
 */
package app.media.util;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

public final class NoOpRequestInitializer implements HttpRequestInitializer {
    public static final NoOpRequestInitializer INSTANCE = new NoOpRequestInitializer();

    @Override
    public final void initialize(HttpRequest it) {
    }
}
