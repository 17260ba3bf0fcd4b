/*
 * Room database declaration whose single accessor yields the favorite-video DAO.
 */
package vn.com.ralvefen.singandrecord.db;

import androidx.room.RoomDatabase;

import app.favorites.db.FavoriteVideoDao;

public abstract class YoutubeVideoDatabase extends RoomDatabase {
    public abstract FavoriteVideoDao favoriteVideoDao();
}
