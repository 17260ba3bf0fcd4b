/*
 * Checks that AdActivity shows its loading view on creation and finishes itself once the main
 * looper delivers a response with no ad.
 */
package vn.com.ralvefen.singandrecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    @Test
    public void showsTheLoadingViewThenClosesWhenNoAdComes() {
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).create().get();
        assertEquals(View.VISIBLE, activity.mBinding.loadingBinding.container.getVisibility());
        // It stays open until the looper runs, because the ad response is handled only then.
        assertFalse(activity.isFinishing());

        ShadowLooper.idleMainLooper(); // the ads stand-in answers "no fill"
        assertTrue(activity.isFinishing());
    }
}
