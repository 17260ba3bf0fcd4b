package app.permission.host;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * A wrapper class around an {@link Activity}, {@link FragmentActivity} or {@link Fragment}.
 * This is needed as there is no common interface between
 * {@link Activity#requestPermissions(String[], int)}, {@link Fragment#requestPermissions(String[], int)},
 * and their rationale checks.
 */
public abstract class PermissionHost<T> {
    public T host;

    public PermissionHost(T host) {
        this.host = host;
    }

    /**
     * Get a {@link PermissionHost} for a particular {@link Activity}.
     */
    public static PermissionHost<? extends Activity> createFor(Activity host) {
        // Below API 23 every host becomes a LegacyPermissionHost, whose requestPermissions and
        // showRationale always throw.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new LegacyPermissionHost<>(host);
        }

        // A FragmentActivity gets the androidx fragment manager path; any other Activity uses the
        // framework one.
        return (host instanceof FragmentActivity) ? new SupportActivityPermissionHost((FragmentActivity) host) : new ActivityPermissionHost(host);
    }

    /**
     * Get a {@link PermissionHost} for a particular {@link Fragment}.
     */
    public static PermissionHost<Fragment> createFor(Fragment host) {
        // A Fragment host below API 23 gets the same throwing legacy wrapper as an Activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new LegacyPermissionHost<>(host);
        }

        return new SupportFragmentPermissionHost(host);
    }

    /**
     * Get the context from the host, regardless of type.
     */
    public abstract Context getContext();

    /**
     * Check if a rationale should be shown for a particular permission.
     */
    public abstract boolean hasPermission(String permission);

    /**
     * Request permissions from this context.
     */
    public abstract void requestPermissions(int requestCode, String... permissions);

    /**
     * Convenience function that shows {@code rationale} when {@link #anyGranted(String...)}
     * reports that one is needed, and otherwise requests the permissions directly.
     */
    public void requestWithRationale(String rationale,
                                     String positiveButton,
                                     String negativeButton,
                                     int theme,
                                     int requestCode,
                                     String... permissions) {
        // only show rationale if any had been denied
        if (anyGranted(permissions)) {
            // Reached when hasPermission is true for at least one permission; the rationale dialog
            // is shown instead of requesting.
            showRationale(rationale, positiveButton, negativeButton, theme, requestCode, permissions);
        }
        // if permission has not been requested or granted we directly request
        else {
            // With an empty permissions array anyGranted is false, so this requests with an empty
            // array. On a LegacyPermissionHost hasPermission is always false, so this path throws.
            requestPermissions(requestCode, permissions);
        }
    }

    /**
     * Check if no rationale should be shown for a particular permission.
     */
    public boolean isDenied(String permission) {
        // Exact negation of hasPermission; no extra check is made.
        return !hasPermission(permission);
    }

    /**
     * Check if any of the permissions needs no rationale.
     */
    public boolean anyDenied(List<String> permissions) {
        // An empty list returns false.
        for (String perm : permissions) {
            if (isDenied(perm)) return true;
        }
        return false;
    }

    /**
     * Check if a rationale should be shown for any of these permissions.
     */
    public final boolean anyGranted(String... permissions) {
        // Stops at the first true hasPermission; an empty array returns false.
        for (String permission : permissions) {
            if (hasPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Machinery to actually display the permission rationale to the user.
     */
    public abstract void showRationale(
            String rationale,
            String positiveButton,
            String negativeButton,
            int theme,
            int requestCode,
            String... permissions);

    public T getHost() {
        return host;
    }
}
