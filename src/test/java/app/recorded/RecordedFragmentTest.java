/*
 * Drives the whole app under Robolectric to check the Recorded tab. Each test writes small
 * recording files with set modification times, opens MainActivity on its third page, then taps
 * rows, popups, dialogs and notification buttons. Between taps it advances the paused main looper
 * with run, so playback progress and end-of-file handling fire. Setup clears process-wide
 * singletons and FileProvider's root cache, and binds one MusicPlayerService instance to the app,
 * so tests can read that service's playing state directly. Every recording is registered with
 * ShadowMediaPlayer as 12000 ms long, which gives the times the tests expect.
 */
package app.recorded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.ralvefen.singandrecord.TestHost.waitUntil;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.player.MusicPlayerController;
import app.stub.youtube.YoutubeStandInServer;
import vn.com.ralvefen.singandrecord.musicplayer.notification.MusicPlayerNotification;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;
import vn.com.ralvefen.singandrecord.R;
import vn.com.ralvefen.singandrecord.TestHost;
import vn.com.ralvefen.singandrecord.dto.AudioItem;
import vn.com.ralvefen.singandrecord.musicplayer.MusicPlayerService;
import vn.com.ralvefen.singandrecord.ui.MainActivity;

/** The Recorded tab of the started app, its embedded player and the player notification. */
@RunWith(RobolectricTestRunner.class)
public class RecordedFragmentTest {

    /**
     * Both are granted or denied together; a permission result array such as {0, 0} answers them
     * in this order.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Epoch milliseconds used as modification times. Only their order matters: NEWER is larger, so
     * newer.3gp lists first, and the midpoint places a third file between them.
     */
    private static final long OLDER = 1_600_000_000_000L;
    private static final long NEWER = 1_700_000_000_000L;

    /**
     * Started before each test and stopped after it, so the next test can start its own.
     */
    private YoutubeStandInServer server;
    private Application app;
    /**
     * The one service instance the app binds to, so service.isPlaying() reports the playback the
     * UI started.
     */
    private MusicPlayerService service;
    private File folder;
    /**
     * Both are set by openRecordedTab; the helpers below assume it has run.
     */
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void startHost() throws Exception {
        // The controller and the notification live for the process; each test starts with new ones.
        MusicPlayerController.setInstance(null);
        // Otherwise a notification left from an earlier test would still be registered as a
        // listener, and the frequency checks would count it.
        MusicPlayerNotification.instance = null;
        server = TestHost.startVideoService();
        app = RuntimeEnvironment.getApplication();
        // The host's part: hands the bound service's binder to the app's bindService.
        service = Robolectric.buildService(MusicPlayerService.class).create().get();
        // Without this registration Robolectric's bindService delivers no binder to the app.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicPlayerService.class), service.onBind(null));
        // FileProvider keeps its roots per process; this test's external storage is a new folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        folder = new File(Environment.getExternalStorageDirectory(), "Sing");
        // Two rows are expected in every test that does not add a file: newer.3gp first, older.3gp
        // second.
        recording(folder, "older.3gp", OLDER);
        recording(folder, "newer.3gp", NEWER);
    }

    @After
    public void stopHost() {
        // Stops the server started in startHost.
        server.stop();
    }

    /** A recording file, and its 12 s duration registered with the media player shadow. */
    private static File recording(File dir, String name, long modified) throws Exception {
        // mkdirs is a no-op when the folder exists, so several recordings can share a folder.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The single byte 1 is what the share test reads back through the content URI.
            out.write(1);
        }
        // The last-modified time is the key the list sorts on, newest first.
        file.setLastModified(modified);
        // Registers a 12000 ms duration with no preparation delay for this exact path. Any other
        // path, such as a renamed file, needs its own registration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(12000, 0));
        return file;
    }

    /**
     * granted decides whether the permission is held before the activity starts. rows is the row
     * count to wait for and is used only when granted.
     */
    private void openRecordedTab(boolean granted, int rows) throws Exception {
        if (granted) {
            // Granting before setupActivity lets the tab list files at once instead of asking for
            // permission.
            shadowOf(app).grantPermissions(STORAGE);
        }
        activity = Robolectric.setupActivity(MainActivity.class);
        // Index 2 is the Recorded tab's page in the pager.
        activity.binding.viewPager.setCurrentItem(2);
        list = activity.findViewById(R.id.rv_audio);
        // Without permission nothing is loaded, so there is no row count to wait for.
        if (granted) {
            waitUntil(() -> list.getAdapter().getItemCount() == rows);
        }
    }

    /**
     * Finds the tab among the activity's fragments rather than by tag; throws AssertionError when
     * it is absent.
     */
    private RecordedFragment fragment() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecordedFragment) {
                return (RecordedFragment) fragment;
            }
        }
        throw new AssertionError("no Recorded tab");
    }

    private View row(int position) {
        // Runs pending main-looper work first, so a change queued by the previous tap is bound
        // before the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        return TestHost.row(list, position);
    }

    private String rowText(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource id on the row's play button, which tells a playing row (pause
     * icon) from an idle one (play arrow).
     */
    private int rowIcon(int position) {
        ImageView button = row(position).findViewById(R.id.aciv_button_item_audio);
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs everything posted up to
     * then, such as progress ticks and the end of a file.
     */
    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The popup's content view has no laid-out window under test. Measuring it and laying it out
     * at a fixed 320×600 creates the child rows, which are then searched by their text. A missing
     * action fails the test.
     */
    private void choose(String action) {
        RecyclerView actions = (RecyclerView) fragment().quickActionPopup.getContentView();
        actions.measure(0, 0);
        actions.layout(0, 0, 320, 600);
        for (int i = 0; i < actions.getChildCount(); i++) {
            TextView item = (TextView) actions.getChildAt(i);
            if (item.getText().toString().equals(action)) {
                item.performClick();
                return;
            }
        }
        fail("no popup action " + action);
    }

    @Test
    public void grantedStorageListsRecordingsNewestFirstAndARowPlaysInThePlayer() throws Exception {
        // Opened without permission, so the tab asks for it and shows its empty view.
        openRecordedTab(false, 0);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the low 16 bits are compared, because the activity adds bits of its own to a
        // fragment's request code.
        assertEquals(111, request.requestCode & 0xffff);
        assertEquals(View.VISIBLE, fragment().mBinding.viewEmpty.container.getVisibility());
        shadowOf(app).grantPermissions(STORAGE);
        // Delivering the result with both entries 0 (granted) makes the tab load both recordings.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0, 0});
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment().mBinding.viewEmpty.container.getVisibility());
        assertEquals("newer.3gp", rowText(0, R.id.actv_title_item_audio));
        assertEquals("older.3gp", rowText(1, R.id.actv_title_item_audio));
        // The date column uses the dd/MM/yyyy pattern in the default locale and time zone, so the
        // expectation is formatted the same way.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date(OLDER)),
                rowText(1, R.id.actv_last_modified_item_audio));

        row(1).findViewById(R.id.aciv_button_item_audio).performClick();
        // 2600 ms into the 12000 ms file gives 00:02 shown and progress 2600, so 2600 / 1000 = 2.
        // Only the tapped row switches to the pause icon.
        run(2600);
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        assertEquals("older.3gp", text(R.id.txtCurrentMusic));
        assertEquals("00:02", text(R.id.txtCurrentDuration));
        assertEquals("00:12", text(R.id.txtDuration));
        assertEquals(12000, seekBar.getMax());
        assertEquals(2, seekBar.getProgress() / 1000);
        assertEquals(R.drawable.ic_pause_black_24dp, rowIcon(1));
        assertEquals(R.drawable.ic_play_arrow_black_24dp, rowIcon(0));

        // Seeking from the bar, then the end of the file resets the player.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 10000, true);
        // After the seek to 10000 and 600 ms of play, the position is about 10600 ms, shown as
        // 00:10.
        run(600);
        assertEquals("00:10", text(R.id.txtCurrentDuration));
        // 2000 ms more reaches about 12600 ms, past the 12000 ms length, so completion resets the
        // time, the bar and both play icons.
        run(2000);
        assertEquals("00:00", text(R.id.txtCurrentDuration));
        assertEquals(0, seekBar.getProgress());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnPlay).getVisibility());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, rowIcon(1));

        // Played again, a second tap on the row stops it.
        row(1).findViewById(R.id.aciv_button_item_audio).performClick();
        // A tap on a row that is not playing starts it again, from the start.
        run(1100);
        assertTrue(fragment().mBinding.musicPlayer.isPlaying());
        assertEquals("00:12", text(R.id.txtDuration));
        // A second tap on the row that is playing stops it instead of restarting it.
        row(1).findViewById(R.id.aciv_button_item_audio).performClick();
        run(600);
        assertFalse(fragment().mBinding.musicPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, rowIcon(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnPlay).getVisibility());
    }

    @Test
    public void popupRenamesSharesAndDeletesARecording() throws Exception {
        openRecordedTab(true, 2);
        // Row 1 holds older.3gp; its more button opens the quick-action popup.
        row(1).findViewById(R.id.iv_more).performClick();
        choose("Rename");
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView name = rename.findViewById(R.id.tiet_rename_file);
        // The rename field is filled with the name without its extension, and the extension is
        // kept on save, so "take2" becomes take2.3gp.
        assertEquals("older", name.getText().toString());
        name.setText("take2");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the list reload the rename queued before the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(folder, "take2.3gp").exists());
        assertFalse(new File(folder, "older.3gp").exists());
        assertEquals("take2.3gp", rowText(1, R.id.actv_title_item_audio));

        row(1).findViewById(R.id.iv_more).performClick();
        choose("Share");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        List<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        // Reading through the content resolver returns the byte 1 written by recording, so the URI
        // resolves to the renamed file.
        assertEquals(1, app.getContentResolver().openInputStream(streams.get(0)).read());

        // Deleting a row above the playing one leaves it playing and marked as the playing row.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(folder, "take2.3gp").getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(12000, 0));
        // The renamed path is a new data source and needs its own 12000 ms registration before it
        // can play.
        row(1).findViewById(R.id.aciv_button_item_audio).performClick();
        run(600);
        // Deleting row 0 shifts the playing row from position 1 to 0.
        row(0).findViewById(R.id.iv_more).performClick();
        choose("Delete");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete \"newer.3gp\"?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(folder, "newer.3gp").exists());
        // One row remains: the playing take2.3gp, now at position 0.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("take2.3gp", rowText(0, R.id.actv_title_item_audio));
        // A tap on the playing row's button stops it.
        row(0).findViewById(R.id.aciv_button_item_audio).performClick();
        run(600);
        assertFalse(fragment().mBinding.musicPlayer.isPlaying());
    }

    @Test
    public void actionModeSharesAndDeletesTheCheckedRows() throws Exception {
        // The midpoint time puts middle.3gp between the other two, giving rows newer, middle,
        // older.
        recording(folder, "middle.3gp", (OLDER + NEWER) / 2);
        openRecordedTab(true, 3);
        // Deleting a row from its popup moves the checks below it up with their rows.
        row(2).performLongClick();
        row(0).findViewById(R.id.iv_more).performClick();
        choose("Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(row(1).findViewById(R.id.ll_item_audio).isActivated());
        assertEquals(List.of(new File(folder, "older.3gp").getAbsolutePath()), fragment().mRvAudioAdapter.getCheckedPaths());
        // Finishing the mode clears the checks before the next round.
        fragment().actionMode.finish();

        // Row 0 (middle) and row 1 (older) are checked; a plain click while the mode is open
        // toggles a row.
        row(0).performLongClick();
        row(1).performClick();
        assertEquals("2 selected", fragment().actionMode.getTitle().toString());
        fragment().actionMode.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        // Each checked row becomes one stream in the share intent.
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // Closing the mode clears the checks.
        assertEquals(null, fragment().actionMode);
        assertFalse(row(0).findViewById(R.id.ll_item_audio).isActivated());

        row(1).performLongClick();
        assertTrue(row(1).findViewById(R.id.ll_item_audio).isActivated());
        // Deleting from the mode deletes without a confirmation dialog, as the file check straight
        // after shows.
        fragment().actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        assertFalse(new File(folder, "older.3gp").exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("middle.3gp", rowText(0, R.id.actv_title_item_audio));
    }

    @Test
    public void notificationFollowsPlaybackAndItsButtonsPauseAndCancel() throws Exception {
        openRecordedTab(true, 2);
        // Row 0 holds newer.3gp.
        row(0).findViewById(R.id.aciv_button_item_audio).performClick();
        run(2600);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The notification is posted under id 999 and read back from the shadow notification
        // manager.
        Notification notification = shadowOf(manager).getNotification(999);
        assertEquals("Sing.NOTIFICATION_CHANNEL", notification.getChannelId());
        assertEquals(R.layout.notification_player, notification.contentView.getLayoutId());
        // Inflating the RemoteViews into a real view hierarchy is the only way to read its texts
        // and icons.
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("newer.3gp", ((TextView) shown.findViewById(R.id.txtCurrentMusic)).getText().toString());
        // Same timing as in the row test: 2600 ms of play is shown as 00:02.
        assertEquals("00:02", ((TextView) shown.findViewById(R.id.txtCurrentTime)).getText().toString());
        ImageView playPause = shown.findViewById(R.id.btnPlayPause);
        assertEquals(R.drawable.ic_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        MusicPlayerController controller = MusicPlayerController.instance.get();
        // The notification is registered exactly once as a listener of the controller, so it hears
        // each player event once.
        assertEquals(1, Collections.frequency(controller.listeners, MusicPlayerNotification.instance.get()));

        // The buttons' pending intents reach MusicPlayerBroadcastReceiver, which drives the controller.
        playPause.performClick();
        // The broadcast and the service call run on the looper, so the clock is advanced before
        // the service is checked.
        run(1100);
        assertFalse(service.isPlaying());
        // The notification is posted again on each change, so it is fetched anew and inflated
        // again.
        shown = shadowOf(manager).getNotification(999).contentView.apply(app, new FrameLayout(app));
        assertEquals(R.drawable.ic_play, shadowOf(((ImageView) shown.findViewById(R.id.btnPlayPause))
                .getDrawable()).getCreatedFromResId());
        // Play and pause each updated the notification; it still hears each event once.
        assertEquals(1, Collections.frequency(controller.listeners, MusicPlayerNotification.instance.get()));

        shown.findViewById(R.id.btnCancel).performClick();
        run(800);
        // Cancel removes the notification, ends the service's foreground state and resets the
        // row's icon.
        assertEquals(0, shadowOf(manager).size());
        assertTrue(shadowOf(service).isForegroundStopped());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, rowIcon(0));
    }

    @Test
    public void bothFoldersAreMergedNewestFirst() throws Exception {
        // This folder in app-private storage is listed together with the external one, and the
        // midpoint time puts its file second.
        recording(new File(app.getFilesDir(), "Sing"), "inside.3gp", (OLDER + NEWER) / 2);
        openRecordedTab(true, 3);
        List<String> names = new ArrayList<>();
        // Calls the loading method directly to get the names in sort order without reading rows.
        for (AudioItem item : fragment().loadAudioItems()) {
            names.add(item.getName());
        }
        assertEquals(List.of("newer.3gp", "inside.3gp", "older.3gp"), names);
    }

    @Test
    public void aPermanentDenialOpensTheAppSettingsDialog() throws Exception {
        openRecordedTab(false, 0);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Both results are -1 (denied), which leads the tab to open the app settings dialog
        // through its holder activity.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1, -1});
        assertEquals(AppSettingsDialogHolderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingFileFallsBackToTheFirstRow() throws Exception {
        openRecordedTab(true, 2);
        // The file is removed after the list was loaded, so row 1 still shows it.
        assertTrue(new File(folder, "older.3gp").delete());
        // Playing a row whose file is gone falls back to row 0, which plays and gets the pause
        // icon.
        row(1).findViewById(R.id.aciv_button_item_audio).performClick();
        run(600);
        assertEquals("newer.3gp", text(R.id.txtCurrentMusic));
        assertEquals(R.drawable.ic_pause_black_24dp, rowIcon(0));

        // With the first row's file gone as well, the player resets.
        assertTrue(new File(folder, "newer.3gp").delete());
        // With both files gone the fallback fails too, so the player clears its title and shows
        // the play button.
        row(1).findViewById(R.id.aciv_button_item_audio).performClick();
        run(600);
        assertFalse(fragment().mBinding.musicPlayer.isPlaying());
        assertEquals("", text(R.id.txtCurrentMusic));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnPlay).getVisibility());
    }
}
