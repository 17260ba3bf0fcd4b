package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import c.l.f_2;

public class LinearContainerBindingImpl extends LinearContainerBinding  {

  public static final ViewDataBinding.j_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  /**
   * -1L sets every bit, so the binding counts as dirty from creation.
   */
  public long mDirtyFlags = -1L;

  public LinearContainerBindingImpl(f_2 bindingComponent, View root) {
    // One slot, the root LinearLayout; sIncludes and sViewsWithIds are both null.
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public LinearContainerBindingImpl(f_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    this.container.setTag(null);
    a(root);
    j();
  }

  @Override
  public void e() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean i() {
    // Reads the flags under the same lock that e() and j() write them under.
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void j() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    k();
  }
}
