package app.databinding.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a layout whose included loading view is exposed as loadingBinding.
 */
public abstract class BaseLoadingBinding extends ViewDataBinding {
  public final ProgressLoadingBinding loadingBinding;

  public BaseLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressLoadingBinding loadingBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBinding = loadingBinding;
    // setContainedBinding() receives the field, so it must be assigned first; swapping these lines passes null.
    setContainedBinding(this.loadingBinding);
  }
}
