/*
 * Builds the Room database that stores the video tables, in the file youtube_video.db under the
 * application's context.
 */
package app.favorites.db;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import vn.com.ralvefen.singandrecord.db.YoutubeVideoDatabase;

public final class DatabaseModule {

    public final YoutubeVideoDatabase provideDatabase(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        RoomDatabase.Builder<YoutubeVideoDatabase> builder = Room.databaseBuilder(application, YoutubeVideoDatabase.class, "youtube_video.db");
        // With no migration path between schema versions, Room drops and recreates the tables, so
        // stored favorites are lost when the schema changes.
        builder.fallbackToDestructiveMigration();
        RoomDatabase build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "Room.databaseBuilder(app\u2026\n                .build()");
        return (YoutubeVideoDatabase) build;
    }
}
