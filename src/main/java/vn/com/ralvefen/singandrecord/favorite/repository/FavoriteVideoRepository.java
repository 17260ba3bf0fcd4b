/*
 * Wraps the favorite-video DAO of the video database. Reads return a LiveData list or a count, and
 * writes run a DAO insert or delete inside database.runInTransaction. The database is required at
 * construction and used by every call.
 */
package vn.com.ralvefen.singandrecord.favorite.repository;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import vn.com.ralvefen.singandrecord.db.YoutubeVideoDatabase;
import vn.com.ralvefen.singandrecord.model.FavoriteVideo;

public final class FavoriteVideoRepository {
    public YoutubeVideoDatabase database;

    /**
     * Static accessor through which the anonymous Runnables below reach database.
     */
    public static final YoutubeVideoDatabase getDatabase(FavoriteVideoRepository repository) {
        return repository.database;
    }

    public final LiveData<List<FavoriteVideo>> getFavoriteVideos() {
        // Returns the DAO's LiveData directly; each call asks the DAO again.
        return this.database.favoriteVideoDao().getAllFavorites();
    }

    public final void removeFavoriteVideo(final String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        // runInTransaction runs the Runnable synchronously on the calling thread, with the single
        // delete inside the transaction.
        this.database.runInTransaction((Runnable) (new Runnable() {
            @Override
            public final void run() {
                FavoriteVideoRepository.getDatabase(FavoriteVideoRepository.this).favoriteVideoDao().deleteById(id);
            }
        }));
    }

    public final void addFavoriteVideo(final FavoriteVideo favoriteVideo) {
        Intrinsics.checkParameterIsNotNull(favoriteVideo, "favoriteVideo");
        this.database.runInTransaction((Runnable) (new Runnable() {
            @Override
            public final void run() {
                FavoriteVideoRepository.getDatabase(FavoriteVideoRepository.this).favoriteVideoDao().insert(favoriteVideo);
            }
        }));
    }

    /**
     * True when the DAO count for the id is positive, e.g. a count of 1 gives true and 0 gives
     * false; the query runs on the calling thread.
     */
    public final boolean isFavorite(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        return this.database.favoriteVideoDao().countById(id) > 0;
    }

    public FavoriteVideoRepository(YoutubeVideoDatabase mYoutubeVideoDatabase) {
        Intrinsics.checkParameterIsNotNull(mYoutubeVideoDatabase, "mYoutubeVideoDatabase");
        this.database = mYoutubeVideoDatabase;
    }
}
