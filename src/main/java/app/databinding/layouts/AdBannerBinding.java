/*
 * Abstract binding type for an ad banner layout, whose constructor forwards the component, root
 * view and local field count to ViewDataBinding.
 */
package app.databinding.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

public abstract class AdBannerBinding extends ViewDataBinding {
  public AdBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, TextView tvAdChoice) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
