/*
 * Wraps a framework Activity so the shared permission flow can read its rationale flag, request
 * permissions through ActivityCompat, and show a rationale dialog through the framework fragment
 * manager.
 */
package app.permission.host;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import pub.devrel.easypermissions.RationaleDialogFragment;

/**
 * Wrapper for {@link Activity} for framework platform.
 */
public class ActivityPermissionHost extends PermissionHost<Activity> {

    public ActivityPermissionHost(Activity host) {
        super(host);
    }

    @Override
    public Context getContext() {
        return getHost();
    }

    @Override
    public boolean hasPermission(String permission) {
        // The result is ActivityCompat's should-show-rationale flag for this activity, not a check
        // of whether the permission is granted.
        return ActivityCompat.shouldShowRequestPermissionRationale(getHost(), permission);
    }

    @Override
    public void showRationale(String rationale,
                              String positiveButton,
                              String negativeButton,
                              int theme,
                              int requestCode,
                              String... permissions) {
        // The framework FragmentManager is used because the host is a plain android.app.Activity
        // and the dialog is a framework Fragment.
        FragmentManager fragmentManager = getHost().getFragmentManager();

        // Check if fragment is already showing
        Fragment prev = fragmentManager.findFragmentByTag("RationaleDialogFragment");
        if (prev instanceof RationaleDialogFragment) {
            return;
        }

        // Show new fragment
        RationaleDialogFragment fragment = RationaleDialogFragment.newInstance(
                positiveButton, negativeButton, rationale, theme, requestCode, permissions);
        fragment.showAllowingStateLoss(fragmentManager, "RationaleDialogFragment");
    }

    @Override
    public void requestPermissions(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(getHost(), permissions, requestCode);
    }
}
