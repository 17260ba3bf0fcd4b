package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import c.l.f_2;
import vn.com.ralvefen.singandrecord.R;

public class TabbedMainBindingImpl extends TabbedMainBinding  {

  public static final ViewDataBinding.j_2 sIncludes = null;

  /**
   * Ids take slots 1 to 4; slot 0 is the root CoordinatorLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.tabs, 2);
    // vp_container is the view pager, passed on as viewPager.
    sViewsWithIds.put(R.id.vp_container, 3);
    sViewsWithIds.put(R.id.fab, 4);
  }

  public long mDirtyFlags = -1L;

  public TabbedMainBindingImpl(f_2 bindingComponent, View root) {
    // Five slots: the root plus the four ids above.
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public TabbedMainBindingImpl(f_2 bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parameter order, not slot order; fab is slot 4 but comes third.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    this.coordinator.setTag(null);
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
