/*
 * Supplies the MusicPlayerController for MusicPlayerView's lazy field. When invoked, it asks the
 * controller's companion for the instance tied to the view's context and returns it, or it throws
 * if the result is null.
 */
package vn.com.ralvefen.singandrecord.musicplayer;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.player.MusicPlayerController;

public final class ManagerInitializer extends Lambda<MusicPlayerController> implements Function0<MusicPlayerController> {
    public final MusicPlayerView musicPlayerView;

    public ManagerInitializer(MusicPlayerView musicPlayerView) {
        super(0);
        this.musicPlayerView = musicPlayerView;
    }

    @Override
    public final MusicPlayerController invoke() {
        MusicPlayerController.Companion companion = MusicPlayerController.Companion;
        Context context = musicPlayerView.getContext();
        // Mask 6 sets the bits for the second and third parameters, so both take their defaults
        // and the nulls passed for them are ignored.
        Object manager = MusicPlayerController.Companion.getOrCreate$default(companion, context, null,
                null, 6, null).get();
        // A null result raises NullPointerException here rather than being returned to the lazy
        // field.
        if (manager == null) {
            Intrinsics.throwNpe();
        }
        return (MusicPlayerController) manager;
    }
}
