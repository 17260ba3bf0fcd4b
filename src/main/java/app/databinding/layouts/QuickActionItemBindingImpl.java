package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import c.l.f_2;

public class QuickActionItemBindingImpl extends QuickActionItemBinding  {

  public static final ViewDataBinding.j_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, so i() reports true until e() clears it.
   */
  public long mDirtyFlags = -1L;

  public QuickActionItemBindingImpl(f_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public QuickActionItemBindingImpl(f_2 bindingComponent, View root,
      Object[] bindings) {
    // bindings has one slot; slot 0, the root text view, becomes actionText.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );
    this.actionText.setTag(null);
    a(root);
    // Called last so the flags are set only after every field is assigned.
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
    k();
  }
}
