/*
 * Room implementation of the favorites database at schema version 1. It creates and validates the
 * favoriteVideo table, stores the opened database in mDatabase, tracks changes to favoriteVideo
 * for observers and lazily hands out one DAO. createOpenHelper plugs a RoomOpenHelper delegate
 * into the configured SQLite helper factory, whose callbacks then run on create, open and
 * migration. clearAllTables empties the table off the main thread.
 */
package vn.com.ralvefen.singandrecord.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.favorites.db.FavoriteVideoDao;
import app.favorites.db.FavoriteVideoDao_Impl;

public final class YoutubeVideoDatabase_Impl extends YoutubeVideoDatabase {
    /**
     * Volatile, so the unsynchronised first read in favoriteVideoDao sees a fully built DAO that
     * another thread published.
     */
    public volatile FavoriteVideoDao _favoriteVideoDao;

    // Builds the SQLite open helper for the favoriteVideo schema.
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 1 is the schema version. The two hash strings passed after the delegate are the identity
        // hashes RoomOpenHelper checks against the one stored in room_master_table.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Creates all tables.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL and id is the only primary key, so a second row with an
                // existing id conflicts with the stored one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favoriteVideo` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `publishedAt` TEXT NOT NULL, `thumbnailURL` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in one fixed row so later opens can compare it.
                // INSERT OR REPLACE keeps that row single.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '506d12117dd7b2746a57d62265512141')");
            }

            // Drops all tables and notifies the callbacks.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `favoriteVideo`");
                // mCallbacks is null when no callbacks were registered.
                if (YoutubeVideoDatabase_Impl.this.mCallbacks != null) {
                    // The size is read once before the loop, so any callback added while the loop
                    // runs is not notified.
                    int _size = YoutubeVideoDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) YoutubeVideoDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            // Notifies the callbacks that the database was created.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (YoutubeVideoDatabase_Impl.this.mCallbacks != null) {
                    int _size = YoutubeVideoDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) YoutubeVideoDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            // Stores the opened database and notifies the callbacks.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set before any callback runs, so
                // onOpen callbacks can already query and observe through this database.
                YoutubeVideoDatabase_Impl.this.mDatabase = _db;
                YoutubeVideoDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (YoutubeVideoDatabase_Impl.this.mCallbacks != null) {
                    int _size = YoutubeVideoDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) YoutubeVideoDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Full-text-search sync triggers are dropped before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Checks the existing table against the expected schema.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsFavoriteVideo = new HashMap<String, TableInfo.Column>(5);
                // The arguments after the name are the SQL type, the not-null flag and the
                // primary-key position. Position 1 makes id the first key column, and 0 keeps the
                // other columns out of the key.
                _columnsFavoriteVideo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsFavoriteVideo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsFavoriteVideo.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsFavoriteVideo.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", true, 0, null, 1));
                _columnsFavoriteVideo.put("thumbnailURL", new TableInfo.Column("thumbnailURL", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteVideo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavoriteVideo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavoriteVideo = new TableInfo("favoriteVideo", _columnsFavoriteVideo, _foreignKeysFavoriteVideo, _indicesFavoriteVideo);
                // TableInfo.read collects the columns, foreign keys and indices the open database
                // really has. equals needs all of them to match, so an extra column or a changed
                // type fails validation.
                final TableInfo _existingFavoriteVideo = TableInfo.read(_db, "favoriteVideo");
                if (!_infoFavoriteVideo.equals(_existingFavoriteVideo)) {
                    // The message puts the expected and found layouts side by side, which shows
                    // what differs when the schema changed without a migration.
                    return new RoomOpenHelper.ValidationResult(false, "favoriteVideo(vn.com.ralvefen.singandrecord.model.FavoriteVideo).\n"
                            + " Expected:\n" + _infoFavoriteVideo + "\n"
                            + " Found:\n" + _existingFavoriteVideo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "506d12117dd7b2746a57d62265512141", "87bcf98deb97fa37746c320a6945b988");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // With no shadow tables or views, only favoriteVideo is observed for changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favoriteVideo");
    }

    @Override
    public void clearAllTables() {
        // assertNotMainThread throws when called on the main thread, because deleting every row
        // does disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, so it either commits as one step or rolls back if
            // it throws.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `favoriteVideo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint writes the WAL back into the main file. VACUUM, which SQLite rejects
            // inside a transaction, runs only when no outer transaction is still open, and shrinks
            // the file after the delete.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public FavoriteVideoDao favoriteVideoDao() {
        // Double-checked locking: once the DAO exists, the fast path skips the lock. The second
        // check inside the lock stops two threads from each building one.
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
