package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import vn.com.ralvefen.singandrecord.R;

public class FavoriteItemBinding extends FavoriteItemBaseBinding {

    public static final ViewDataBinding.j_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The indices here differ from the constructor argument order. Title is 2 but comes
        // fourth, and delete (6) is passed before share (5).
        sViewsWithIds.put(R.id.aciv_item_video, 1);
        sViewsWithIds.put(R.id.actv_title_item_video, 2);
        sViewsWithIds.put(R.id.actv_description_item_video, 3);
        sViewsWithIds.put(R.id.actv_published_at_item_video, 4);
        sViewsWithIds.put(R.id.iv_share_button, 5);
        sViewsWithIds.put(R.id.iv_delete_button, 6);
    }

    // views
    public final CardView root;

    public FavoriteItemBinding(c.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FavoriteItemBinding(c.l.f_2 bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameters: thumbnail 1, description 3, published date 4,
        // title 2, delete 6, share 5.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
        );
        this.root = (CardView) bindings[0];
        this.root.setTag(null);
        a(root);
        j();
    }

    /**
     * Starts at -1, so i() is true. The constructor's j() sets 0x1, and e() sets it to zero.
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
