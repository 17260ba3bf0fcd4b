package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import c.l.g_2;
import vn.com.ralvefen.singandrecord.R;

/**
 * Abstract binding for item_quick_action; in QuickActionItemBindingImpl actionText is also the
 * layout root.
 */
public abstract class QuickActionItemBinding extends ViewDataBinding {
  public final AppCompatTextView actionText;

  public QuickActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
  }

  /**
   * Forwards to the four-argument form with g_2.a() as the component.
   */
  public static QuickActionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, g_2.a());
  }

  @Deprecated
  public static QuickActionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the returned binding is not a QuickActionItemBinding.
    return (QuickActionItemBinding) ViewDataBinding.a(inflater, R.layout.item_quick_action, root, attachToRoot, component);
  }
}
