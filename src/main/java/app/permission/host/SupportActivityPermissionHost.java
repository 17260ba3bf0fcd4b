/*
 * Adapts an androidx FragmentActivity: rationale checks and requests go through ActivityCompat on
 * the activity, and the rationale dialog from SupportPermissionHost attaches to its support
 * fragment manager.
 */
package app.permission.host;

import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Wrapper for {@link FragmentActivity} for support library.
 */
public class SupportActivityPermissionHost extends SupportPermissionHost<FragmentActivity> {

    public SupportActivityPermissionHost(FragmentActivity host) {
        super(host);
    }

    @Override
    public Context getContext() {
        return getHost();
    }

    @Override
    public boolean hasPermission(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(getHost(), permission);
    }

    @Override
    public FragmentManager getFragmentManager() {
        // The support manager is needed rather than the framework one, because
        // SupportPermissionHost looks up and shows an androidx dialog fragment.
        return getHost().getSupportFragmentManager();
    }

    @Override
    public void requestPermissions(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(getHost(), permissions, requestCode);
    }
}
