package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import vn.com.ralvefen.singandrecord.R;

public class AudioItemBinding extends AudioItemBaseBinding {

    public static final ViewDataBinding.j_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the inner LinearLayout held by the base class's root field. Slot 0, the
        // CardView, goes to root2.
        sViewsWithIds.put(R.id.ll_item_audio, 1);
        sViewsWithIds.put(R.id.aciv_button_item_audio, 2);
        sViewsWithIds.put(R.id.actv_title_item_audio, 3);
        sViewsWithIds.put(R.id.actv_last_modified_item_audio, 4);
        sViewsWithIds.put(R.id.iv_more, 5);
    }

    // views
    public final CardView root2;

    public AudioItemBinding(c.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AudioItemBinding(c.l.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.root2 = (CardView) bindings[0];
        this.root2.setTag(null);
        // root resolves to the View parameter, not the base class's LinearLayout field or root2.
        a(root);
        j();
    }

    /**
     * Stays -1 until the constructor's j() sets 0x1. e() sets it to 0.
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
