/*
 * Runs MainActivity against the local video server and checks the search tab. Setup waits until
 * the opening search fills ten rows, and each test starts from that list: a typed search,
 * suggestions, paging by scrolling, a new search arriving while an older page is loading, and a
 * search without network. Loading happens off the main thread, so tests wait with waitUntil
 * instead of only idling the looper. The page-race test reads the fragment's private connector by
 * reflection to see when the next page has come back.
 */
package app.recorded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.com.ralvefen.singandrecord.TestHost.waitUntil;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.media.util.ThemePreferences;
import app.media.util.YoutubeConnector;
import app.stub.youtube.YoutubeStandInServer;
import vn.com.ralvefen.singandrecord.R;
import vn.com.ralvefen.singandrecord.TestHost;
import vn.com.ralvefen.singandrecord.dto.VideoItem;
import vn.com.ralvefen.singandrecord.ui.MainActivity;
import vn.com.ralvefen.singandrecord.ui.RecordActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    private YoutubeStandInServer server;
    private MainActivity activity;
    private RecyclerView videoList;

    @Before
    public void startApp() throws Exception {
        // The server has to be running before the activity starts, because the activity searches
        // as soon as it is created.
        server = TestHost.startVideoService();
        activity = Robolectric.setupActivity(MainActivity.class);
        videoList = activity.findViewById(R.id.rv_video);
        // The opening search for the extra keyword alone: the first page of the whole catalogue.
        waitUntil(() -> videoList.getAdapter().getItemCount() == 10);
    }

    @After
    public void stopService() {
        // Stops the server started in startApp.
        server.stop();
    }

    /**
     * Reads the title of a row at a position of the video list.
     */
    private String titleAt(int position) {
        return ((TextView) TestHost.row(videoList, position)
                .findViewById(R.id.actv_title_item_video)).getText().toString();
    }

    @Test
    public void typedQueryListsMatchingRowsAndTapOpensRecordScreen() throws Exception {
        TextView searchInput = activity.findViewById(R.id.tiet_search);
        searchInput.setText("moonlight");
        // Sending the search action from the keyboard runs the same search as the button.
        searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> videoList.getAdapter().getItemCount() == 2);
        assertTrue(titleAt(0).toLowerCase().contains("moonlight"));
        assertTrue(titleAt(1).toLowerCase().contains("moonlight"));

        ThemePreferences preferences = new ThemePreferences(activity);
        // The stored click count is read before the tap; a tap on a row adds exactly one.
        int clicked = preferences.getNumberItemClicked();
        TestHost.row(videoList, 0).performClick();
        assertEquals(clicked + 1, preferences.getNumberItemClicked());
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), started.getComponent().getClassName());
        // The started RecordActivity receives the whole VideoItem under the "VIDEO_TITLE" key, and
        // its title matches the tapped row.
        assertEquals(titleAt(0), ((VideoItem) started.getSerializableExtra("VIDEO_TITLE")).getTitle());
    }

    @Test
    public void suggestionsFollowTypingAndAPickedOneIsSearched() throws Exception {
        TextView searchInput = activity.findViewById(R.id.tiet_search);
        ListView suggestions = activity.findViewById(R.id.lv_suggestion);
        // The field is clicked before typing, and typing "moon" then brings up two suggestions.
        searchInput.performClick();
        searchInput.setText("moon");
        // The rows are laid out on the screen, not only held by the adapter.
        waitUntil(() -> suggestions.getChildCount() == 2);
        String picked = ((TextView) suggestions.getChildAt(1)).getText().toString();
        assertTrue(picked.startsWith("moon"));

        // Picking a suggestion copies it into the field, clears the suggestion list and searches
        // for it.
        Shadows.shadowOf(suggestions).performItemClick(1);
        assertEquals(picked, searchInput.getText().toString());
        assertEquals(0, suggestions.getAdapter().getCount());
        waitUntil(() -> videoList.getChildCount() == 1);
        // The single result's title, lower-cased, equals the picked suggestion exactly.
        assertEquals(picked, ((TextView) videoList.getChildAt(0)
                .findViewById(R.id.actv_title_item_video)).getText().toString().toLowerCase());
    }

    @Test
    public void scrollingToTheEndLoadsPagesThenSaysEndOfResult() throws Exception {
        // Scrolling to the last row of the first page loads a second page of ten, giving 20 rows.
        videoList.scrollToPosition(9);
        waitUntil(() -> videoList.getAdapter().getItemCount() == 20);
        videoList.scrollToPosition(19);
        // The third page brings only five rows, giving 25. Scrolling to the end once more loads
        // nothing and shows the end toast instead.
        waitUntil(() -> videoList.getAdapter().getItemCount() == 25);
        videoList.scrollToPosition(24);
        waitUntil(() -> "End of result".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(25, videoList.getAdapter().getItemCount());
    }

    @Test
    public void aNewSearchDropsThePageStillLoadingForTheOldQuery() throws Exception {
        // The private field is read by reflection. This assumes the search fragment is the first
        // fragment of the activity.
        Field connectorField = SearchFragment.class.getDeclaredField("youtubeConnector");
        connectorField.setAccessible(true);
        YoutubeConnector connector = (YoutubeConnector) connectorField.get(
                activity.getSupportFragmentManager().getFragments().get(0));
        // The page token changes once the next page has come back from the server.
        String firstToken = connector.pageToken;
        videoList.scrollToPosition(9);
        ShadowLooper.idleMainLooper();
        // The second page has come back, and its rows wait for the main thread.
        long end = System.currentTimeMillis() + 10_000;
        while (firstToken.equals(connector.pageToken) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        TextView searchInput = activity.findViewById(R.id.tiet_search);
        searchInput.setText("moonlight");
        searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only the new query's two rows should remain. Idling again runs the old page's queued
        // rows, and the count must still be 2.
        waitUntil(() -> videoList.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, videoList.getAdapter().getItemCount());
        assertTrue(titleAt(1).toLowerCase().contains("moonlight"));
    }

    @Test
    public void withoutNetworkTheSearchIsNotSentAndTheToastSaysSo() throws Exception {
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the search is refused before any request is sent.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.iv_search_button).performClick();
        assertEquals(activity.getString(R.string.network_connection_needed),
                ShadowToast.getTextOfLatestToast());
        // The ten rows of the opening search are left unchanged.
        assertEquals(10, videoList.getAdapter().getItemCount());
    }
}
