/*
 * Checks three rules the Recorded tab depends on, each away from the screen: the list adapter's
 * checked rows, MusicPlayerService's play, pause, continue, stop and missing-file transitions, and
 * TimeFormatter's minutes and seconds. The service test hosts the service through a Robolectric
 * ServiceController and listens with a dynamic proxy of PlayerCallback, so every callback except
 * the progress ticks is logged in call order.
 */
package app.recorded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.player.PlayerCallback;
import app.player.PlayerStatus;
import app.player.TimeFormatter;
import app.ui.adapter.AudioListAdapter;
import vn.com.ralvefen.singandrecord.dto.AudioItem;
import vn.com.ralvefen.singandrecord.musicplayer.MPAudioData;
import vn.com.ralvefen.singandrecord.musicplayer.MusicPlayerService;

/** The rules the Recorded tab rests on: checked rows, the service's transitions, the time format. */
@RunWith(RobolectricTestRunner.class)
public class RecordedRulesTest {

    @Test
    public void checkedRowsComeOutInPositionOrderWithTheirPaths() {
        // Three items, each with a name, a path and a number.
        AudioListAdapter adapter = new AudioListAdapter();
        adapter.setAudioItems(new ArrayList<>(List.of(new AudioItem("a", "/a", 3),
                new AudioItem("b", "/b", 2), new AudioItem("c", "/c", 1))));
        // The toggles go 2, 0, 1, 1. The second toggle of 1 unchecks it, leaving 2 and 0 checked.
        adapter.toggleChecked(2);
        adapter.toggleChecked(0);
        adapter.toggleChecked(1);
        adapter.toggleChecked(1);
        // Positions come out in ascending order, [0, 2], not the toggle order [2, 0]. The paths
        // follow the same order.
        assertEquals(List.of(0, 2), adapter.getCheckedPositions());
        assertEquals(List.of("/a", "/c"), adapter.getCheckedPaths());
        assertEquals(2, adapter.getCheckedCount());
    }

    @Test
    public void serviceStartsPausesContinuesStopsAndReportsAMissingFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "take.3gp");
        // An empty file is enough: its 12000 ms length comes from the shadow registration, not
        // from its contents.
        assertTrue(file.createNewFile());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(12000, 0));
        ServiceController<MusicPlayerService> host = Robolectric.buildService(MusicPlayerService.class).create();
        MusicPlayerService service = host.get();
        // Records each event but the progress ticks: the callback's name and the status action.
        List<String> events = new ArrayList<>();
        // The proxy records the callback's name together with the action of its PlayerStatus
        // argument or the message of its exception. It assumes the first argument is always one of
        // the two.
        service.setListener((PlayerCallback) Proxy.newProxyInstance(PlayerCallback.class.getClassLoader(),
                new Class<?>[] {PlayerCallback.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("onStatusChanged")) {
                        events.add(method.getName() + " " + (args[0] instanceof PlayerStatus
                                ? ((PlayerStatus) args[0]).getAction() : ((Exception) args[0]).getMessage()));
                    }
                    return null;
                }));
        MPAudioData audio = new MPAudioData("take.3gp", file.getAbsolutePath());

        // The first play of a file returns PREPARING; idling the looper completes preparation, and
        // only then is the service playing.
        assertEquals(PlayerStatus.Action.PREPARING, service.play(audio).getAction());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.isPlaying());
        service.pause(audio);
        assertFalse(service.isPlaying());
        // Playing the same, paused audio returns CONTINUE and resumes at once, with no further
        // preparation.
        assertEquals(PlayerStatus.Action.CONTINUE, service.play(audio).getAction());
        assertTrue(service.isPlaying());
        service.stop();
        assertFalse(service.isPlaying());
        // A path that does not exist is reported through onError with the message
        // FILE_NOT_FOUND_EXCEPTION.
        service.play(new MPAudioData("gone.3gp", file.getParent() + "/gone.3gp"));
        // Each entry pairs a callback name with the action it carried, in call order: play, pause,
        // continue, stop, then the missing file.
        assertEquals(List.of("onStatusPlayed PLAY", "onStatusCompleted PAUSE", "onStatusStopped CONTINUE",
                "onStatusResumed STOP", "onError FILE_NOT_FOUND_EXCEPTION"), events);

        // Destroying the service ends the playback and its time updates.
        service.play(audio);
        shadowOf(Looper.getMainLooper()).idle();
        // Destroying the service through its controller ends playback.
        host.destroy();
        assertFalse(service.isPlaying());
    }

    @Test
    public void timesShowWholeMinutesAndSeconds() {
        // 0 gives 00:00.
        assertEquals("00:00", TimeFormatter.formatDuration(0));
        // 125999 ms is 125 whole seconds, because the remainder is cut off rather than rounded: 2
        // minutes and 5 seconds, so 02:05.
        assertEquals("02:05", TimeFormatter.formatDuration(125999));
        // There is no hours field; 3600000 ms shows as 60 minutes.
        assertEquals("60:00", TimeFormatter.formatDuration(3600000));
    }
}
