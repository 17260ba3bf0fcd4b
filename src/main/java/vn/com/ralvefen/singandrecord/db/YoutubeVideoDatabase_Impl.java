package vn.com.ralvefen.singandrecord.db;

import c.s.f_2;
import c.s.i_2;
import c.s.k_2;
import c.s.s.e_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.favorites.db.FavoriteVideoDao;
import app.favorites.db.FavoriteVideoDao_Impl;

public final class YoutubeVideoDatabase_Impl extends YoutubeVideoDatabase {
    /**
     * Volatile so the unlocked read in favoriteVideoDao() sees a fully constructed DAO.
     */
    public volatile FavoriteVideoDao _favoriteVideoDao;

    // Builds the SQLite open helper for the favoriteVideo schema.
    @Override
    public c.u.a.c_2 a(c.s.a config) {
        k_2 _openCallback = new k_2(config, new k_2.a(1) {
            // Creates all tables.
            @Override
            public void a(c.u.a.b_2 _db) {
                // These columns must match the map built in the schema check, or opening reports
                // the table as mismatched.
                _db.b("CREATE TABLE IF NOT EXISTS `favoriteVideo` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `publishedAt` TEXT NOT NULL, `thumbnailURL` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash equals the first one passed to the open callback, and a schema change
                // must update both. INSERT OR REPLACE on the fixed id 42 keeps a single row.
                _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '506d12117dd7b2746a57d62265512141')");
            }

            // Drops all tables and notifies the callbacks.
            @Override
            public void b(c.u.a.b_2 _db) {
                _db.b("DROP TABLE IF EXISTS `favoriteVideo`");
                // h is null when no callbacks were registered.
                if (YoutubeVideoDatabase_Impl.this.h != null) {
                    int _size = YoutubeVideoDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((i_2.b_2) YoutubeVideoDatabase_Impl.this.h.get(_i)).b(_db);
                    }
                }
            }

            // Notifies the callbacks that the database was created.
            @Override
            public void c(c.u.a.b_2 _db) {
                if (YoutubeVideoDatabase_Impl.this.h != null) {
                    int _size = YoutubeVideoDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((i_2.b_2) YoutubeVideoDatabase_Impl.this.h.get(_i)).a(_db);
                    }
                }
            }

            // Stores the opened database and notifies the callbacks.
            @Override
            public void d(c.u.a.b_2 _db) {
                // Stored before the callbacks run, so the database field is already set when they
                // see it.
                YoutubeVideoDatabase_Impl.this.a_4 = _db;
                YoutubeVideoDatabase_Impl.this.a(_db);
                if (YoutubeVideoDatabase_Impl.this.h != null) {
                    int _size = YoutubeVideoDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((i_2.b_2) YoutubeVideoDatabase_Impl.this.h.get(_i)).c(_db);
                    }
                }
            }

            @Override
            public void e(c.u.a.b_2 _db) {
            }

            @Override
            public void f(c.u.a.b_2 _db) {
                c.s.s.c_2.a(_db);
            }

            // Checks the existing table against the expected schema.
            @Override
            public k_2.b_2 g(c.u.a.b_2 _db) {
                final HashMap<String, e_2.a> _columnsFavoriteVideo = new HashMap<String, e_2.a>(5);
                // The fourth argument is 1 only for id, matching the PRIMARY KEY in the create
                // statement.
                _columnsFavoriteVideo.put("id", new e_2.a("id", "TEXT", true, 1, null, 1));
                _columnsFavoriteVideo.put("title", new e_2.a("title", "TEXT", true, 0, null, 1));
                _columnsFavoriteVideo.put("description", new e_2.a("description", "TEXT", true, 0, null, 1));
                _columnsFavoriteVideo.put("publishedAt", new e_2.a("publishedAt", "TEXT", true, 0, null, 1));
                _columnsFavoriteVideo.put("thumbnailURL", new e_2.a("thumbnailURL", "TEXT", true, 0, null, 1));
                // No foreign keys or indices are expected. Adding either to the table without
                // listing it here fails the check.
                final HashSet<e_2.b_2> _foreignKeysFavoriteVideo = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesFavoriteVideo = new HashSet<e_2.d_2>(0);
                final e_2 _infoFavoriteVideo = new e_2("favoriteVideo", _columnsFavoriteVideo, _foreignKeysFavoriteVideo, _indicesFavoriteVideo);
                final e_2 _existingFavoriteVideo = e_2.a(_db, "favoriteVideo");
                // A mismatch returns false with the expected and found descriptions instead of
                // throwing here.
                if (!_infoFavoriteVideo.equals(_existingFavoriteVideo)) {
                    return new k_2.b_2(false, "favoriteVideo(vn.com.ralvefen.singandrecord.model.FavoriteVideo).\n"
                            + " Expected:\n" + _infoFavoriteVideo + "\n"
                            + " Found:\n" + _existingFavoriteVideo);
                }
                return new k_2.b_2(true, null);
            }
        }, "506d12117dd7b2746a57d62265512141", "87bcf98deb97fa37746c320a6945b988");
        final c.u.a.c_2.b_2.a _sqliteConfigBuilder = c.u.a.c_2.b_2.a(config.b);
        _sqliteConfigBuilder.a(config.c);
        _sqliteConfigBuilder.a(_openCallback);
        final c.u.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
        final c.u.a.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public f_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new f_2(this, _shadowTablesMap, _viewTables, "favoriteVideo");
    }

    @Override
    public FavoriteVideoDao favoriteVideoDao() {
        // Double-checked locking: the lock is taken only while the DAO is unset, and every caller
        // gets the same instance.
        if (_favoriteVideoDao != null) {
            return _favoriteVideoDao;
        } else {
            synchronized(this) {
                if(_favoriteVideoDao == null) {
                    _favoriteVideoDao = new FavoriteVideoDao_Impl(this);
                }
                return _favoriteVideoDao;
            }
        }
    }
}
