/*
 * Concrete binding for a LinearLayout that includes the loading layout. The short constructor maps
 * the tree into two slots, with slot 1 filled by the included binding. The long constructor passes
 * that binding to BaseLoadingBinding, which registers it as contained. invalidateAll(),
 * executeBindings() and hasPendingBindings() each handle this binding's flags and then the
 * included one's, so a rebind of the outer binding also runs the inner one.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import vn.com.ralvefen.singandrecord.R;

public class LoadingContentBindingImpl extends BaseLoadingBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Sized 2, matching the slot count passed to ViewDataBinding.mapBindings below.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // The include sits inside the view at slot 0, and its binding goes to slot 1, matching the
    // ProgressLoadingBinding cast in the long constructor.
    sIncludes.setIncludes(0, new String[] {"view_loading"}, new int[] {1}, new int[] {R.layout.view_loading});
  }
  public static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags = -1L;
  public final LinearLayout mboundView0;

  public LoadingContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public LoadingContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ProgressLoadingBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(loadingBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, even once this binding's own flags are
    // zero.
    if (loadingBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    // Marks the included binding before requestRebind() runs on this one.
    loadingBinding.invalidateAll();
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
