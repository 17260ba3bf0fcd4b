/*
 * Runs the settings screen: a theme picker, a feedback action and a version label. onCreate binds
 * the layout, installs the toolbar as the action bar and registers itself as the click listener
 * for the appearance and feedback rows. It then calls setupViews, which injects the theme
 * preferences and fills the labels. The appearance row opens a radio dialog handled by
 * ThemeCheckedListener, which saves the choice and calls setupViews again.
 */
package vn.com.ralvefen.singandrecord.ui;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.databinding.layouts.SettingsBinding;
import app.media.util.ThemeMode;
import app.media.util.ThemePreferences;
import app.util.FeedbackSender;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.Ref;

import java.util.Arrays;

import vn.com.ralvefen.singandrecord.R;
import vn.com.ralvefen.singandrecord.SARApplication;

public final class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    public SettingsBinding binding;
    /**
     * Filled by injection inside setupViews; onClick and getSharePreferenceHelper read it, so
     * setupViews must run before either is used.
     */
    public ThemePreferences sharePreferenceHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);

        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.appearanceContainer.setOnClickListener(this);
        binding.sendFeedbackContainer.setOnClickListener(this);

        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar up arrow is handled here, by finishing the activity; every other item
        // goes to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    public void onClick(View view) {
        // The appearance row opens the theme dialog and the feedback row hands off to the feedback
        // email sender; clicks from any other view do nothing.
        int id = view.getId();
        if (id != R.id.cl_appearance_container) {
            if (id == R.id.cl_send_feedback_container) {
                FeedbackSender.instance.sendFeedbackEmail(this);
                return;
            }
            return;
        }
        // A mutable holder, so the listener created below can write the chosen theme back into the
        // same value.
        Ref.IntRef selectedTheme = new Ref.IntRef();
        selectedTheme.element = sharePreferenceHelper.getTheme();
        View appearanceView = getLayoutInflater().inflate(R.layout.dialog_appearance, null);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // the dialog takes at least 60% of the screen width
        appearanceView.setMinimumWidth((int) (((float) displayMetrics.widthPixels) * 0.6f));
        Dialog builder = new Dialog(this);
        builder.setContentView(appearanceView);
        builder.setTitle(getString(R.string.appearance));
        RadioGroup radioGroup = (RadioGroup) builder.findViewById(R.id.rg_theme);
        int currentTheme = selectedTheme.element;
        // The light or dark ordinal checks its own button; any other stored value checks the
        // system default button.
        radioGroup.check(currentTheme == ThemeMode.LIGHT_THEME.ordinal() ? R.id.rb_light_theme : currentTheme == ThemeMode.DARK_THEME.ordinal() ? R.id.rb_dark_theme : R.id.rb_default_system_theme);
        // Set after check, so the preselection does not fire the listener and close the dialog at
        // once.
        radioGroup.setOnCheckedChangeListener(new ThemeCheckedListener(builder, this, appearanceView, selectedTheme));
        builder.show();
    }

    public final void setupViews() {
        // injects sharePreferenceHelper
        SARApplication.Companion.getComponent().injectSettingsActivity(this);
        TextView actvAppearanceValue = binding.appearanceValue;
        // Shows the label of the stored theme, as the dialog preselects it.
        int theme = this.sharePreferenceHelper.getTheme();
        actvAppearanceValue.setText(getString(theme == ThemeMode.LIGHT_THEME.ordinal() ? R.string.light_theme : theme == ThemeMode.DARK_THEME.ordinal() ? R.string.dark_theme : R.string.default_system_theme));
        TextView versionText = binding.versionText;
        String string = getString(R.string.app_version);

        Object[] args = {"2.3.6"};
        // Fills the app_version format string with the fixed version text, passing a copy of the
        // argument array as the varargs.
        String format = String.format(string, Arrays.copyOf(args, args.length));
        versionText.setText(format);
    }

    /**
     * ThemeCheckedListener saves the new choice through this getter.
     */
    public final ThemePreferences getSharePreferenceHelper() {
        return this.sharePreferenceHelper;
    }
}
