/*
 * Checks PermissionHost on a headless fragment inside a Robolectric EffectActivity. With no
 * rationale due it asks the system at once. With a rationale due it shows the rationale dialog
 * instead, shows it only once, and requests nothing.
 */
package app.permission.host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import pub.devrel.easypermissions.RationaleDialogFragmentCompat;
import vn.com.ralvefen.singandrecord.ui.EffectActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionHostTest {

    private static final String RECORD = Manifest.permission.RECORD_AUDIO;

    private EffectActivity activity;
    private Fragment fragment;

    @Before
    public void addFragment() {
        activity = Robolectric.setupActivity(EffectActivity.class);
        fragment = new Fragment();
        // commitNow attaches the fragment right away, so its child fragment manager is usable in
        // every test.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
    }

    private void request() {
        // Request code 7 is what the first test expects to find in the system request.
        PermissionHost.createFor(fragment).requestWithRationale("Needed to record", "OK", "Cancel", 0, 7, RECORD);
    }

    @Test
    public void requestsWhenNoRationaleIsDue() {
        request();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{RECORD}, request.requestedPermissions);
        // The fragment framework adds its own bits above the low 16 of a fragment's request code,
        // so only the low 16 bits are compared.
        assertEquals(7, request.requestCode & 0xffff);
        // No child fragment means no rationale dialog was shown.
        assertEquals(0, fragment.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void showsTheRationaleOnceWhenOneIsDue() {
        Shadows.shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD, true);
        request();
        fragment.getChildFragmentManager().executePendingTransactions();
        // A second request while the dialog is showing must not add another dialog.
        request();
        fragment.getChildFragmentManager().executePendingTransactions();

        assertEquals(1, fragment.getChildFragmentManager().getFragments().size());
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("RationaleDialogFragmentCompat")
                instanceof RationaleDialogFragmentCompat);
        // While the rationale is showing, no system request has been made.
        assertNull(Shadows.shadowOf(activity).getLastRequestedPermission());
    }
}
