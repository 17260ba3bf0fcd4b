/*
 * Abstract binding type for a layout with a RelativeLayout container and a toolbar. The subclass
 * passes both in, and final fields keep them for the binding's life.
 */
package app.databinding.layouts;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public final Toolbar toolbar;

  public ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }
}
