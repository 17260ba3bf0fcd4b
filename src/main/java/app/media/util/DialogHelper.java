/*
 * Shows a two-button confirmation dialog and routes the choice to a callback through the click
 * listener classes.
 */
package app.media.util;

import android.app.Activity;
import android.app.AlertDialog;

public final class DialogHelper {
  public static final DialogHelper INSTANCE = new DialogHelper();

  public final void showConfirmDialog(Activity activity, String title, String message, String leftButtonText, String rightButtonText, ConfirmCallback callback) {

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(title);
    builder.setMessage(message);


    builder.setNegativeButton(leftButtonText, new NegativeClickListener(callback));
    builder.setPositiveButton(rightButtonText, new PositiveClickListener(callback));

    AlertDialog dialog = builder.create();
    // Touching outside does not close it, but the back key still cancels it, and then neither
    // callback runs.
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }


  public interface ConfirmCallback {

    void onPositiveClick();


    void onNegativeClick();
  }
}
