package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import vn.com.ralvefen.singandrecord.R;

public class VideoSearchBinding extends VideoSearchBaseBinding {

    public static final ViewDataBinding.j_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 root, 1 container, 2 the loading include and 3 the empty include, then 4
        // to 8 the views with ids. This matches the 9 passed to a() in the constructor.
        sIncludes = new ViewDataBinding.j_2(9);
        // view_loading and view_empty are included inside the view at index 1
        sIncludes.a(1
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

    public VideoSearchBinding(c.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public VideoSearchBinding(c.l.f_2 bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not index order: ad 8, empty 3,
        // loading 2, button 5, suggestions 7, results 6, input 4.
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
        // root is the View parameter, which hides the LinearLayout field.
        a(root);
        j();
    }

    public long mDirtyFlags = -1;

    @Override
    public void e() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        ViewDataBinding.d(viewLoading);
        ViewDataBinding.d(viewEmpty);
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or either included binding has nonzero flags.
        if (viewLoading.i()) {
            return true;
        }
        if (viewEmpty.i()) {
            return true;
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        viewLoading.j();
        viewEmpty.j();
        k();
    }
}
