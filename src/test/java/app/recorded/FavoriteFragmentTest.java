/*
 * Runs the real MainActivity under Robolectric and drives its Favorite tab through the
 * FavoriteFragment's own repository, writing on a single worker thread and polling the list until
 * it catches up. The first test covers listing, the share chooser, opening RecordActivity and the
 * delete confirmation. The second covers replacement by id and the stored count seen through a
 * fresh database object.
 */
package app.recorded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.com.ralvefen.singandrecord.TestHost.waitUntil;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.favorites.db.DatabaseModule;

import vn.com.ralvefen.singandrecord.favorite.repository.FavoriteVideoRepository;
import vn.com.ralvefen.singandrecord.TestHost;
import vn.com.ralvefen.singandrecord.R;
import vn.com.ralvefen.singandrecord.db.YoutubeVideoDatabase;
import vn.com.ralvefen.singandrecord.model.FavoriteVideo;
import vn.com.ralvefen.singandrecord.ui.MainActivity;
import vn.com.ralvefen.singandrecord.ui.RecordActivity;

@RunWith(RobolectricTestRunner.class)
public class FavoriteFragmentTest {

    private MainActivity activity;
    private FavoriteVideoRepository repository;
    private RecyclerView favoriteList;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void startApp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // The pager creates the page beside the current one, so FavoriteFragment exists after
        // setup; without it, repository and favoriteList would stay null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FavoriteFragment) {
                repository = ((FavoriteFragment) fragment).getRepository();
                favoriteList = fragment.getView().findViewById(R.id.rv_favorite);
            }
        }
    }

    @After
    public void stopWorker() {
        // shutdown ends the worker thread once its queued work is done.
        worker.shutdown();
    }

    /** Room refuses the main thread (the test's), so the repository is called from another one. */
    private <T> T offMain(Callable<T> work) throws Exception {
        // get() blocks until the work ends and passes on its failure wrapped in an
        // ExecutionException, so errors from the worker thread fail the test.
        return worker.submit(work).get();
    }

    private static FavoriteVideo video(String id, String title, String description) {
        // publishedAt follows the pattern DateHelper.parseDate reads. The open check compares a
        // newly built object with equal arguments, so it relies on FavoriteVideo comparing by
        // value.
        return new FavoriteVideo(id, title, description, "2020-06-01T10:00:00.000Z", "http://127.0.0.1:9/" + id + ".jpg");
    }

    private View row(int position) {
        return TestHost.row(favoriteList, position);
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    @Test
    public void savedFavouritesAreListedSharedOpenedAndDeletedAfterYes() throws Exception {
        offMain(() -> { repository.addFavoriteVideo(video("a1", "First song", "")); return null; });
        offMain(() -> { repository.addFavoriteVideo(video("b2", "Second song", "A duet")); return null; });
        // Writes reach the list asynchronously, so the test polls until both rows appear.
        waitUntil(() -> favoriteList.getAdapter().getItemCount() == 2);
        assertEquals("First song", text(0, R.id.actv_title_item_video));
        // An empty description hides its view, while a filled one is shown with its text.
        assertEquals(View.GONE, row(0).findViewById(R.id.actv_description_item_video).getVisibility());
        assertEquals("A duet", text(1, R.id.actv_description_item_video));
        assertTrue(text(1, R.id.actv_published_at_item_video).length() > 0);

        row(1).findViewById(R.id.iv_share_button).performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.youtube.com/watch?v=b2", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Second song", share.getStringExtra(Intent.EXTRA_SUBJECT));

        row(1).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), opened.getComponent().getClassName());
        // The opened screen gets the FavoriteVideo itself under VIDEO_TITLE, not a VideoItem.
        assertEquals(video("b2", "Second song", "A duet"), opened.getSerializableExtra("VIDEO_TITLE"));

        row(1).findViewById(R.id.iv_delete_button).performClick();
        // Declining the first dialog keeps b2, and confirming the second deletes a1, which leaves
        // one row, Second song, at position 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        row(0).findViewById(R.id.iv_delete_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> favoriteList.getAdapter().getItemCount() == 1);
        assertEquals("Second song", text(0, R.id.actv_title_item_video));
        // The repository is checked as well as the list.
        assertFalse(offMain(() -> repository.isFavorite("a1")));
        assertTrue(offMain(() -> repository.isFavorite("b2")));
    }

    @Test
    public void savingAnIdAgainReplacesItAndTheCountSurvivesReopeningTheFile() throws Exception {
        offMain(() -> { repository.addFavoriteVideo(video("a1", "First song", "")); return null; });
        // A second insert with id a1 replaces the first rather than adding a row.
        offMain(() -> { repository.addFavoriteVideo(video("a1", "Renamed song", "")); return null; });
        waitUntil(() -> favoriteList.getAdapter().getItemCount() == 1
                && "Renamed song".equals(text(0, R.id.actv_title_item_video)));
        assertTrue(offMain(() -> repository.isFavorite("a1")));
        assertFalse(offMain(() -> repository.isFavorite("zz")));

        // A second database object over the now existing file passes Room's identity check.
        YoutubeVideoDatabase reopened = new DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication());
        // countById gives 1, so the replacement left no duplicate in the file.
        assertEquals(1, (int) offMain(() -> reopened.favoriteVideoDao().countById("a1")));
        reopened.close();
    }
}
