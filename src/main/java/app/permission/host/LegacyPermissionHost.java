/*
 * Stands in for an Activity or an androidx Fragment on platforms below API 23. It resolves a
 * Context from either host type, reports no rationale for any permission, and throws if asked to
 * request permissions or to show a rationale.
 */
package app.permission.host;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Wrapper class for hosts before {@link android.os.Build.VERSION_CODES#M}, where
 * permissions are never requested at runtime.
 */
public class LegacyPermissionHost<T> extends PermissionHost<T> {

    public LegacyPermissionHost(T host) {
        super(host);
    }

    @Override
    public Context getContext() {
        if (getHost() instanceof Activity) {
            return (Context) getHost();
        } else if (getHost() instanceof Fragment) {
            // A detached Fragment returns a null context, which is passed through unchanged.
            return ((Fragment) getHost()).getContext();
        } else {
            throw new IllegalStateException("Unknown host: " + getHost());
        }
    }

    @Override
    public void requestPermissions(int requestCode, String... permission) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public boolean hasPermission(String permission) {
        // Returning false makes anyGranted false and isDenied true for every permission.
        return false;
    }

    @Override
    public void showRationale(String rationale,
                              String positiveButton,
                              String negativeButton,
                              int theme,
                              int requestCode,
                              String... permissions) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

}
