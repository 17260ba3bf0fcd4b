/*
 * Dialog button handler that dismisses the dialog, then reports the negative choice to the
 * callback; a null callback only dismisses.
 */
package app.media.util;

import android.content.DialogInterface;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
  public final DialogHelper.ConfirmCallback callback;

  public NegativeClickListener(DialogHelper.ConfirmCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    if (this.callback != null)
      this.callback.onNegativeClick();
  }
}
