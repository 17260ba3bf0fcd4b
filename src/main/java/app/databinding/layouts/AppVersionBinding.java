/*
 * Binds the app version layout: a LinearLayout root holding a version TextView and an AdView. The
 * id table puts the text view in slot 1 and the ad view in slot 2. The constructor hands both to
 * the AdBannerBinding parent, ad view first, before keeping the root. A dirty flag, guarded by the
 * instance lock, records whether executeBindings() still has to run.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import vn.com.ralvefen.singandrecord.R;

public class AppVersionBinding extends AdBannerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_app_version, 1);
        sViewsWithIds.put(R.id.av_ad, 2);
    }
    // views
    public final android.widget.LinearLayout root;

    public AppVersionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root, plus the two ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AppVersionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to mark the root; setRootTag() then ties the root view to
        // this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Field initializers run after super(), so -1 holds only until the constructor's invalidateAll() call sets
     * 0x1.
     */
    public long mDirtyFlags = -1;
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
