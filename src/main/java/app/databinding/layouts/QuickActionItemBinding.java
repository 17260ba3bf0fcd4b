/*
 * Abstract binding type for a quick-action item whose one exposed view is a text view. Callers
 * create it through the static inflate methods, which load R.layout.item_quick_action and return
 * the binding attached to the inflated view.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import vn.com.ralvefen.singandrecord.R;

public abstract class QuickActionItemBinding extends ViewDataBinding {
  public final AppCompatTextView actionText;

  public QuickActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
  }

  /**
   * Forwards to the four-argument form with DataBindingUtil.getDefaultComponent() as the component.
   */
  public static QuickActionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickActionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if inflating this layout yields a QuickActionItemBinding; otherwise it
    // throws ClassCastException.
    return (QuickActionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_quick_action, root, attachToRoot, component);
  }
}
