/*
 * Room implementation of the favorite-video contract over the favoriteVideo table. The constructor
 * prepares one insertion adapter and one shared delete statement, which the write methods reuse
 * inside a transaction. Each read acquires a pooled query. The list query is wrapped in LiveData
 * that the invalidation tracker runs again whenever favoriteVideo changes.
 */
package app.favorites.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import vn.com.ralvefen.singandrecord.model.FavoriteVideo;

public final class FavoriteVideoDao_Impl implements FavoriteVideoDao {
  public final RoomDatabase __db;
  
  public final EntityInsertionAdapter<FavoriteVideo> __insertionAdapterOfFavoriteVideo;
  
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;
  
  public FavoriteVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the five entity fields to the five placeholders in column order; a null field is bound
    // as SQL NULL rather than skipped, so the placeholders always line up.
    this.__insertionAdapterOfFavoriteVideo = new EntityInsertionAdapter<FavoriteVideo>(__db) {
        @Override
        public String createQuery() {
          // With OR REPLACE, a row that breaks a uniqueness or primary-key constraint is deleted
          // and the new one is written, instead of the insert failing.
          return "INSERT OR REPLACE INTO `favoriteVideo` (`id`,`title`,`description`,`publishedAt`,`thumbnailURL`) VALUES (?,?,?,?,?)";
        }
        
        @Override
        public void bind(SupportSQLiteStatement stmt, FavoriteVideo value) {
          if (value.getId() == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.getId());
          } 
          if (value.getTitle() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getTitle());
          } 
          if (value.getDescription() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getDescription());
          } 
          if (value.getPublishedAt() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.getPublishedAt());
          } 
          if (value.getThumbnailURL() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.getThumbnailURL());
          } 
        }
      };
    // Reused delete statement: acquire hands it out and release returns it, so each acquire needs
    // a matching release.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          return "DELETE FROM favoriteVideo WHERE id = ?";
        }
      };
  }
  
  @Override
  public void insert(FavoriteVideo video) {
    this.__db.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful runs; if the insert throws,
    // endTransaction rolls it back.
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfFavoriteVideo.insert(video);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  @Override
  public void deleteById(String id) {
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
    // A null id binds NULL, and in SQL id = NULL matches no row, so deleting with null removes
    // nothing.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    } 
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Released in finally, after the transaction ends, so the shared statement is returned even
      // when the delete throws.
      this.__preparedStmtOfDeleteById.release(_stmt);
    } 
  }
  
  @Override
  public LiveData<List<FavoriteVideo>> getAllFavorites() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favoriteVideo", 0);
    // The false flag marks the query as running outside a transaction; the tracker runs call()
    // again whenever favoriteVideo is written and posts the new list.
    return this.__db.getInvalidationTracker().createLiveData(new String[] { "favoriteVideo" }, false, new Callable<List<FavoriteVideo>>() {
          // The query is released only once the callable itself is collected.
          @Override
          public void finalize() {
            _statement.release();
          }
          
          @Override
          public List<FavoriteVideo> call() throws Exception {
            Cursor _cursor = DBUtil.query(FavoriteVideoDao_Impl.this.__db, _statement, false, null);
            try {
              // Columns are looked up by name, so the mapping survives reordered columns but
              // throws if one is missing.
              int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
              int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
              int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
              int _cursorIndexOfThumbnailURL = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURL");
              // Sized to the row count; an empty table yields an empty list, not null.
              List<FavoriteVideo> _result = new ArrayList<FavoriteVideo>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                String _tmpId = _cursor.getString(_cursorIndexOfId);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                String _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
                String _tmpThumbnailURL = _cursor.getString(_cursorIndexOfThumbnailURL);
                // Each column is read as a string; a NULL column becomes a null field in the
                // entity.
                FavoriteVideo _item = new FavoriteVideo(_tmpId, _tmpTitle, _tmpDescription, _tmpPublishedAt, _tmpThumbnailURL);
                _result.add(_item);
              } 
              return _result;
            } finally {
              _cursor.close();
            } 
          }
        });
  }
  
  @Override
  public int countById(String id) {
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM favoriteVideo WHERE id = ?", 1);
    // As in deleteById, a null id matches nothing and yields a count of 0.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    } 
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      } 
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData query, this statement is released as soon as the cursor closes, since
      // the count is read only once.
      _statement.release();
    } 
  }
}
