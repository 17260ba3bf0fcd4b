/*
 * Dagger factory that supplies the database by asking the module to build it from the injected
 * Application.
 */
package app.favorites.db;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.ralvefen.singandrecord.db.YoutubeVideoDatabase;

public final class DatabaseModuleFactory implements Factory<YoutubeVideoDatabase> {
    public final DatabaseModule module;

    public final Provider<Application> applicationProvider;

    public DatabaseModuleFactory(DatabaseModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public YoutubeVideoDatabase get() {
        // Nothing is cached here: each get() calls provideDatabase again and so builds a fresh
        // database object.
        YoutubeVideoDatabase database = module.provideDatabase(applicationProvider.get());
        // A null result fails at once with a NullPointerException carrying this message, instead
        // of flowing into injection.
        Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }

    public static Factory<YoutubeVideoDatabase> create(DatabaseModule module, Provider<Application> applicationProvider) {
        return new DatabaseModuleFactory(module, applicationProvider);
    }
}
