/*
 * Room's concrete database for AggAdDatabase: it creates the AggAd and AdStat tables with their
 * unique indexes, and after a migration it checks that both tables match the expected columns and
 * indexes. createOpenHelper hands a version 4 RoomOpenHelper delegate to the configured
 * open-helper factory, and the factory calls the delegate's create, open and validation hooks as
 * the file opens. The invalidation tracker watches both tables. clearAllTables empties both tables
 * in one transaction, then reclaims disk space.
 */
package com.seldeno.adlibrary.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AggAdDatabase_Impl extends AggAdDatabase {
  // Volatile so that the unlocked first check in getAdDao sees a fully built DAO.
  private volatile AdDao _adDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Types and NOT NULL flags here have to agree with validateMigration below: the four slot
        // columns of AggAd are nullable, while every AdStat counter column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AggAd` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `show_count` INTEGER NOT NULL, `click` INTEGER NOT NULL, `source` INTEGER, `type` INTEGER, `adsCode` TEXT, `requestLimitNum` INTEGER)");
        // Unique on the title and description pair, which is what makes the DAO's OR REPLACE
        // writes replace a row holding the same pair.
        _db.execSQL("CREATE UNIQUE INDEX `index_AggAd_title_description` ON `AggAd` (`title`, `description`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdStat` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adsId` TEXT, `source` INTEGER NOT NULL, `type` INTEGER NOT NULL, `requestNum` INTEGER NOT NULL, `showNum` INTEGER NOT NULL, `requestTimes` INTEGER NOT NULL, `requestFailNum` INTEGER NOT NULL)");
        // Unique on adsId, so a second AdStat insert with the same adsId replaces the first.
        _db.execSQL("CREATE UNIQUE INDEX `index_AdStat_adsId` ON `AdStat` (`adsId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash in row 42, which RoomOpenHelper compares with the hash
        // passed to its constructor when the file is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1c6e59d711254505d2ab9c536ec346c3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays in place.
        _db.execSQL("DROP TABLE IF EXISTS `AggAd`");
        _db.execSQL("DROP TABLE IF EXISTS `AdStat`");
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
        // The open database is stored and the invalidation tracker initialized before any builder
        // callbacks run, so the database is already usable inside them.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The expected schema is built in code and compared with what TableInfo.read gets from
        // SQLite; any difference in columns, types, nullability, primary key or indexes throws.
        final HashMap<String, TableInfo.Column> _columnsAggAd = new HashMap<String, TableInfo.Column>(9);
        // The Column arguments are name, SQL type, not-null flag and primary-key position, where 1
        // marks the first key column and 0 a non-key column.
        _columnsAggAd.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1));
        _columnsAggAd.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsAggAd.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsAggAd.put("show_count", new TableInfo.Column("show_count", "INTEGER", true, 0));
        _columnsAggAd.put("click", new TableInfo.Column("click", "INTEGER", true, 0));
        _columnsAggAd.put("source", new TableInfo.Column("source", "INTEGER", false, 0));
        _columnsAggAd.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsAggAd.put("adsCode", new TableInfo.Column("adsCode", "TEXT", false, 0));
        _columnsAggAd.put("requestLimitNum", new TableInfo.Column("requestLimitNum", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAggAd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAggAd = new HashSet<TableInfo.Index>(1);
        _indicesAggAd.add(new TableInfo.Index("index_AggAd_title_description", true, Arrays.asList("title","description")));
        final TableInfo _infoAggAd = new TableInfo("AggAd", _columnsAggAd, _foreignKeysAggAd, _indicesAggAd);
        final TableInfo _existingAggAd = TableInfo.read(_db, "AggAd");
        if (! _infoAggAd.equals(_existingAggAd)) {
          throw new IllegalStateException("Migration didn't properly handle AggAd(com.seldeno.adlibrary.bean.AggAd).\n"
                  + " Expected:\n" + _infoAggAd + "\n"
                  + " Found:\n" + _existingAggAd);
        }
        final HashMap<String, TableInfo.Column> _columnsAdStat = new HashMap<String, TableInfo.Column>(8);
        _columnsAdStat.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1));
        _columnsAdStat.put("adsId", new TableInfo.Column("adsId", "TEXT", false, 0));
        _columnsAdStat.put("source", new TableInfo.Column("source", "INTEGER", true, 0));
        _columnsAdStat.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsAdStat.put("requestNum", new TableInfo.Column("requestNum", "INTEGER", true, 0));
        _columnsAdStat.put("showNum", new TableInfo.Column("showNum", "INTEGER", true, 0));
        _columnsAdStat.put("requestTimes", new TableInfo.Column("requestTimes", "INTEGER", true, 0));
        _columnsAdStat.put("requestFailNum", new TableInfo.Column("requestFailNum", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdStat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdStat = new HashSet<TableInfo.Index>(1);
        _indicesAdStat.add(new TableInfo.Index("index_AdStat_adsId", true, Arrays.asList("adsId")));
        final TableInfo _infoAdStat = new TableInfo("AdStat", _columnsAdStat, _foreignKeysAdStat, _indicesAdStat);
        final TableInfo _existingAdStat = TableInfo.read(_db, "AdStat");
        if (! _infoAdStat.equals(_existingAdStat)) {
          throw new IllegalStateException("Migration didn't properly handle AdStat(com.seldeno.adlibrary.bean.AdStat).\n"
                  + " Expected:\n" + _infoAdStat + "\n"
                  + " Found:\n" + _existingAdStat);
        }
      }
    }, "1c6e59d711254505d2ab9c536ec346c3", "c47e7eae37c1a2404c6eb329290f1e66");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "AggAd","AdStat");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, as the builder in
    // AggAdDatabase allows them.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AggAd`");
      _db.execSQL("DELETE FROM `AdStat`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends: the full WAL checkpoint moves changes into the main file,
      // and VACUUM then shrinks it, but only when no outer transaction is still open, since SQLite
      // refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AdDao getAdDao() {
    // The fast path returns without locking once the DAO exists; the synchronized recheck ensures
    // only one AdDaoImpl is built.
    if (_adDao != null) {
      return _adDao;
    } else {
      synchronized(this) {
        if(_adDao == null) {
          _adDao = new AdDaoImpl(this);
        }
        return _adDao;
      }
    }
  }
}
