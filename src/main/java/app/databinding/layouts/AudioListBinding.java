package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import vn.com.ralvefen.singandrecord.R;

public class AudioListBinding extends AudioListBaseBinding {

    public static final ViewDataBinding.j_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 root, 1 container, 2 and 3 the included layouts, and 4 to 6 the views
        // with ids. The constructor passes the same 7 to a().
        sIncludes = new ViewDataBinding.j_2(7);
        // view_loading and view_empty are included inside the view at index 1
        sIncludes.a(1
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

    public AudioListBinding(c.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AudioListBinding(c.l.f_2 bindingComponent, View root, Object[] bindings) {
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
        a(root);
        j();
    }

    /**
     * Stays -1 until the constructor's j() call. e() sets it to zero.
     */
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
        // Included bindings are checked after the lock is released, so only this binding's own
        // flags are read under it.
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
            // Any nonzero value makes i() return true. The included bindings get their own j()
            // before k() runs.
            mDirtyFlags = 0x4L;
        }
        viewLoading.j();
        viewEmpty.j();
        k();
    }
}
