package app.recorded;

import vn.com.ralvefen.singandrecord.favorite.repository.FavoriteVideoRepository;
import app.media.util.ThemePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.com.ralvefen.singandrecord.ui.RecordActivity;

/**
 * Fills both injected fields of RecordActivity. The activity instance must not be null.
 */
public final class RecordActivityMembersInjector implements MembersInjector<RecordActivity> {
    public final Provider<FavoriteVideoRepository> repositoryProvider;
    /**
     * Despite its name, this provider supplies the ThemePreferences stored in
     * sharePreferenceHelper.
     */
    public final Provider<ThemePreferences> viewModelProvider;

    @Override
    public void injectMembers(RecordActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets a value from its provider on every injection; whether it is shared
        // depends on the provider.
        instance.favoriteVideoRepository = repositoryProvider.get();
        instance.sharePreferenceHelper = viewModelProvider.get();
    }

    public static MembersInjector<RecordActivity> create(Provider<FavoriteVideoRepository> repositoryProvider, Provider<ThemePreferences> viewModelProvider) {
        return new RecordActivityMembersInjector(repositoryProvider, viewModelProvider);
    }

    public RecordActivityMembersInjector(Provider<FavoriteVideoRepository> repositoryProvider, Provider<ThemePreferences> viewModelProvider) {
        this.repositoryProvider = repositoryProvider;
        this.viewModelProvider = viewModelProvider;
    }
}
