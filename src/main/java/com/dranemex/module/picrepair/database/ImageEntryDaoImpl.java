/*
 * Implements the image entry DAO on Room's runtime. Each write method opens a transaction, runs a
 * prepared statement or adapter, marks success and ends the transaction, so an exception rolls the
 * write back. Reads map cursor rows to ImageEntry through readEntry, either once through
 * querySingle or as a Flow that queries again whenever image_entries changes. bindEntry and
 * readEntry fix the column order shared by insert, update and reads.
 */
package com.dranemex.module.picrepair.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/** ImageEntryDao for ImageDatabase_Impl, written out in the form of Room 2.2's generated DAOs. */
public final class ImageEntryDaoImpl implements ImageEntryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageEntry> __insertionAdapterOfImageEntry;

  private final EntityDeletionOrUpdateAdapter<ImageEntry> __deletionAdapterOfImageEntry;

  private final EntityDeletionOrUpdateAdapter<ImageEntry> __updateAdapterOfImageEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ImageEntryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageEntry = new EntityInsertionAdapter<ImageEntry>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id, while a nonzero
        // id replaces the row with that id. Example: id 0 returns a fresh id such as 7, and id 7
        // overwrites row 7.
        return "INSERT OR REPLACE INTO `image_entries` (`id`,`repairTaskId`,`origPath`,`enhancedPath`,`status`,`feature`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageEntry value) {
        bindEntry(stmt, value);
      }
    };
    this.__deletionAdapterOfImageEntry = new EntityDeletionOrUpdateAdapter<ImageEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `image_entries` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageEntry value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfImageEntry = new EntityDeletionOrUpdateAdapter<ImageEntry>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint failure aborts this statement and the exception propagates, so
        // the transaction ends without success.
        return "UPDATE OR ABORT `image_entries` SET `id` = ?,`repairTaskId` = ?,`origPath` = ?,`enhancedPath` = ?,`status` = ?,`feature` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageEntry value) {
        bindEntry(stmt, value);
        // Parameter 8 is the WHERE id; bindEntry has already filled parameters 1 to 7 with the new
        // values.
        stmt.bindLong(8, value.getId());
      }
    };
    // One compiled statement is reused across calls; acquire and release must come in pairs, which
    // deleteById does in its finally block.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM image_entries WHERE id = ?";
      }
    };
  }

  /**
   * The parameter order must match the column list of the insert and update SQL: id, repairTaskId,
   * origPath, enhancedPath, status, feature, timestamp.
   */
  private static void bindEntry(SupportSQLiteStatement stmt, ImageEntry value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getRepairTaskId());
    bindString(stmt, 3, value.getOrigPath());
    bindString(stmt, 4, value.getEnhancedPath());
    bindString(stmt, 5, value.getStatus());
    bindString(stmt, 6, value.getFeature());
    bindString(stmt, 7, value.getTimestamp());
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    // Null strings become SQL NULL because passing null to bindString throws
    // IllegalArgumentException.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insert(final ImageEntry entry) {
    // Blocking calls like this one must not run inside a suspending Room transaction; Room throws
    // here if they do.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the insert.
      long _result = __insertionAdapterOfImageEntry.insertAndReturnId(entry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<ImageEntry> entries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the order of the input list; all entries share one transaction, so a
      // failure stores none of them.
      List<Long> _result = __insertionAdapterOfImageEntry.insertAndReturnIdsList(entries);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(final List<ImageEntry> items) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Deletes by each entry's id only; entries with no matching row add 0 to the count.
      _total += __deletionAdapterOfImageEntry.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ImageEntry entry) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 1 when a row with that id existed and 0 otherwise.
      _total += __updateAdapterOfImageEntry.handle(entry);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long entryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, entryId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even after an exception, so the next
      // call can reuse it.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public Flow<List<ImageEntry>> getAllEntries() {
    final String _sql = "SELECT * FROM image_entries ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again on each invalidation of image_entries and emits the full list
    // ordered by id; false means it isn't run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"image_entries"}, new Callable<List<ImageEntry>>() {
      @Override
      public List<ImageEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the cursor's row count.
          final List<ImageEntry> _result = new ArrayList<ImageEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public ImageEntry getFirstEntry() {
    // With no ORDER BY, which row comes first is left to SQLite.
    return querySingle(RoomSQLiteQuery.acquire("SELECT * FROM image_entries LIMIT 1", 0));
  }

  @Override
  public ImageEntry getById(final long entryId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image_entries WHERE id = ?", 1);
    _statement.bindLong(1, entryId);
    return querySingle(_statement);
  }

  @Override
  public ImageEntry getByRepairTaskId(final long repairTaskId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image_entries WHERE repairTaskId = ? LIMIT 1", 1);
    _statement.bindLong(1, repairTaskId);
    return querySingle(_statement);
  }

  private ImageEntry querySingle(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No matching row returns null; the cursor and the query are released either way.
      return _cursor.moveToFirst() ? readEntry(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static ImageEntry readEntry(Cursor _cursor) {
    // Columns are found by name, so their order in SELECT * doesn't matter, but a missing column
    // throws IllegalArgumentException.
    return new ImageEntry(
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "repairTaskId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "origPath")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "enhancedPath")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "status")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "feature")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")));
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps to a long or a String, so no type converters are needed.
    return Collections.emptyList();
  }
}
