/*
 * Room access contract for favorite videos: store one, delete or count by id, and observe the
 * whole list.
 */
package app.favorites.db;

import androidx.lifecycle.LiveData;

import java.util.List;

import vn.com.ralvefen.singandrecord.model.FavoriteVideo;

public abstract interface FavoriteVideoDao
{
  public abstract void insert(FavoriteVideo video);
  
  public abstract void deleteById(String id);
  
  public abstract LiveData<List<FavoriteVideo>> getAllFavorites();
  
  public abstract int countById(String id);
}
