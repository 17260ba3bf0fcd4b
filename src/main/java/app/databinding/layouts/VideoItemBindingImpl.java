/*
 * Concrete binding for the video item, whose root is a CardView. The short constructor maps the
 * tree into five slots: the card in 0, and the thumbnail, title, description and publish-time
 * views in 1 to 4 by id. The long constructor casts them, keeps the card in its own field, clears
 * its tag and requests a first rebind. No variables exist, so setVariable() rejects every id and
 * executeBindings() only clears the flags.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import vn.com.ralvefen.singandrecord.R;

public class VideoItemBindingImpl extends VideoItemBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.aciv_item_video, 1);
    sViewsWithIds.put(R.id.actv_title_item_video, 2);
    sViewsWithIds.put(R.id.actv_description_item_video, 3);
    sViewsWithIds.put(R.id.actv_published_at_item_video, 4);
  }

  public long mDirtyFlags = -1L;

  /**
   * Root view from slot 0. The superclass has no field for it, so this class keeps its own
   * reference.
   */
  public final CardView cardView;

  public VideoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public VideoItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Any nonzero value makes hasPendingBindings() return true until executeBindings() runs.
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
