/*
 * Binds the favorite item layout: a CardView root around a thumbnail, title, description, publish
 * date and share and delete buttons. Six ids map to slots 1 through 6, and the constructor passes
 * them to the base class in its own parameter order. A lock-guarded dirty flag records whether a
 * rebind is pending. With no variables or observed fields, executing the bindings only clears the
 * flag.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import vn.com.ralvefen.singandrecord.R;

public class FavoriteItemBinding extends FavoriteItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.aciv_item_video, 1);
        sViewsWithIds.put(R.id.actv_title_item_video, 2);
        sViewsWithIds.put(R.id.actv_description_item_video, 3);
        sViewsWithIds.put(R.id.actv_published_at_item_video, 4);
        sViewsWithIds.put(R.id.iv_share_button, 5);
        sViewsWithIds.put(R.id.iv_delete_button, 6);
    }

    // views
    public final CardView root;

    public FavoriteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the CardView root at 0 and the six ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FavoriteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is not slot order: description takes slot 3 and title slot 2, while
        // deleteButton takes slot 6 (iv_delete_button) and shareButton slot 5, so the two image
        // buttons must not be swapped.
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
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1, so hasPendingBindings() is true. The constructor's invalidateAll() sets 0x1,
     * and executeBindings() sets it to zero.
     */
    public long mDirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the instance lock, so hasPendingBindings() on another thread never
            // sees this 64-bit write half done.
            mDirtyFlags = 0x1L;
        }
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
