/*
 * Binds the audio list screen: a LinearLayout root with a FrameLayout container that includes the
 * loading and empty-state layouts, plus an ad view, a recycler list and a music player.
 * mapBindings() fills seven slots, and the constructor hands five of them to the base class and
 * keeps the root and container itself. Invalidation, pending checks and execution each fan out to
 * the two included bindings, so the whole screen counts as dirty while any part is.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import vn.com.ralvefen.singandrecord.R;

public class AudioListBinding extends AudioListBaseBinding {

    /**
     * Built in the static block, where the included layouts take slots 2 and 3, each paired by
     * position with its name and layout resource.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 root, 1 container, 2 and 3 the included layouts, and 4 to 6 the views
        // with ids. The constructor passes the same 7 to mapBindings().
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // view_loading and view_empty are included inside the view at index 1
        sIncludes.setIncludes(1
                , new String[] {"view_loading", "view_empty"}
                , new int[] {2, 3},
                new int[] {R.layout.view_loading, R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.av_ad, 4);
        sViewsWithIds.put(R.id.rv_audio, 5);
        sViewsWithIds.put(R.id.mcv, 6);
    }

    // views
    public final android.widget.LinearLayout root;
    public final android.widget.FrameLayout container;

    public AudioListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AudioListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 arrive as bindings of the included layouts, cast to ProgressLoadingBinding
        // and LinearContainerBinding rather than to views.
        super(bindingComponent, root, 2
                , (com.google.android.gms.ads.AdView) bindings[4]
                , (LinearContainerBinding) bindings[3]
                , (ProgressLoadingBinding) bindings[2]
                , (vn.com.ralvefen.singandrecord.musicplayer.MusicPlayerView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        // invalidateAll() touches viewLoading and viewEmpty, which the base constructor has
        // already assigned, so calling it last avoids a NullPointerException.
        invalidateAll();
    }

    /**
     * Stays -1 until the constructor's invalidateAll() call. executeBindings() sets it to zero.
     */
    public long mDirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        // The included bindings run after this binding's flag is cleared, loading first and then
        // empty.
        ViewDataBinding.executeBindingsOn(viewLoading);
        ViewDataBinding.executeBindingsOn(viewEmpty);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each include is asked in turn, so an include that is
        // still dirty keeps the whole screen pending.
        if (viewLoading.hasPendingBindings()) {
            return true;
        }
        if (viewEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() return true. The included bindings get
            // their own invalidateAll() before requestRebind() runs.
            mDirtyFlags = 0x4L;
        }
        viewLoading.invalidateAll();
        viewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
