/*
 * Lists the injection entry points, one per screen type plus one for the application, and a
 * Builder that must receive the Application before build returns a component.
 */
package app.di;

import android.app.Application;

import app.recorded.FavoriteFragment;
import app.recorded.SearchFragment;

import vn.com.ralvefen.singandrecord.SARApplication;
import vn.com.ralvefen.singandrecord.ui.RecordActivity;
import vn.com.ralvefen.singandrecord.ui.SettingsActivity;

/**
 * Application components to inject components
 */
public interface AppComponent {
    void injectFavoriteFragment(FavoriteFragment fragment);

    void injectSearchFragment(SearchFragment fragment);

    void injectApplication(SARApplication application);

    void injectRecordActivity(RecordActivity recordActivity);

    void injectSettingsActivity(SettingsActivity settingsActivity);

    /**
     * A builder for app's component
     */
    interface Builder {
        /**
         * Must be called before build, because DaggerAppComponent's builder throws if no
         * application was set.
         */
        Builder setApplication(Application application);

        AppComponent build();
    }
}
