/*
 * Abstract base for the audio list item binding, holding the play button, title, last-modified
 * text, more button and inner row layout as public fields. The inflate() overloads create it from
 * R.layout.item_audio through ViewDataBinding, and the shorter one supplies the default binding
 * component.
 */
package app.databinding.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AudioItemBaseBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatImageView button;
    public final androidx.appcompat.widget.AppCompatTextView lastModified;
    public final androidx.appcompat.widget.AppCompatTextView title;
    public final android.widget.ImageView moreButton;
    /**
     * A subclass field also named root would hide this one, which is why AudioItemBinding keeps
     * its CardView as root2.
     */
    public final android.widget.LinearLayout root;

    public AudioItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView button
        , androidx.appcompat.widget.AppCompatTextView lastModified
        , androidx.appcompat.widget.AppCompatTextView title
        , android.widget.ImageView moreButton
        , android.widget.LinearLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.lastModified = lastModified;
        this.title = title;
        this.moreButton = moreButton;
        this.root = root;
    }

    public static AudioItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AudioItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The result is cast to this type, so a binding of another class produced for item_audio
        // would throw ClassCastException here.
        return (AudioItemBaseBinding) ViewDataBinding.inflateInternal(inflater, vn.com.ralvefen.singandrecord.R.layout.item_audio, root, attachToRoot, bindingComponent);
    }
}
