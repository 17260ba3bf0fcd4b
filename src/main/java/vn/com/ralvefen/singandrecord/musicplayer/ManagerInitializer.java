package vn.com.ralvefen.singandrecord.musicplayer;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument supplier for MusicPlayerView's lazy manager. It runs once, on the first read of
 * the delegate.
 */
public final class ManagerInitializer extends Lambda<MusicPlayerManager> implements Function0<MusicPlayerManager> {
    public final MusicPlayerView musicPlayerView;

    public ManagerInitializer(MusicPlayerView musicPlayerView) {
        super(0);
        this.musicPlayerView = musicPlayerView;
    }

    @Override
    public final MusicPlayerManager invoke() {
        MusicPlayerManager.Companion companion = MusicPlayerManager.companion;
        Context context = musicPlayerView.getContext();
        // Mask 6 sets bits 2 and 4, so the second and third arguments take their defaults instead
        // of the passed nulls.
        Object manager = MusicPlayerManager.Companion.getOrCreate$default(companion, context, null,
                null, 6, null).get();
        // Throws instead of returning null, so the lazy value is never null.
        if (manager == null) {
            Intrinsics.throwNpe();
        }
        return (MusicPlayerManager) manager;
    }
}
