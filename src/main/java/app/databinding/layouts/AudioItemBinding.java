/*
 * Binds the audio item layout: a CardView root around a row with a button, a title, a
 * last-modified date and a more icon. Five ids map to slots 1 through 5, and the constructor
 * routes each slot to the matching base-class field. A dirty flag under the instance lock tracks
 * pending rebinds. With no variables or observed fields, executeBindings() does nothing but clear
 * that flag.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import vn.com.ralvefen.singandrecord.R;

public class AudioItemBinding extends AudioItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_item_audio, 1);
        sViewsWithIds.put(R.id.aciv_button_item_audio, 2);
        sViewsWithIds.put(R.id.actv_title_item_audio, 3);
        sViewsWithIds.put(R.id.actv_last_modified_item_audio, 4);
        sViewsWithIds.put(R.id.iv_more, 5);
    }

    // views
    public final CardView root2;

    public AudioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AudioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters come in a different order from the slots. For example, lastModified
        // takes bindings[4] (actv_last_modified_item_audio) and title takes bindings[3], so
        // swapping these two would put the date in the title field.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
        );
        // Slot 0 is the CardView root; slot 1, the inner LinearLayout, has already gone to the
        // base field root.
        this.root2 = (CardView) bindings[0];
        this.root2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stays -1 until the constructor's invalidateAll() sets 0x1. executeBindings() sets it to 0.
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
