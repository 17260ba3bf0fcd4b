package app.favorites.db;

import android.app.Application;

import e.c.b_2;

import vn.com.ralvefen.singandrecord.db.YoutubeVideoDatabase;

/**
 * Every get() calls provideDatabase again and builds a new database object, so nothing here is
 * cached between calls.
 */
public final class DatabaseModuleFactory implements b_2<YoutubeVideoDatabase> {
    public final DatabaseModule module;

    public final f.a.a<Application> applicationProvider;

    public DatabaseModuleFactory(DatabaseModule module, f.a.a<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public YoutubeVideoDatabase get() {
        // The application is read from its provider on each call, not when the factory is created.
        YoutubeVideoDatabase database = module.provideDatabase(applicationProvider.get());
        e.c.d_2.a(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }

    public static b_2<YoutubeVideoDatabase> create(DatabaseModule module, f.a.a<Application> applicationProvider) {
        return new DatabaseModuleFactory(module, applicationProvider);
    }
}
