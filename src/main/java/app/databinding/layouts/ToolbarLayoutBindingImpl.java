package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import c.l.f_2;
import vn.com.ralvefen.singandrecord.R;

public class ToolbarLayoutBindingImpl extends ToolbarLayoutBinding  {

  public static final ViewDataBinding.j_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the toolbar; slot 0 is the root RelativeLayout, bound as container.
    sViewsWithIds.put(R.id.toolbar, 1);
  }

  public long mDirtyFlags = -1L;

  public ToolbarLayoutBindingImpl(f_2 bindingComponent, View root) {
    // Two slots: the root and the one id above.
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ToolbarLayoutBindingImpl(f_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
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
    // Called after the lock is released, as in every binding here.
    k();
  }
}
