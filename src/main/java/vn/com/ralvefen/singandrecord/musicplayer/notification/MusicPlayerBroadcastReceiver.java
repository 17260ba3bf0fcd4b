/*
 * Turns broadcast intents into commands on the shared music player controller. Each call gets the
 * controller as a weak reference through getOrCreate and reads the action name from the
 * MusicPlayer.ACTION extra. PLAY, PAUSE and CANCEL go to playCurrent, pause and unbind. A cleared
 * reference, an unknown action or a missing extra ends the call with no effect, and any exception
 * the controller throws is printed and swallowed.
 */
package vn.com.ralvefen.singandrecord.musicplayer.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.player.MusicPlayerController;

import java.lang.ref.WeakReference;

public final class MusicPlayerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // mask 6: the second and third parameters take their default values
        WeakReference<MusicPlayerController> musicPlayerWeak = MusicPlayerController
                .Companion.getOrCreate$default(MusicPlayerController.Companion, context, null, null, 6, null);
        // A missing extra becomes the empty string, so the hashCode switch below needs no null
        // check. The empty string matches no case and falls through.
        String action = intent.getStringExtra("MusicPlayer.ACTION");
        if (action == null) {
            action = "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onReceive: action=");
        sb.append(action);
        // The switch compares the hashCode of the action against each case value. The equals check
        // inside each case confirms the match, because different strings can share a hash.
        switch (action.hashCode()) {
            case -1340806436:
                if (action.equals("MusicPlayer.PLAY")) {
                    try {
                        // The controller may already have been collected; then get returns null
                        // and the broadcast is ignored.
                        MusicPlayerController musicPlayer = musicPlayerWeak.get();
                        if (musicPlayer != null) {
                            musicPlayer.playCurrent();
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                break;
            case -406765534:
                if (action.equals("MusicPlayer.CANCEL")) {
                    try {
                        MusicPlayerController musicPlayer = musicPlayerWeak.get();
                        if (musicPlayer != null) {
                            musicPlayer.unbind();
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                break;
            case 1384364846:
                if (action.equals("MusicPlayer.PAUSE")) {
                    try {
                        MusicPlayerController musicPlayer = musicPlayerWeak.get();
                        if (musicPlayer != null) {
                            musicPlayer.pause();
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                break;
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }

    static {
        new Companion();
    }
}
