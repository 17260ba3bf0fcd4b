/*
 * Dagger factory that builds a FavoriteVideoRepository from a database provider.
 */
package vn.com.ralvefen.singandrecord.favorite.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.ralvefen.singandrecord.db.YoutubeVideoDatabase;

public final class FavoriteVideoRepositoryFactory implements Factory<FavoriteVideoRepository> {
    public final Provider<YoutubeVideoDatabase> databaseProvider;

    @Override
    public FavoriteVideoRepository get() {
        // Builds a new repository and asks the database provider on every get, so repositories are
        // shared only if the caller keeps the result.
        return new FavoriteVideoRepository(databaseProvider.get());
    }

    public static Factory<FavoriteVideoRepository> create(Provider<YoutubeVideoDatabase> databaseProvider) {
        return new FavoriteVideoRepositoryFactory(databaseProvider);
    }

    public FavoriteVideoRepositoryFactory(Provider<YoutubeVideoDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }
}
