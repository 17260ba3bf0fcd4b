/*
 * Abstract base for the favorite item binding, holding a thumbnail, three text views for title,
 * description and publish date, and share and delete buttons. Its inflate() overloads build it
 * from R.layout.item_favorite through ViewDataBinding.inflateInternal, and the three-argument one
 * uses DataBindingUtil's default component.
 */
package app.databinding.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FavoriteItemBaseBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatImageView thumbnail;
    public final androidx.appcompat.widget.AppCompatTextView description;
    public final androidx.appcompat.widget.AppCompatTextView publishedAt;
    public final androidx.appcompat.widget.AppCompatTextView title;
    public final android.widget.ImageView deleteButton;
    public final android.widget.ImageView shareButton;

    /**
     * The subclass passes views cast from the mapped slots, and this constructor stores them as
     * they are, with no null checks.
     */
    public FavoriteItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView thumbnail
        , androidx.appcompat.widget.AppCompatTextView description
        , androidx.appcompat.widget.AppCompatTextView publishedAt
        , androidx.appcompat.widget.AppCompatTextView title
        , android.widget.ImageView deleteButton
        , android.widget.ImageView shareButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.description = description;
        this.publishedAt = publishedAt;
        this.title = title;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
    }

    public static FavoriteItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FavoriteItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast to this base type means the layout must produce a binding that extends it;
        // otherwise a ClassCastException is thrown.
        return (FavoriteItemBaseBinding) ViewDataBinding.inflateInternal(inflater, vn.com.ralvefen.singandrecord.R.layout.item_favorite, root, attachToRoot, bindingComponent);
    }
}
