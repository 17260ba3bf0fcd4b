package vn.com.ralvefen.singandrecord.db;

import c.s.i_2;

import app.favorites.db.FavoriteVideoDao;

public abstract class YoutubeVideoDatabase extends i_2 {
    public abstract FavoriteVideoDao favoriteVideoDao();
}
