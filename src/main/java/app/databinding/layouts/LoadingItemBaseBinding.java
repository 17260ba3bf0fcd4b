/*
 * Abstract base for the loading list item binding, which exposes one progress bar; its inflate()
 * overloads create it from R.layout.item_loading, and the shorter one uses the default binding
 * component.
 */
package app.databinding.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingItemBaseBinding extends ViewDataBinding {
    // views
    public final android.widget.ProgressBar progressBar;

    public LoadingItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    public static LoadingItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // A ClassCastException results if the binding produced for item_loading is not a
        // LoadingItemBaseBinding.
        return (LoadingItemBaseBinding) ViewDataBinding.inflateInternal(inflater, vn.com.ralvefen.singandrecord.R.layout.item_loading, root, attachToRoot, bindingComponent);
    }
}
