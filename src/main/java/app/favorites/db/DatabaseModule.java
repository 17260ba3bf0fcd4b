package app.favorites.db;

import android.app.Application;

import c.s.i_2;

import g.u.d.h_2;

import vn.com.ralvefen.singandrecord.db.YoutubeVideoDatabase;

/**
 * Hands out a database built over the file youtube_video.db; the cast works because the builder is
 * given YoutubeVideoDatabase.class.
 */
public final class DatabaseModule {

    public final YoutubeVideoDatabase provideDatabase(Application application) {
        h_2.b(application, "application");
        i_2.a builder = c.s.h_2.a(application, YoutubeVideoDatabase.class, "youtube_video.db");
        builder.b();
        i_2 build = builder.a();
        h_2.a(build, "Room.databaseBuilder(app\u2026\n                .build()");
        return (YoutubeVideoDatabase) build;
    }
}
