package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import c.l.f_2;
import vn.com.ralvefen.singandrecord.R;

public class ProgressLoadingBindingImpl extends ProgressLoadingBinding  {

  public static final ViewDataBinding.j_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The progress bar takes slot 1; slot 0 is the root, bound as container.
    sViewsWithIds.put(R.id.ProgressBar01, 1);
  }

  public long mDirtyFlags = -1L;

  public ProgressLoadingBindingImpl(f_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ProgressLoadingBindingImpl(f_2 bindingComponent, View root,
      Object[] bindings) {
    // The progress bar parameter comes first, so slot 1 is passed before slot 0.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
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
        // As an included binding, its flags are also set by the parent's j() and read by the
        // parent's i().
        mDirtyFlags = 1;
    }
    k();
  }
}
