/*
 * Runs YouTubeSearcher against the video service TestHost starts, checking page sizes as the
 * searcher follows its page token, reaches the end and resets the token for a new query.
 */
package app.media.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.stub.youtube.YoutubeStandInServer;
import vn.com.ralvefen.singandrecord.TestHost;

@RunWith(RobolectricTestRunner.class)
public class YouTubeSearcherTest {

    @Test
    public void pagesFollowTheTokenUntilNoneIsLeftAndANewSearchStartsAgain() throws Exception {
        YoutubeStandInServer server = TestHost.startVideoService();
        try {
            YouTubeSearcher searcher = new YouTubeSearcher(RuntimeEnvironment.getApplication());
            // The first query yields pages of 10 and 2, so the call after those two finds no
            // token.
            assertEquals(10, searcher.search("love karaoke").size());
            assertEquals(2, searcher.loadNextPage().size());
            // The last page had no next token: no request, an empty page.
            assertTrue(searcher.loadNextPage().isEmpty());

            // The new search resets the token, so its first page is asked for, not the old one's next.
            assertEquals(10, searcher.search("karaoke").size());
            // The second query gives pages of 10, 10 and 5.
            assertEquals(10, searcher.loadNextPage().size());
            assertEquals(5, searcher.loadNextPage().size());
        } finally {
            // Stopping the server in finally frees it even when an assertion fails.
            server.stop();
        }
    }
}
