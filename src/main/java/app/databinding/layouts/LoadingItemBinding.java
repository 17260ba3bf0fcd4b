package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import vn.com.ralvefen.singandrecord.R;

public class LoadingItemBinding extends LoadingItemBaseBinding {

    public static final ViewDataBinding.j_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the ProgressBar and slot 0 the LinearLayout root, giving the array size of 2
        // used below.
        sViewsWithIds.put(R.id.progressBar1, 1);
    }

    // views
    public final LinearLayout root;

    public LoadingItemBinding(c.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LoadingItemBinding(c.l.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        a(root);
        j();
    }

    /**
     * Nonzero at first, so i() returns true until e() sets it to 0. j() sets 0x1 again and then
     * calls k().
     */
    public long mDirtyFlags = -1;

    @Override
    public void e() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        k();
    }
}
