/*
 * Abstract base for the ad item binding, built on ViewDataBinding; its subclass hands it the
 * binding component, root view and the views found in the layout.
 */
package app.databinding.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AdItemBaseBinding extends ViewDataBinding {

    public AdItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.AdView av_ad
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
