/*
 * Handles a pick in the appearance dialog. It closes the dialog, applies the matching AppCompat
 * night mode and records the ThemeMode ordinal in the holder shared with SettingsActivity. It then
 * saves that ordinal through the activity's preferences and refreshes the activity's label.
 */
package vn.com.ralvefen.singandrecord.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import app.media.util.ThemeMode;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Ref;

import vn.com.ralvefen.singandrecord.R;

final class ThemeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private final Dialog dialog;
    private final SettingsActivity activity;
    /**
     * The same holder that SettingsActivity.onClick filled with the stored theme.
     */
    private final Ref.IntRef selectedTheme;

    ThemeCheckedListener(Dialog dialog, SettingsActivity settingsActivity, View view, Ref.IntRef selectedTheme) {
        this.dialog = dialog;
        this.activity = settingsActivity;
        this.selectedTheme = selectedTheme;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Dismissed first, so the dialog closes on every change, even for an id no case handles.
        dialog.dismiss();
        // night modes: 2 = always night, -1 = follow system, 1 = never night
        int nightMode = 2;
        switch (checkedId) {
            case R.id.rb_dark_theme:
                AppCompatDelegate.setDefaultNightMode(nightMode);
                this.selectedTheme.element = ThemeMode.DARK_THEME.ordinal();
                break;
            case R.id.rb_default_system_theme:
                nightMode = -1;
                AppCompatDelegate.setDefaultNightMode(nightMode);
                this.selectedTheme.element = ThemeMode.DEFAULT_SYSTEM_THEME.ordinal();
                break;
            case R.id.rb_light_theme:
                nightMode = 1;
                AppCompatDelegate.setDefaultNightMode(nightMode);
                this.selectedTheme.element = ThemeMode.LIGHT_THEME.ordinal();
                break;
            // An unknown button id leaves the night mode, the holder and the stored preference
            // unchanged.
            default:
                return;
        }
        // Example: picking the light button sets night mode 1 and stores the LIGHT_THEME ordinal;
        // setupViews then shows the light label.
        this.activity.getSharePreferenceHelper().setTheme(this.selectedTheme.element);
        // Shows it at once: the night mode recreates the screen only when the configuration changes.
        this.activity.setupViews();
    }
}
