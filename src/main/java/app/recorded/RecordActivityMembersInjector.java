/*
 * Dagger members injector for RecordActivity that fills two public fields, the favorite repository
 * and the theme preferences, each from its own provider. A null activity is rejected with a
 * NullPointerException before either provider is asked.
 */
package app.recorded;

import vn.com.ralvefen.singandrecord.favorite.repository.FavoriteVideoRepository;
import app.media.util.ThemePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.com.ralvefen.singandrecord.ui.RecordActivity;

public final class RecordActivityMembersInjector implements MembersInjector<RecordActivity> {
    public final Provider<FavoriteVideoRepository> repositoryProvider;
    public final Provider<ThemePreferences> preferencesProvider;

    @Override
    public void injectMembers(RecordActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in order, so if the repository provider throws, sharePreferenceHelper
        // stays unset.
        instance.favoriteVideoRepository = repositoryProvider.get();
        instance.sharePreferenceHelper = preferencesProvider.get();
    }

    /**
     * Static factory equal to the constructor; the arguments are the repository provider, then the
     * preferences provider.
     */
    public static MembersInjector<RecordActivity> create(Provider<FavoriteVideoRepository> repositoryProvider, Provider<ThemePreferences> preferencesProvider) {
        return new RecordActivityMembersInjector(repositoryProvider, preferencesProvider);
    }

    public RecordActivityMembersInjector(Provider<FavoriteVideoRepository> repositoryProvider, Provider<ThemePreferences> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }
}
