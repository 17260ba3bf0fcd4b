/*
 * Application entry point that builds the Dagger component in onCreate and injects itself with it.
 * It then applies the saved night-mode choice and initialises NetworkHelper and MobileAds. The
 * component lives in a static field, reached through getApplicationComponent or Companion. Both
 * return null until onCreate has run, so code that runs earlier must not rely on them.
 */
package vn.com.ralvefen.singandrecord;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;

import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.media.util.NetworkHelper;
import app.media.util.ThemeMode;
import app.media.util.ThemePreferences;

public final class SARApplication extends MultiDexApplication {

    /**
     * onCreate calls getTheme on this field right after injectApplication, so injection must have
     * filled it by then.
     */
    public ThemePreferences sharePreferenceHelper;
    public static AppComponent applicationComponent;


    public static final AppComponent getApplicationComponent() {
        return applicationComponent;
    }

    public static final class Companion {
        public final AppComponent getComponent() {
            return requireApplicationComponent();
        }

        /**
         * The static field is returned as is, with no null check, despite the method's name.
         */
        public final AppComponent requireApplicationComponent() {
            AppComponent component = getApplicationComponent();
            return component;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        AppComponent.Builder builder = DaggerAppComponent.builder();
        builder.setApplication(this);
        applicationComponent = builder.build();
        // Injection has to happen before the theme lookup below, which reads the injected
        // preferences.
        applicationComponent.injectApplication(this);

        // Apply the saved theme; unknown values leave the night mode untouched.
        int theme = sharePreferenceHelper.getTheme();
        // The stored int is matched against enum ordinals, so reordering the ThemeMode constants
        // would change what saved values mean.
        if (theme == ThemeMode.LIGHT_THEME.ordinal()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (theme == ThemeMode.DARK_THEME.ordinal()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (theme == ThemeMode.DEFAULT_SYSTEM_THEME.ordinal()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }

        NetworkHelper.INSTANCE.init(getApplicationContext());
        MobileAds.initialize(getApplicationContext(), getString(R.string.banner_ad_app_id));
    }

    public static final Companion Companion = new Companion();


}
