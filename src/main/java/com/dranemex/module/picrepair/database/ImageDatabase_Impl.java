/*
 * Concrete Room database for image_entries. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates, drops, opens and validates the one table, then hands the result to the configured
 * SQLite helper factory. On open the invalidation tracker starts watching image_entries, which
 * lets observable queries re-run after writes. The DAO is built lazily and shared, and
 * clearAllTables empties the table and then compacts the file.
 */
package com.dranemex.module.picrepair.database;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageDatabase_Impl extends ImageDatabase {
  private volatile ImageEntryDao _imageEntryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must match the @Database version. The two hash strings passed after the
    // delegate are checked against the identity hash stored on disk to decide whether the schema
    // matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id and repairTaskId are NOT NULL because both map to primitive long fields; the String
        // fields become nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `repairTaskId` INTEGER NOT NULL, `origPath` TEXT, `enhancedPath` TEXT, `status` TEXT, `feature` TEXT, `timestamp` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in Room's master table so later opens can detect a
        // schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd5265089b50a64245ccb2de62c86883c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs during destructive migration; registered callbacks are told only after the table is
        // gone.
        _db.execSQL("DROP TABLE IF EXISTS `image_entries`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open connection and starts change tracking before user onOpen callbacks run,
        // so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsImageEntries = new HashMap<String, TableInfo.Column>(7);
        // Arguments are name, SQL type, not-null flag and primary key position. A position of 1
        // makes id the sole key column, and 0 means the column is not part of the key.
        _columnsImageEntries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageEntries.put("repairTaskId", new TableInfo.Column("repairTaskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageEntries.put("origPath", new TableInfo.Column("origPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageEntries.put("enhancedPath", new TableInfo.Column("enhancedPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageEntries.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageEntries.put("feature", new TableInfo.Column("feature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageEntries.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageEntries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageEntries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageEntries = new TableInfo("image_entries", _columnsImageEntries, _foreignKeysImageEntries, _indicesImageEntries);
        final TableInfo _existingImageEntries = TableInfo.read(_db, "image_entries");
        // Any difference in columns, types, nullability, keys or indices fails validation, and the
        // message prints the expected and found layouts side by side.
        if (!_infoImageEntries.equals(_existingImageEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "image_entries(com.dranemex.module.picrepair.database.ImageEntry).\n"
                  + " Expected:\n" + _infoImageEntries + "\n"
                  + " Found:\n" + _existingImageEntries);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d5265089b50a64245ccb2de62c86883c", "94aa547412c1703e50e5b1097c5a430b");
    // The file name comes from the caller's configuration, so it is the name given in
    // ImageDatabase.getInstance.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables; only image_entries is tracked for invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "image_entries");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the delete throws, setTransactionSuccessful is skipped, so endTransaction in finally
      // rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `image_entries`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so deleted pages are written back before
      // compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when this call is nested in
      // an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ImageEntryDao imageEntryDao() {
    // Lazy double-checked creation gives one DAO per database; the volatile field lets later calls
    // skip the lock.
    if (_imageEntryDao != null) {
      return _imageEntryDao;
    } else {
      synchronized(this) {
        if(_imageEntryDao == null) {
          _imageEntryDao = new ImageEntryDaoImpl(this);
        }
        return _imageEntryDao;
      }
    }
  }

  // Room 2.3+ hook: room-runtime 2.2.5 has no such method to override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the DAO against the converter classes that its implementation reports needing.
    _typeConvertersMap.put(ImageEntryDao.class, ImageEntryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
