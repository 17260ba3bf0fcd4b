/*
 * Abstract base for the audio list screen binding: it keeps the ad view, the recycler list, the
 * music player view and two included bindings for the loading and empty states.
 */
package app.databinding.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the audio list layout. The included loading and empty-state bindings are handed
 * to setContainedBinding() right after each field is set.
 */
public abstract class AudioListBaseBinding extends ViewDataBinding {
    // views
    public final com.google.android.gms.ads.AdView adView;
    /**
     * The included layouts are held as their own bindings rather than as plain views, so the
     * subclass can run and invalidate them along with this one.
     */
    public final LinearContainerBinding viewEmpty;
    public final ProgressLoadingBinding viewLoading;
    public final vn.com.ralvefen.singandrecord.musicplayer.MusicPlayerView musicPlayer;
    public final androidx.recyclerview.widget.RecyclerView audioList;

    public AudioListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.AdView adView
        , LinearContainerBinding viewEmpty
        , ProgressLoadingBinding viewLoading
        , vn.com.ralvefen.singandrecord.musicplayer.MusicPlayerView musicPlayer
        , androidx.recyclerview.widget.RecyclerView audioList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.viewEmpty = viewEmpty;
        setContainedBinding(this.viewEmpty);
        this.viewLoading = viewLoading;
        setContainedBinding(this.viewLoading);
        this.musicPlayer = musicPlayer;
        this.audioList = audioList;
    }

}
