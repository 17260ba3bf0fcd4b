/*
 * Small helpers that keep the soft keyboard hidden, or dismiss it from a given view or from an
 * activity's focused view.
 */
package app.media.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardHelper {
  public static final KeyboardHelper INSTANCE = new KeyboardHelper();
  
  public final void setAdjustResize(Activity activity) {
    try {
      // Keeps the soft keyboard hidden when the window gains focus.
      activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    } catch (Exception ex) {}
  }
  
  public final void hideKeyboard(Context context, View view) {
    InputMethodManager imm = null;
    // A null context, or a service that is not an InputMethodManager, leaves imm null and nothing
    // happens; view must not be null.
    Object object = (context != null) ? context.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
    if (object instanceof InputMethodManager)
      imm = (InputMethodManager)object; 
    if (imm != null)
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0); 
  }
  
  public final void hideKeyboardFromActivity(Activity activity) {
    try {
      InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (inputMethodManager == null)
        return; 
      // With no focused view, getCurrentFocus() returns null; the resulting exception is
      // swallowed, so the call does nothing.
      inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    } catch (Exception ex) {}
  }
}
