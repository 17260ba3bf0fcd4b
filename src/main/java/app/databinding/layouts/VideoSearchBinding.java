/*
 * Binds the video search screen: a LinearLayout root with a FrameLayout container that includes
 * the loading and empty-state layouts, plus a search input, a search button, a suggestion list, a
 * video list and an ad view. mapBindings() fills nine slots; the constructor routes seven of them
 * into the base fields and keeps the root and container itself. invalidateAll(),
 * hasPendingBindings() and executeBindings() each also reach the two included bindings.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import vn.com.ralvefen.singandrecord.R;

public class VideoSearchBinding extends VideoSearchBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 root, 1 container, 2 the loading include and 3 the empty include, then 4
        // to 8 the views with ids. This matches the 9 passed to mapBindings() in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // view_loading and view_empty are included inside the view at index 1
        sIncludes.setIncludes(1
                , new String[] {"view_loading", "view_empty"}
                , new int[] {2, 3},
                new int[] {R.layout.view_loading, R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tiet_search, 4);
        sViewsWithIds.put(R.id.iv_search_button, 5);
        sViewsWithIds.put(R.id.rv_video, 6);
        sViewsWithIds.put(R.id.lv_suggestion, 7);
        sViewsWithIds.put(R.id.av_ad, 8);
    }

    // views
    public final android.widget.LinearLayout root;
    public final FrameLayout container;

    public VideoSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public VideoSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters out of order. For example, searchInput is slot 4 (tiet_search)
        // and adView is slot 8 (av_ad), while slot 2 is the loading include and slot 3 the empty
        // one.
        super(bindingComponent, root, 2
                , (com.google.android.gms.ads.AdView) bindings[8]
                , (LinearContainerBinding) bindings[3]
                , (ProgressLoadingBinding) bindings[2]
                , (ImageView) bindings[5]
                , (android.widget.ListView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Set to 0x4 by invalidateAll() and to 0 by executeBindings(); hasPendingBindings() only asks
     * whether it is zero.
     */
    public long mDirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        // This flag is cleared before the includes run, so the screen is clean only once both
        // includes have run as well.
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
        // A dirty include keeps the whole screen pending even when this binding's own flag is
        // zero.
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
            mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated before requestRebind(), so the coming pass rebinds them as
        // well.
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
