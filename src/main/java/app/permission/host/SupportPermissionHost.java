/*
 * Shows the rationale dialog for both support hosts. Each subclass supplies the FragmentManager,
 * and showRationale adds at most one dialog under a fixed tag, returning early if a dialog with
 * that tag is already present.
 */
package app.permission.host;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pub.devrel.easypermissions.RationaleDialogFragmentCompat;

/**
 *  Abstract context wrapper to hold functionality common to {@link SupportActivityPermissionHost} and
 *  {@link SupportFragmentPermissionHost}.
 */
public abstract class SupportPermissionHost<T> extends PermissionHost<T> {

    public SupportPermissionHost(T host) {
        super(host);
    }

    @Override
    public void showRationale(String rationale,
                              String positiveButton,
                              String negativeButton,
                              int theme,
                              int requestCode,
                              String... permissions) {
        // The activity host returns its support fragment manager here, and the fragment host
        // returns its child fragment manager.
        FragmentManager fragmentManager = getFragmentManager();

        // Check if fragment is already showing
        Fragment prev = fragmentManager.findFragmentByTag("RationaleDialogFragmentCompat");
        if (prev instanceof RationaleDialogFragmentCompat) {
            return;
        }

        // Show new fragment
        RationaleDialogFragmentCompat fragment = RationaleDialogFragmentCompat.newInstance(
                rationale, positiveButton, negativeButton, theme, requestCode, permissions);
        // Uses the same tag as the lookup above, so a second call made while the dialog is still
        // present returns early.
        fragment.showAllowingStateLoss(fragmentManager, "RationaleDialogFragmentCompat");
    }

    public abstract FragmentManager getFragmentManager();
}
