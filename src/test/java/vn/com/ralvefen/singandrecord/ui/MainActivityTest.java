/*
 * Checks that the main screen has three tabs with their labels, and that the floating button opens
 * SettingsActivity.
 */
package vn.com.ralvefen.singandrecord.ui;

import static org.junit.Assert.assertEquals;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import vn.com.ralvefen.singandrecord.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheThreeTabsAndTheFabOpensSettings() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Search", tabs.getTabAt(0).getText().toString());
        assertEquals("Favorite", tabs.getTabAt(1).getText().toString());
        assertEquals("Recorded", tabs.getTabAt(2).getText().toString());

        // getNextStartedActivity takes the intent Robolectric recorded from startActivity, so the
        // click must start the activity without the looper being run.
        activity.findViewById(R.id.fab).performClick();
        assertEquals(SettingsActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
