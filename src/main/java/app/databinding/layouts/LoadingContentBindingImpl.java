package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import c.l.f_2;
import vn.com.ralvefen.singandrecord.R;

public class LoadingContentBindingImpl extends BaseLoadingBinding  {

  public static final ViewDataBinding.j_2 sIncludes;
  static {
    // Sized 2, matching the slot count passed to ViewDataBinding.a below.
    sIncludes = new ViewDataBinding.j_2(2);
    // Pairs slot 0 with view_loading at index 1; bindings[1] is cast to ProgressLoadingBinding.
    sIncludes.a(0, new String[] {"view_loading"}, new int[] {1}, new int[] {R.layout.view_loading});
  }
  public static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags = -1L;
  public final LinearLayout mboundView0;

  public LoadingContentBindingImpl(f_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public LoadingContentBindingImpl(f_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ProgressLoadingBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    a(root);
    j();
  }

  @Override
  public void e() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    ViewDataBinding.d(loadingBinding);
  }

  @Override
  public boolean i() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Own flags are checked first; the included binding decides only when they are zero.
    if (loadingBinding.i()) {
      return true;
    }
    return false;
  }

  @Override
  public void j() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    // Marks the included binding before k() runs on this one.
    loadingBinding.j();
    k();
  }
}
