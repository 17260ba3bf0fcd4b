/*
 * Binds the ad item layout, whose root is a CardView holding an AdView. The static id table tells
 * mapBindings() which slot each view lands in, and the constructor casts those slots into fields.
 * A single dirty flag tracks whether a rebind is pending. No variables or observed fields exist,
 * so executeBindings() only clears that flag.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import vn.com.ralvefen.singandrecord.R;

public class AdItemBinding extends AdItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the item AdView and slot 0 the CardView root, so mapBindings() gets an array size of 2.
        sViewsWithIds.put(R.id.av_item_ad, 1);
    }

    // views
    public final CardView root;

    public AdItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings() walks the view tree under root and returns an array of 2, with the tagged
        // root in slot 0 and the view with id av_item_ad in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public AdItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.gms.ads.AdView) bindings[1]
        );
        this.root = (CardView) bindings[0];
        // Clears the tag that marked the root in the layout; setRootTag() then links the root view
        // to this binding, using the View parameter, which shadows the field.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nonzero from the start, so hasPendingBindings() returns true until executeBindings() clears
     * it. invalidateAll() sets it back to 0x1.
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
