/*
 * Abstract binding type for a tabbed screen inside a coordinator layout. The constructor receives
 * five views in a fixed order and keeps all but the app bar in public final fields, which are set
 * once and never reassigned.
 */
package app.databinding.layouts;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedMainBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinator;

  public final FloatingActionButton fab;

  public final TabLayout tabs;

  /**
   * Holds the view that the subclass's id table maps from vp_container.
   */
  public final ViewPager viewPager;

  public TabbedMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CoordinatorLayout coordinator, FloatingActionButton fab,
      TabLayout tabs, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.fab = fab;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }
}
