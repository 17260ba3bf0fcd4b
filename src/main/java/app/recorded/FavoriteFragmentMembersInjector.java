/*
 * Dagger members injector that assigns FavoriteFragment's public repository field from a provider;
 * a null target is rejected with a NullPointerException, and create is a static factory equal to
 * the constructor.
 */
package app.recorded;

import vn.com.ralvefen.singandrecord.favorite.repository.FavoriteVideoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteFragmentMembersInjector implements MembersInjector<FavoriteFragment> {
    public final Provider<FavoriteVideoRepository> repositoryProvider;

    @Override
    public void injectMembers(FavoriteFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on each call, so whether fragments share one repository depends on
        // how the provider is bound.
        instance.repository = repositoryProvider.get();
    }

    public static MembersInjector<FavoriteFragment> create(Provider<FavoriteVideoRepository> repositoryProvider) {
        return new FavoriteFragmentMembersInjector(repositoryProvider);
    }

    public FavoriteFragmentMembersInjector(Provider<FavoriteVideoRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
