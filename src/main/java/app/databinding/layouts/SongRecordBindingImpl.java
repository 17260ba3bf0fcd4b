/*
 * Concrete binding for the song recording screen. The short constructor maps the tree into
 * nineteen slots: the root in 0, the FrameLayout that hosts the include in 1, the included loading
 * binding in 2, and sixteen id-mapped views in 3 to 18. The long constructor passes these to
 * SongRecordBinding in parameter order and requests a first rebind. invalidateAll(),
 * executeBindings() and hasPendingBindings() then each handle this binding's flags and the
 * include's together, so one rebind here also refreshes the loading view.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import vn.com.ralvefen.singandrecord.R;

public class SongRecordBindingImpl extends SongRecordBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Sized 19, matching the slot count passed to ViewDataBinding.mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    // Index 1 is the FrameLayout holding the include. Its binding is stored in slot 2, which the
    // long constructor casts to ProgressLoadingBinding.
    sIncludes.setIncludes(1, new String[] {"view_loading"}, new int[] {2}, new int[] {R.layout.view_loading});
  }
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.cl_info_container, 4);
    sViewsWithIds.put(R.id.actv_title, 5);
    sViewsWithIds.put(R.id.iv_share_button, 6);
    sViewsWithIds.put(R.id.iv_favorite_button, 7);
    sViewsWithIds.put(R.id.v_line, 8);
    sViewsWithIds.put(R.id.ml_header, 9);
    sViewsWithIds.put(R.id.wfv, 10);
    sViewsWithIds.put(R.id.aciv_karaoke, 11);
    sViewsWithIds.put(R.id.actv_timer, 12);
    sViewsWithIds.put(R.id.aciv_play, 13);
    sViewsWithIds.put(R.id.aciv_record, 14);
    sViewsWithIds.put(R.id.scrollable, 15);
    sViewsWithIds.put(R.id.v_line_title_1, 16);
    sViewsWithIds.put(R.id.v_line_title_2, 17);
    // The highest id slot is 18, so mapBindings needs nineteen slots.
    sViewsWithIds.put(R.id.rv_video, 18);
  }

  public long mDirtyFlags = -1L;

  public final FrameLayout mboundView1;

  public SongRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public SongRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes a local field count of 1 to the superclass. The root from slot 0 arrives as the
    // infoContainer parameter, and the view with id cl_info_container in slot 4 arrives as
    // infoPanel, so the infoContainer field holds the root.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (ProgressLoadingBinding) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (androidx.core.widget.NestedScrollView) bindings[15]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[17]
        , (vn.com.ralvefen.singandrecord.ui.customview.WaveformView) bindings[10]
        );
    this.mboundView1 = (FrameLayout) bindings[1];
    // Clears the layout tags that mapBindings used to find the include's host and the root.
    this.mboundView1.setTag(null);
    this.infoContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(loadingInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Asks the include after this binding's own flags, so work left only in the loading view still
    // counts as pending.
    if (loadingInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    // Marks the include before requestRebind() runs on this binding.
    loadingInclude.invalidateAll();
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
