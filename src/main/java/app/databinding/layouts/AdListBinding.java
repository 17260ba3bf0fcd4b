/*
 * Abstract binding type exposing an ad view and a RecyclerView from one layout. A subclass
 * supplies both views after mapping the inflated tree, and the final fields keep them for the
 * binding's life.
 */
package app.databinding.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class AdListBinding extends ViewDataBinding {
  public final AdView adView;

  public final RecyclerView favoriteList;

  public AdListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, RecyclerView favoriteList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.favoriteList = favoriteList;
  }
}
