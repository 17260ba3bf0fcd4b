/*
 * Abstract binding type for one video list item, exposing a thumbnail and three text views for
 * title, description and publish time. Callers create it through the static inflate methods, which
 * inflate R.layout.item_video and cast the binding attached to it.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import vn.com.ralvefen.singandrecord.R;

public abstract class VideoItemBinding extends ViewDataBinding {
  public final AppCompatImageView thumbnail;

  public final AppCompatTextView titleText;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView publishedText;

  public VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView thumbnail, AppCompatTextView titleText, AppCompatTextView descriptionText,
      AppCompatTextView publishedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.publishedText = publishedText;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component for the four-argument form.
   */
  public static VideoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters, as with LayoutInflater.inflate.
    return (VideoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
  }
}
