/*
 * Concrete binding for the settings screen. The short constructor maps the tree into eleven slots:
 * the root in 0 and ten id-mapped views in 1 to 10. The long constructor hands them to
 * SettingsBinding in its parameter order, not in slot order, then clears the root's tag and
 * requests a first rebind. The screen has no variables, so executeBindings() only clears the dirty
 * flags set by invalidateAll().
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import vn.com.ralvefen.singandrecord.R;

public class SettingsBindingImpl extends SettingsBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.cl_appearance_container, 2);
    sViewsWithIds.put(R.id.actv_appearance_label, 3);
    sViewsWithIds.put(R.id.actv_appearance_value, 4);
    sViewsWithIds.put(R.id.v_line_1, 5);
    sViewsWithIds.put(R.id.cl_send_feedback_container, 6);
    sViewsWithIds.put(R.id.actv_send_feedback_label, 7);
    sViewsWithIds.put(R.id.actv_send_feedback_value, 8);
    sViewsWithIds.put(R.id.v_line_2, 9);
    // Ten ids plus the root give the eleven slots passed to mapBindings.
    sViewsWithIds.put(R.id.tv_app_version, 10);
  }

  public long mDirtyFlags = -1L;

  public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order. Slots 3 and 4 are the appearance label and
    // value, and slots 7 and 8 are the send-feedback label and value. Swapping two same-typed
    // slots here would compile but bind the wrong view.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[9]
        );
    // Clears the layout tag that mapBindings used to find the root, before tying the binding to
    // it.
    this.rootLayout.setTag(null);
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
