package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import c.l.f_2;
import vn.com.ralvefen.singandrecord.R;

public class AdListBindingImpl extends AdListBinding  {

  public static final ViewDataBinding.j_2 sIncludes = null;

  /**
   * rv_favorite takes slot 1 and av_ad slot 2; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_favorite, 1);
    sViewsWithIds.put(R.id.av_ad, 2);
  }

  public long mDirtyFlags = -1L;

  /**
   * The root ConstraintLayout, read from slot 0 and kept only on this class.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public AdListBindingImpl(f_2 bindingComponent, View root) {
    // Three slots: the root plus the two ids above.
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public AdListBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
    // adView is passed first even though it is slot 2.
    super(bindingComponent, root, 0
        , (com.google.android.gms.ads.AdView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    k();
  }
}
