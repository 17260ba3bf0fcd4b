package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import vn.com.ralvefen.singandrecord.R;

public class AppVersionBinding extends AdBannerBinding {

    public static final ViewDataBinding.j_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These indices must match the casts in the constructor: 1 is the TextView, 2 the AdView
        // and 0 the root. That is why the array size is 3.
        sViewsWithIds.put(R.id.tv_app_version, 1);
        sViewsWithIds.put(R.id.av_ad, 2);
    }
    // views
    public final android.widget.LinearLayout root;

    public AppVersionBinding(c.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AppVersionBinding(c.l.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // root here is the View parameter, which hides the field of the same name.
        a(root);
        j();
    }
    /**
     * Field initializers run after super(), so -1 holds only until the constructor's j() call sets
     * 0x1.
     */
    public long mDirtyFlags = -1;
    @Override
    public void e() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        k();
    }
}
