/*
 * Member injector for the application class: it stores a provider once and, on each injectMembers
 * call, assigns that provider's current value to sharePreferenceHelper.
 */
package vn.com.ralvefen.singandrecord;

import app.media.util.ThemePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SARApplication.sharePreferenceHelper with ThemePreferences. The application instance must
 * not be null.
 */
public final class SARApplication_MembersInjector implements MembersInjector<SARApplication> {
    public final Provider<ThemePreferences> provider;

    @Override
    public void injectMembers(SARApplication instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether this is one shared object or a new one each time depends on the provider, not on
        // this class.
        instance.sharePreferenceHelper = provider.get();
    }

    public static MembersInjector<SARApplication> create(Provider<ThemePreferences> provider) {
        return new SARApplication_MembersInjector(provider);
    }

    public SARApplication_MembersInjector(Provider<ThemePreferences> provider) {
        this.provider = provider;
    }
}
