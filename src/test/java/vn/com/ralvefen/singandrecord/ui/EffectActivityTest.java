/*
 * Checks that EffectActivity installs its toolbar as the action bar with an up arrow, and that up
 * resolves to MainActivity.
 */
package vn.com.ralvefen.singandrecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import vn.com.ralvefen.singandrecord.R;

@RunWith(RobolectricTestRunner.class)
public class EffectActivityTest {

    @Test
    public void toolbarIsTheActionBarAndUpGoesToTheMainScreen() {
        EffectActivity activity = Robolectric.setupActivity(EffectActivity.class);
        ActionBar actionBar = activity.getSupportActionBar();
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        // Masking both flags and expecting only DISPLAY_HOME_AS_UP shows that the arrow is on and
        // the toolbar title is hidden.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP,
                actionBar.getDisplayOptions() & (ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE));

        // The up arrow navigates up to the manifest's parent; the task stack itself is the host's.
        assertTrue(Shadows.shadowOf(activity).clickMenuItem(android.R.id.home));
        // The click above returned true, so the activity consumed the home item; this line checks
        // the screen that navigation points to.
        assertEquals(MainActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
