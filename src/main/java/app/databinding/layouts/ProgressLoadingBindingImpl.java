/*
 * Concrete binding for the loading layout, which the loading-content and song-record bindings also
 * use as an include. The short constructor maps the tree into two slots, the root in 0 and the
 * progress bar in 1. The long constructor casts them and requests a first rebind. With no
 * variables, executeBindings() just clears the flags that invalidateAll() set.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import vn.com.ralvefen.singandrecord.R;

public class ProgressLoadingBindingImpl extends ProgressLoadingBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The progress bar's id maps it into slot 1. A view of another type there makes the cast in
    // the long constructor throw ClassCastException.
    sViewsWithIds.put(R.id.ProgressBar01, 1);
  }

  public long mDirtyFlags = -1L;

  public ProgressLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ProgressLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // As an included binding, its flags are also set by the parent's invalidateAll() and read by the
        // parent's hasPendingBindings().
        mDirtyFlags = 1;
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
