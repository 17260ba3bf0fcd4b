/*
 * Dagger members injector for SettingsActivity that sets its sharePreferenceHelper field from a
 * ThemePreferences provider, throwing a NullPointerException for a null target.
 */
package app.recorded;

import app.media.util.ThemePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.com.ralvefen.singandrecord.ui.SettingsActivity;

public final class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity> {
    public final Provider<ThemePreferences> provider;

    @Override
    public void injectMembers(SettingsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every injection; whether activities share one preferences
        // object depends on its binding.
        instance.sharePreferenceHelper = provider.get();
    }

    public static MembersInjector<SettingsActivity> create(Provider<ThemePreferences> provider) {
        return new SettingsActivityMembersInjector(provider);
    }

    public SettingsActivityMembersInjector(Provider<ThemePreferences> provider) {
        this.provider = provider;
    }
}
