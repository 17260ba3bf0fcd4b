/*
 * Abstract binding type for the loading layout, which other bindings include. Its final container
 * field holds the LinearLayout passed to the constructor.
 */
package app.databinding.layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressLoadingBinding extends ViewDataBinding {
  public final LinearLayout container;

  public ProgressLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar ProgressBar01, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
