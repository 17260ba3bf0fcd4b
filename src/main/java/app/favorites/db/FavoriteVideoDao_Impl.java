package app.favorites.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import c.s.i_2;
import c.s.l_2;
import c.s.p;
import c.u.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import vn.com.ralvefen.singandrecord.model.FavoriteVideo;

public final class FavoriteVideoDao_Impl implements FavoriteVideoDao {
  public final i_2 __db;
  
  public final c.s.b_2<FavoriteVideo> __insertionAdapterOfFavoriteVideo;
  
  public final p __preparedStmtOfDeleteById;
  
  public FavoriteVideoDao_Impl(i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteVideo = new c.s.b_2<FavoriteVideo>(__db) {
        @Override
        public String d() {
          // With INSERT OR REPLACE, a row that clashes on a unique key is replaced rather than
          // failing, so saving a favorite again overwrites its fields.
          return "INSERT OR REPLACE INTO `favoriteVideo` (`id`,`title`,`description`,`publishedAt`,`thumbnailURL`) VALUES (?,?,?,?,?)";
        }
        
        @Override
        public void a(f_2 stmt, FavoriteVideo value) {
          // Placeholder indexes start at 1 and must follow the column order in the INSERT above.
          if (value.getId() == null) {
            stmt.a(1);
          } else {
            stmt.a(1, value.getId());
          } 
          if (value.getTitle() == null) {
            stmt.a(2);
          } else {
            stmt.a(2, value.getTitle());
          } 
          if (value.getDescription() == null) {
            stmt.a(3);
          } else {
            stmt.a(3, value.getDescription());
          } 
          if (value.getPublishedAt() == null) {
            stmt.a(4);
          } else {
            stmt.a(4, value.getPublishedAt());
          } 
          if (value.getThumbnailURL() == null) {
            stmt.a(5);
          } else {
            stmt.a(5, value.getThumbnailURL());
          } 
        }
      };
    this.__preparedStmtOfDeleteById = new p(__db) {
        @Override
        public String d() {
          return "DELETE FROM favoriteVideo WHERE id = ?";
        }
      };
  }
  
  @Override
  public void insert(FavoriteVideo video) {
    this.__db.b();
    this.__db.c();
    // The call after the write is skipped if the write throws, while the finally call always runs.
    try {
      this.__insertionAdapterOfFavoriteVideo.a(video);
      this.__db.m();
    } finally {
      this.__db.e();
    } 
  }
  
  @Override
  public void deleteById(String id) {
    this.__db.b();
    // The id is bound before the statement runs, and the statement object is passed back in
    // finally even when execution throws.
    f_2 _stmt = this.__preparedStmtOfDeleteById.a();
    if (id == null) {
      _stmt.a(1);
    } else {
      _stmt.a(1, id);
    } 
    this.__db.c();
    try {
      _stmt.o();
      this.__db.m();
    } finally {
      this.__db.e();
      this.__preparedStmtOfDeleteById.a(_stmt);
    } 
  }
  
  @Override
  public LiveData<List<FavoriteVideo>> getAllFavorites() {
    final l_2 _statement = l_2.b("SELECT * FROM favoriteVideo", 0);
    return this.__db.g().a(new String[] { "favoriteVideo" }, false, new Callable<List<FavoriteVideo>>() {
          // The query is released only once the callable itself is collected.
          @Override
          public void finalize() {
            _statement.b();
          }
          
          @Override
          public List<FavoriteVideo> call() throws Exception {
            Cursor _cursor = c.s.s.c_2.a(FavoriteVideoDao_Impl.this.__db, _statement, false, null);
            try {
              int _cursorIndexOfId = c.s.s.b_2.a(_cursor, "id");
              int _cursorIndexOfTitle = c.s.s.b_2.a(_cursor, "title");
              int _cursorIndexOfDescription = c.s.s.b_2.a(_cursor, "description");
              int _cursorIndexOfPublishedAt = c.s.s.b_2.a(_cursor, "publishedAt");
              int _cursorIndexOfThumbnailURL = c.s.s.b_2.a(_cursor, "thumbnailURL");
              // Columns are looked up by name once, before the loop, and the list is presized to
              // the row count. An empty table gives an empty list, never null.
              List<FavoriteVideo> _result = new ArrayList<FavoriteVideo>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                String _tmpId = _cursor.getString(_cursorIndexOfId);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                String _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
                String _tmpThumbnailURL = _cursor.getString(_cursorIndexOfThumbnailURL);
                FavoriteVideo _item = new FavoriteVideo(_tmpId, _tmpTitle, _tmpDescription, _tmpPublishedAt, _tmpThumbnailURL);
                _result.add(_item);
              } 
              return _result;
            } finally {
              // The cursor is closed even when reading a row throws.
              _cursor.close();
            } 
          }
        });
  }
  
  @Override
  public int countById(String id) {
    // The 1 is the number of placeholders in this query; the one placeholder is bound to id below.
    l_2 _statement = l_2.b("SELECT COUNT(*) FROM favoriteVideo WHERE id = ?", 1);
    if (id == null) {
      _statement.a(1);
    } else {
      _statement.a(1, id);
    } 
    this.__db.b();
    Cursor _cursor = c.s.s.c_2.a(this.__db, _statement, false, null);
    try {
      int _result;
      // COUNT(*) yields exactly one row, so the 0 fallback only covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      } 
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    } 
  }
}
