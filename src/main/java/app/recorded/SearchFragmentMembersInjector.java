/*
 * Dagger-style members injector: create or the constructor keeps a provider, and each
 * injectMembers call writes one provided value into the fragment's field.
 */
package app.recorded;

import app.media.util.ThemePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SearchFragment.prefHelper with ThemePreferences from the provider. The fragment instance
 * must not be null.
 */
public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
    public final Provider<ThemePreferences> provider;

    @Override
    public void injectMembers(SearchFragment instance) {
        // The null check runs before the provider is touched, so a null fragment never draws a
        // value from it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A value is taken from the provider on every injection.
        instance.prefHelper = provider.get();
    }

    public static MembersInjector<SearchFragment> create(Provider<ThemePreferences> provider) {
        return new SearchFragmentMembersInjector(provider);
    }

    public SearchFragmentMembersInjector(Provider<ThemePreferences> provider) {
        this.provider = provider;
    }
}
