/*
 * Adapts an androidx Fragment by routing rationale checks and permission requests through the
 * fragment itself, and by hosting the rationale dialog in its child fragment manager.
 */
package app.permission.host;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Wrapper for {@link Fragment} for support library.
 */
public class SupportFragmentPermissionHost extends SupportPermissionHost<Fragment> {

    public SupportFragmentPermissionHost(Fragment host) {
        super(host);
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is not attached.
        return getHost().getActivity();
    }

    @Override
    public boolean hasPermission(String permission) {
        return getHost().shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public FragmentManager getFragmentManager() {
        return getHost().getChildFragmentManager();
    }

    @Override
    public void requestPermissions(int requestCode, String... permissions) {
        getHost().requestPermissions(permissions, requestCode);
    }
}
