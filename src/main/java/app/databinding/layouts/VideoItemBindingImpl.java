package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import c.l.f_2;
import vn.com.ralvefen.singandrecord.R;

public class VideoItemBindingImpl extends VideoItemBinding  {

  public static final ViewDataBinding.j_2 sIncludes = null;

  /**
   * Slot 0 is left for the root; these four ids take slots 1 to 4.
   */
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
   * The root CardView, read from slot 0 and not exposed on VideoItemBinding.
   */
  public final CardView cardView;

  public VideoItemBindingImpl(f_2 bindingComponent, View root) {
    // Five slots: the root plus the four ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public VideoItemBindingImpl(f_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    a(root);
    j();
  }

  @Override
  public void e() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean i() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void j() {
    // Any nonzero value makes i() return true until e() runs.
    synchronized(this) {
        mDirtyFlags = 1;
    }
    k();
  }
}
