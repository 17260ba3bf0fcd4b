package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import vn.com.ralvefen.singandrecord.R;

public class AdItemBinding extends AdItemBaseBinding {

    public static final ViewDataBinding.j_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the item AdView and slot 0 the CardView root, so a() gets an array size of 2.
        sViewsWithIds.put(R.id.av_item_ad, 1);
    }

    // views
    public final CardView root;

    public AdItemBinding(c.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public AdItemBinding(c.l.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.gms.ads.AdView) bindings[1]
        );
        this.root = (CardView) bindings[0];
        this.root.setTag(null);
        a(root);
        j();
    }

    /**
     * Nonzero from the start, so i() returns true until e() clears it. j() sets it back to 0x1.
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
