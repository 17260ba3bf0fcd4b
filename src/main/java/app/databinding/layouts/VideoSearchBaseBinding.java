/*
 * Abstract base for the video search screen binding: a search input and button, a suggestion list,
 * a video recycler list, an ad view and included bindings for the loading and empty states.
 * Subclasses pass in views already found in the layout, and this constructor stores each one in a
 * public final field.
 */
package app.databinding.layouts;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoSearchBaseBinding extends ViewDataBinding {
    // views
    public final com.google.android.gms.ads.AdView adView;
    /**
     * The included layouts are kept as bindings, so the subclass can execute, check and invalidate
     * them together with this one.
     */
    public final LinearContainerBinding viewEmpty;
    public final ProgressLoadingBinding viewLoading;
    public final ImageView searchButton;
    public final android.widget.ListView suggestionList;
    public final androidx.recyclerview.widget.RecyclerView videoList;
    public final com.google.android.material.textfield.TextInputEditText searchInput;

    public VideoSearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.gms.ads.AdView adView
            , LinearContainerBinding viewEmpty
            , ProgressLoadingBinding viewLoading
            , ImageView searchButton
            , android.widget.ListView suggestionList
            , androidx.recyclerview.widget.RecyclerView videoList
            , com.google.android.material.textfield.TextInputEditText searchInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.viewEmpty = viewEmpty;
        // Each included binding goes to setContainedBinding() as soon as its field is set, the empty-state one
        // first.
        setContainedBinding(this.viewEmpty);
        this.viewLoading = viewLoading;
        setContainedBinding(this.viewLoading);
        this.searchButton = searchButton;
        this.suggestionList = suggestionList;
        this.videoList = videoList;
        this.searchInput = searchInput;
    }

}
