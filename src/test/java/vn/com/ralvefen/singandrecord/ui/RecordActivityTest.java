/*
 * Drives RecordActivity under Robolectric against the local video server: the title and favorite
 * toggle, sharing, the interstitial on every third opening, the related list and its paging, and
 * recording, playback and the microphone loopback. Audio goes through the AudioRecorder and
 * AudioPlayer singletons, which are checked through the MediaRecorder and MediaPlayer shadows,
 * while the microphone is an AudioRecord shadow source fed a ramp. Setup gives each test a fresh
 * server and a stored click count of 1. Background work is awaited with TestHost.waitUntil, and
 * timers are advanced by idling the main looper for set times.
 */
package vn.com.ralvefen.singandrecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vn.com.ralvefen.singandrecord.TestHost.waitUntil;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.media.util.AudioLoopback;
import app.media.util.AudioPlayer;
import app.media.util.AudioRecorder;
import app.media.util.ThemePreferences;
import app.stub.youtube.YoutubeStandInServer;
import vn.com.ralvefen.singandrecord.R;
import vn.com.ralvefen.singandrecord.TestHost;
import vn.com.ralvefen.singandrecord.dto.VideoItem;
import vn.com.ralvefen.singandrecord.model.FavoriteVideo;
import vn.com.ralvefen.singandrecord.ui.customview.WaveformView;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    private static final String ID = "karaoke0003";
    /**
     * TITLE must be the title the local server gives its third search result, because the search
     * test opens row 2 and compares that row's title with this value.
     */
    private static final String TITLE = "Love In The Summer Rain - Karaoke";

    private YoutubeStandInServer server;
    private ThemePreferences preferences;
    private Application application;

    @Before
    public void startService() throws Exception {
        server = TestHost.startVideoService();
        application = RuntimeEnvironment.getApplication();
        preferences = new ThemePreferences(application);
        // Not a multiple of 3: no interstitial unless a test asks for one.
        preferences.setNumberItemClicked(1);
    }

    @After
    public void stopService() {
        server.stop();
        // The singletons are static, so releasing them here keeps one test's recorder or player
        // from reaching the next test.
        AudioPlayer.INSTANCE.release();
        AudioRecorder.INSTANCE.release();
    }

    private VideoItem videoItem() {
        VideoItem item = new VideoItem();
        item.setId(ID);
        item.setTitle(TITLE);
        item.setDescription("Upbeat pop karaoke track with on-screen lyrics.");
        item.setPublishedAt("2021-06-20T15:00:00Z");
        item.setThumbnailURL(server.rootUrl() + "thumbnail.png");
        return item;
    }

    /**
     * The whole item travels as a Serializable under VIDEO_TITLE, so tests can pass a VideoItem or
     * a FavoriteVideo; setup() runs create, start, postCreate, resume and visible.
     */
    private ActivityController<RecordActivity> open(Serializable video) {
        Intent intent = new Intent(application, RecordActivity.class);
        intent.putExtra("VIDEO_TITLE", video);
        return Robolectric.buildActivity(RecordActivity.class, intent).setup();
    }

    /**
     * Reads the resource id the shadow drawable recorded when it was created, so it can be
     * compared with R.drawable ids to tell which icon is set.
     */
    private static int imageOf(ImageView view) {
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The microphone: a frame of a rising ramp every 10 ms. */
    private static void feedMicrophone() {
        // Each read fills the buffer with 0, 1, 2 and so on and reports it full; the 10 ms sleep
        // paces the reads like a live microphone instead of a busy loop.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++) audioData[offsetInShorts + i] = (short) i;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // Sleep clears the interrupt flag when it throws, so the flag is set again for
                    // the reading thread to see.
                    Thread.currentThread().interrupt();
                }
                return sizeInShorts;
            }
        });
    }

    @Test
    public void openedWithAVideoItemShowsTitleAndUpArrowAndTogglingMakesItAFavorite() throws Exception {
        RecordActivity activity = open(videoItem()).get();
        assertEquals(TITLE, activity.binding.titleText.getText().toString());
        ActionBar actionBar = activity.getSupportActionBar();
        // Only DISPLAY_HOME_AS_UP survives the mask, so the up arrow shows and the title is
        // hidden.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, actionBar.getDisplayOptions()
                & (ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE));
        assertEquals(R.drawable.ic_favorite_off, imageOf(activity.binding.favoriteButton));

        // The icon flips at once, but the favorite is stored in the background, so the check waits
        // for the view model to report it.
        activity.binding.favoriteButton.performClick();
        assertEquals(R.drawable.ic_favorite, imageOf(activity.binding.favoriteButton));
        waitUntil(() -> activity.viewModel.isIdOfFavoriteVideoExist(ID));

        // Up is delivered straight to onOptionsItemSelected, and it finishes this screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openedWithAFavoriteVideoShowsItAsOneAndTogglingRemovesIt() throws Exception {
        // A first screen stores the favorite, so the second opening below finds it already stored.
        RecordActivity first = open(videoItem()).get();
        first.binding.favoriteButton.performClick();
        waitUntil(() -> first.viewModel.isIdOfFavoriteVideoExist(ID));

        // Opened from a FavoriteVideo rather than a VideoItem, the screen still shows the title
        // and a filled heart for the stored ID.
        RecordActivity activity = open(new FavoriteVideo(ID, TITLE, "", "2021-06-20T15:00:00Z", "")).get();
        assertEquals(TITLE, activity.binding.titleText.getText().toString());
        assertEquals(R.drawable.ic_favorite, imageOf(activity.binding.favoriteButton));

        activity.binding.favoriteButton.performClick();
        assertEquals(R.drawable.ic_favorite_off, imageOf(activity.binding.favoriteButton));
        waitUntil(() -> !activity.viewModel.isIdOfFavoriteVideoExist(ID));
    }

    @Test
    public void shareSendsTheWatchLinkThroughAChooser() {
        RecordActivity activity = open(videoItem()).get();
        activity.binding.shareButton.performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent under EXTRA_INTENT, and its text is the watch address
        // built from ID.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.youtube.com/watch?v=" + ID, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void everyThirdOpeningShowsTheAdFirst() {
        // 3 is a multiple of 3, so this opening starts AdActivity first; 4 below is not, so that
        // opening starts nothing.
        preferences.setNumberItemClicked(3);
        RecordActivity activity = open(videoItem()).get();
        assertEquals(AdActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        preferences.setNumberItemClicked(4);
        assertNull(Shadows.shadowOf(open(videoItem()).get()).getNextStartedActivity());
    }

    private static void tapRow(RecyclerView list, int position) {
        TestHost.row(list, position).performClick();
    }

    @Test
    public void searchResultOpensWithRelatedVideosAndARelatedTapOpensItsRecordScreen() throws Exception {
        // MainActivity searches the local server when it starts, and the wait covers the arrival
        // of its ten results.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView results = main.findViewById(R.id.rv_video);
        waitUntil(() -> results.getAdapter().getItemCount() == 10);
        tapRow(results, 2);
        // The intent the main screen built is used as it is, so the record screen gets the extras
        // the app itself produced.
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class, opened).setup().get();
        assertEquals(TITLE, activity.binding.titleText.getText().toString());

        RecyclerView videoList = activity.binding.videoList;
        // Seven related videos, one page: scrolled to its end, the next page comes back empty.
        waitUntil(() -> videoList.getAdapter().getItemCount() == 7);
        // The loading view is hidden once the first page of related videos has arrived.
        assertEquals(View.GONE, activity.binding.loadingInclude.container.getVisibility());
        // Bringing the last row into view asks for the next page; the empty answer sets
        // isEndReached and shows the toast checked below.
        videoList.scrollToPosition(6);
        waitUntil(() -> activity.isEndReached);
        assertEquals("End of result", ShadowToast.getTextOfLatestToast());
        assertEquals(7, videoList.getAdapter().getItemCount());

        tapRow(videoList, 0);
        // The stored 1 has become 3 across the search-row tap, the opening and this tap.
        assertEquals(3, preferences.getNumberItemClicked());
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), started.getComponent().getClassName());
        // The related item travels to the next screen as a VideoItem, under the same VIDEO_TITLE
        // extra.
        VideoItem related = (VideoItem) started.getSerializableExtra("VIDEO_TITLE");
        assertEquals("karaoke0001", related.getId());
        assertEquals("Love On The Radio - Karaoke Version", related.getTitle());
    }

    @Test
    public void recordAsksForPermissionThenRecordsIntoTheAppFolderWithTheTimerUntilTappedAgain() {
        RecordActivity activity = open(videoItem()).get();
        // Without permission, the first tap only requests RECORD_PERMISSIONS under RC_RECORD and
        // does not start recording.
        activity.binding.recordButton.performClick();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(RecordActivity.RC_RECORD, request.requestCode);
        assertEquals(Arrays.asList(RecordActivity.RECORD_PERMISSIONS), Arrays.asList(request.requestedPermissions));
        assertFalse(activity.isRecording);

        // Granting on the shadow application first makes the permission checks pass; Robolectric
        // does not call onRequestPermissionsResult, so the test delivers the result itself.
        Shadows.shadowOf(application).grantPermissions(RecordActivity.RECORD_PERMISSIONS);
        activity.onRequestPermissionsResult(RecordActivity.RC_RECORD, RecordActivity.RECORD_PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // mediaRecorder is the singleton's current recorder, and its shadow reports the state and
        // the output path.
        ShadowMediaRecorder recorder = Shadows.shadowOf(AudioRecorder.INSTANCE.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        File output = new File(recorder.getOutputPath());
        File folder = new File(Environment.getExternalStorageDirectory(), "Sing");
        // The app folder under external storage must exist and hold the new file, which is named
        // after TITLE with a digit stamp and a .3gp extension.
        assertTrue(folder.isDirectory());
        assertEquals(folder, output.getParentFile());
        assertTrue(output.getName().matches(TITLE + "_\\d{8}_\\d{6}\\.3gp"));
        assertEquals(R.drawable.ic_recording, imageOf(activity.binding.recordButton));

        // 3.5 s of looper time shows 00:03, so the timer counts whole seconds.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertEquals("00:03", activity.binding.timerText.getText().toString());

        activity.binding.recordButton.performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertEquals(R.drawable.ic_record, imageOf(activity.binding.recordButton));
        // Two more seconds still leave 00:03, so stopping also stops the timer updates.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("00:03", activity.binding.timerText.getText().toString());
    }

    @Test
    public void playPlaysTheLastRecordingUntilATapOrItsEnd() {
        Shadows.shadowOf(application).grantPermissions(RecordActivity.RECORD_PERMISSIONS);
        RecordActivity activity = open(videoItem()).get();
        // Nothing recorded yet: the player ends at once.
        activity.binding.playButton.performClick();
        assertEquals(R.drawable.ic_play, imageOf(activity.binding.playButton));

        // Recording once and stopping gives recordPath a file to play.
        activity.binding.recordButton.performClick();
        activity.binding.recordButton.performClick();
        // Registers the file with the player shadow as a 2000 ms clip that prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity.recordPath), new ShadowMediaPlayer.MediaInfo(2000, 0));
        activity.binding.playButton.performClick();
        ShadowMediaPlayer player = Shadows.shadowOf(AudioPlayer.INSTANCE.mediaPlayer);
        assertEquals(DataSource.toDataSource(activity.recordPath), player.getDataSource());
        assertTrue(player.isReallyPlaying());
        assertEquals(R.drawable.ic_pause, imageOf(activity.binding.playButton));
        activity.binding.playButton.performClick();
        assertFalse(player.isReallyPlaying());
        assertEquals(R.drawable.ic_play, imageOf(activity.binding.playButton));

        activity.binding.playButton.performClick();
        assertEquals(R.drawable.ic_pause, imageOf(activity.binding.playButton));
        // 3.5 s runs past the 2000 ms length, so completion resets isPlaying and the play icon.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertFalse(activity.isPlaying);
        assertEquals(R.drawable.ic_play, imageOf(activity.binding.playButton));

        // A recording that cannot be opened ends at once too.
        activity.binding.recordButton.performClick();
        activity.binding.recordButton.performClick();
        // addException makes setting this path as the data source throw IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity.recordPath), new IOException("unreadable"));
        activity.binding.playButton.performClick();
        assertFalse(activity.isPlaying);
        assertEquals(R.drawable.ic_play, imageOf(activity.binding.playButton));
    }

    @Test
    public void karaokeFeedsTheMicrophoneToTheWaveformUntilTappedAgain() throws Exception {
        Shadows.shadowOf(application).grantPermissions(RecordActivity.RECORD_PERMISSIONS);
        // The permission and the microphone source are set before opening, so the loopback can
        // read at once.
        feedMicrophone();
        RecordActivity activity = open(videoItem()).get();
        WaveformView waveform = activity.binding.waveformView;
        activity.binding.karaokeButton.performClick();
        assertEquals(R.drawable.ic_karaoke_on, imageOf(activity.binding.karaokeButton));
        // Samples arrive asynchronously, so the test waits until the waveform has both samples and
        // lines to draw.
        waitUntil(() -> waveform.getSamples() != null && waveform.lines != null && !waveform.lines.isEmpty());
        assertEquals(WaveformView.WAVEFORM, waveform.getMode());
        assertEquals(1, waveform.getChannels());
        assertEquals(11025, waveform.getSampleRate());
        // feedMicrophone puts i at position i of every read, so this expects the samples to start
        // at the beginning of a read and to hold more than 100 values.
        assertEquals(100, waveform.getSamples()[100]);

        // The loopback is kept before the tap because stopping sets the activity's field to null.
        AudioLoopback loopback = activity.audioLoopback;
        activity.binding.karaokeButton.performClick();
        assertFalse(loopback.isRecording);
        assertNull(activity.audioLoopback);
        assertEquals(R.drawable.ic_karaoke, imageOf(activity.binding.karaokeButton));
    }

    @Test
    public void leavingTheScreenStopsRecordingPlaybackAndLoopback() throws Exception {
        Shadows.shadowOf(application).grantPermissions(RecordActivity.RECORD_PERMISSIONS);
        feedMicrophone();
        ActivityController<RecordActivity> controller = open(videoItem());
        RecordActivity activity = controller.get();
        activity.binding.recordButton.performClick();
        activity.binding.recordButton.performClick();
        // A 60000 ms clip is still playing when the screen goes away.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity.recordPath), new ShadowMediaPlayer.MediaInfo(60000, 0));
        activity.binding.playButton.performClick();
        // With permission granted, this tap starts a second recording, so the recorder, the player
        // and the loopback are all live before teardown.
        activity.binding.recordButton.performClick();
        activity.binding.karaokeButton.performClick();
        AudioLoopback loopback = activity.audioLoopback;
        ShadowMediaRecorder recorder = Shadows.shadowOf(AudioRecorder.INSTANCE.mediaRecorder);
        ShadowMediaPlayer player = Shadows.shadowOf(AudioPlayer.INSTANCE.mediaPlayer);
        // Waiting for samples makes sure the loopback is reading before teardown.
        waitUntil(() -> activity.binding.waveformView.getSamples() != null);

        // Pause, stop and destroy together must release the recorder, stop the player and end the
        // loopback.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertFalse(player.isReallyPlaying());
        assertFalse(loopback.isRecording);
    }
}
