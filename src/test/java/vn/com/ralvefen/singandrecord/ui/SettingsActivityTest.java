/*
 * Checks SettingsActivity: the shown theme and version, the feedback mail it hands to a chooser,
 * up closing it, and the dark and system-default choices in the theme dialog. The dark test
 * follows a choice from the dialog to the stored preference and to AppCompat's default night mode.
 * It then simulates a fresh start by clearing the night mode and rerunning Application.onCreate,
 * which must restore the mode from the stored preference.
 */
package vn.com.ralvefen.singandrecord.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.media.util.ReportTemplate;
import app.media.util.ThemeMode;
import app.media.util.ThemePreferences;
import vn.com.ralvefen.singandrecord.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void showsThemeAndVersionSendsFeedbackAndUpCloses() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("Light", ((TextView) activity.findViewById(R.id.actv_appearance_value)).getText().toString());
        assertEquals("Version 2.3.6", ((TextView) activity.findViewById(R.id.tv_app_version)).getText().toString());

        activity.findViewById(R.id.cl_send_feedback_container).performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // EXTRA_INTENT inside the chooser holds the mail intent; its body must equal a report that
        // ReportTemplate builds again in the test, so the report has to come out the same on both
        // calls.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.getAction());
        assertArrayEquals(new String[]{"feedback@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("[Sing] Feedback for application", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(ReportTemplate.Companion.getInstance().buildReport(), email.getStringExtra(Intent.EXTRA_TEXT));

        // Unlike on the effect screen, up here finishes the activity.
        Shadows.shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void darkChoiceIsStoredAppliedShownAndAppliedAgainAtTheNextStart() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Tapping the appearance row opens the theme dialog, which is fetched as the latest dialog
        // shown.
        controller.get().findViewById(R.id.cl_appearance_container).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup choices = dialog.findViewById(R.id.rg_theme);
        assertEquals(R.id.rb_light_theme, choices.getCheckedRadioButtonId());

        // Checking the radio button fires the group's change listener; idling the looper then lets
        // the dialog dismiss and the new mode take effect.
        choices.check(R.id.rb_dark_theme);
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The stored value is the DARK_THEME ordinal, which the next start reads back.
        assertEquals(ThemeMode.DARK_THEME.ordinal(), new ThemePreferences(RuntimeEnvironment.getApplication()).getTheme());
        SettingsActivity shown = controller.get();
        assertEquals("Dark", ((TextView) shown.findViewById(R.id.actv_appearance_value)).getText().toString());
        // The night bit of uiMode shows that the activity's resources really switched to dark.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                shown.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);

        // The next start: a new process begins with no night mode set, then the application starts.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        // Rerunning the application's onCreate must read the stored ordinal and set MODE_NIGHT_YES
        // again before any activity starts.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // An activity built afresh then opens dark and labels the choice Dark.
        SettingsActivity reopened = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("Dark", ((TextView) reopened.findViewById(R.id.actv_appearance_value)).getText().toString());
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                reopened.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void systemDefaultChoiceIsShownWhenTheScreenStays() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        activity.findViewById(R.id.cl_appearance_container).performClick();
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rg_theme)).check(R.id.rb_default_system_theme);
        // The label changes on the same instance, so the choice shows without reopening the
        // screen.
        ShadowLooper.idleMainLooper();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals("System default", ((TextView) activity.findViewById(R.id.actv_appearance_value)).getText().toString());
    }
}
