/*
 * Implements AdDao by binding entity fields to SQL parameters and reading cursor columns back into
 * AdEntry and AdRecord objects. Each write method goes through an adapter built once in the
 * constructor and runs inside its own transaction, which is marked successful only after the
 * statement finishes, so an exception rolls it back. Each read acquires a pooled RoomSQLiteQuery,
 * binds its arguments by 1-based index, maps the first or every cursor row, and closes the cursor
 * and releases the statement in a finally block. The AdEntry slot is flattened into four nullable
 * columns on write and rebuilt from them on read.
 */
package com.seldeno.adlibrary.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldeno.adlibrary.bean.AdEntry;
import com.seldeno.adlibrary.bean.AdRecord;
import com.seldeno.adlibrary.bean.AdSlotInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdDaoImpl implements AdDao {
  // Shared by every adapter and query; it supplies both the transactions and the cursor queries.
  private final RoomDatabase __database;

  private final EntityInsertionAdapter __adRecordInsertAdapter;

  // Updates the AdStat row whose row_id equals the record's row id; used by updateAdStat.
  private final EntityDeletionOrUpdateAdapter __adStatRecordUpdateAdapter;

  // Inserts or replaces an AdStat row from an AdRecord; used by insertAdStat.
  private final EntityInsertionAdapter __adStatRecordInsertAdapter;

  // Works on AdEntry and the AggAd table, updating the row matched by row_id; used by updateAds.
  private final EntityDeletionOrUpdateAdapter __adRecordUpdateAdapter;

  private final SharedSQLiteStatement __deleteAdsStatement;

  // Builds every adapter and statement once, all tied to the same database that the query methods
  // use.
  public AdDaoImpl(RoomDatabase __db) {
    this.__database = __db;
    this.__adRecordInsertAdapter = new EntityInsertionAdapter<AdEntry>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, AdEntry value) {
        stmt.bindLong(1, value.getRowId());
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
        stmt.bindLong(4, value.getShowCount());
        final int _tmp;
        _tmp = value.isClick() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final AdSlotInfo _tmpSlot;
        _tmpSlot = value.getSlot();
        if (_tmpSlot != null) {
          stmt.bindLong(6, _tmpSlot.getPriority());
          stmt.bindLong(7, _tmpSlot.getType());
          if (_tmpSlot.getCode() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpSlot.getCode());
          }
          stmt.bindLong(9, _tmpSlot.getPosition());
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AggAd`(`row_id`,`title`,`description`,`show_count`,`click`,`source`,`type`,`adsCode`,`requestLimitNum`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    this.__adStatRecordInsertAdapter = new EntityInsertionAdapter<AdRecord>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, AdRecord value) {
        // A row id of 0 is turned into NULL by nullif in the query, so SQLite assigns a fresh
        // auto-increment id; any other value is stored as given.
        stmt.bindLong(1, value.getRowId());
        if (value.getAdsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdsId());
        }
        // AdRecord fields land in differently named columns: clickCount in source, expireTime in
        // requestNum, status in showNum, showCount in requestTimes and sortIndex in
        // requestFailNum.
        stmt.bindLong(3, value.getClickCount());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getExpireTime());
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getShowCount());
        stmt.bindLong(8, value.getSortIndex());
      }

      @Override
      public String createQuery() {
        // With OR REPLACE and the unique index on adsId, inserting a record whose adsId already
        // exists deletes the old row first; e.g. an existing row 3 with the same adsId and a new
        // rowId of 0 leaves one row with a new, higher id.
        return "INSERT OR REPLACE INTO `AdStat`(`row_id`,`adsId`,`source`,`type`,`requestNum`,`showNum`,`requestTimes`,`requestFailNum`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }
    };
    this.__adRecordUpdateAdapter = new EntityDeletionOrUpdateAdapter<AdEntry>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, AdEntry value) {
        // Parameter positions follow the column list in createQuery: row_id, title, description,
        // show_count, click, then the four slot columns.
        stmt.bindLong(1, value.getRowId());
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
        stmt.bindLong(4, value.getShowCount());
        final int _tmp;
        // click is stored as 1 for true and 0 for false, which is what the click = 1 test in
        // findAd expects.
        _tmp = value.isClick() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final AdSlotInfo _tmpSlot;
        _tmpSlot = value.getSlot();
        // A null slot writes NULL into all four slot columns, and the readers treat that all-NULL
        // pattern as no slot.
        if (_tmpSlot != null) {
          // Slot priority goes to source and slot position to requestLimitNum, the same mapping
          // the readers apply.
          stmt.bindLong(6, _tmpSlot.getPriority());
          stmt.bindLong(7, _tmpSlot.getType());
          if (_tmpSlot.getCode() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpSlot.getCode());
          }
          stmt.bindLong(9, _tmpSlot.getPosition());
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        // Parameter 10 feeds the WHERE clause, so the row updated is the one holding the entity's
        // current row id.
        stmt.bindLong(10, value.getRowId());
      }

      @Override
      public String createQuery() {
        // An entry whose row_id is not in the table changes nothing; OR REPLACE lets an update
        // that collides with another row's title and description replace that row instead of
        // failing.
        return "UPDATE OR REPLACE `AggAd` SET `row_id` = ?,`title` = ?,`description` = ?,`show_count` = ?,`click` = ?,`source` = ?,`type` = ?,`adsCode` = ?,`requestLimitNum` = ? WHERE `row_id` = ?";
      }
    };
    this.__adStatRecordUpdateAdapter = new EntityDeletionOrUpdateAdapter<AdRecord>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, AdRecord value) {
        stmt.bindLong(1, value.getRowId());
        if (value.getAdsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdsId());
        }
        stmt.bindLong(3, value.getClickCount());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getExpireTime());
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getShowCount());
        stmt.bindLong(8, value.getSortIndex());
        // Parameter 9 selects the row to update by row_id.
        stmt.bindLong(9, value.getRowId());
      }

      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `AdStat` SET `row_id` = ?,`adsId` = ?,`source` = ?,`type` = ?,`requestNum` = ?,`showNum` = ?,`requestTimes` = ?,`requestFailNum` = ? WHERE `row_id` = ?";
      }
    };
    this.__deleteAdsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AggAd";
        return _query;
      }
    };
  }

  @Override
  public void insertAdStat(AdRecord adRecord) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __database.beginTransaction();
    try {
      __adStatRecordInsertAdapter.insert(adRecord);
      __database.setTransactionSuccessful();
    } finally {
      __database.endTransaction();
    }
  }

  @Override
  public void updateAdStat(AdRecord adRecord) {
    __database.beginTransaction();
    try {
      // The match is by row_id only, so a record that was never inserted, or was built with row id
      // 0, updates nothing.
      __adStatRecordUpdateAdapter.handle(adRecord);
      __database.setTransactionSuccessful();
    } finally {
      __database.endTransaction();
    }
  }

  @Override
  public void updateAds(List<AdEntry> adEntryList) {
    __database.beginTransaction();
    try {
      // Each entry is bound and executed in turn inside one transaction, so a failure on any entry
      // rolls back the whole batch.
      __adRecordUpdateAdapter.handleMultiple(adEntryList);
      __database.setTransactionSuccessful();
    } finally {
      __database.endTransaction();
    }
  }

  @Override
  public List<AdEntry> findPopularAds() {
    // Reads every AggAd row with show_count of at least 5; an empty result gives an empty list,
    // not null.
    final String _sql = "SELECT * FROM AggAd WHERE show_count >= 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __database.query(_statement);
    try {
      // Column indexes are resolved by name once before the loop; getColumnIndexOrThrow fails at
      // once if a column is absent.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("row_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfShowCount = _cursor.getColumnIndexOrThrow("show_count");
      final int _cursorIndexOfClick = _cursor.getColumnIndexOrThrow("click");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAdsCode = _cursor.getColumnIndexOrThrow("adsCode");
      final int _cursorIndexOfRequestLimitNum = _cursor.getColumnIndexOrThrow("requestLimitNum");
      // getCount only sizes the list up front.
      final List<AdEntry> _result = new ArrayList<AdEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdSlotInfo _tmpSlot;
        // A slot is rebuilt when at least one of its four columns is non-NULL, so a row written
        // with a null slot reads back with a null slot.
        if (! (_cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfAdsCode) && _cursor.isNull(_cursorIndexOfRequestLimitNum))) {
          _tmpSlot = new AdSlotInfo();
          _tmpSlot.setPriority(_cursor.getInt(_cursorIndexOfSource));
          _tmpSlot.setType(_cursor.getInt(_cursorIndexOfType));
          _tmpSlot.setCode(_cursor.getString(_cursorIndexOfAdsCode));
          _tmpSlot.setPosition(_cursor.getInt(_cursorIndexOfRequestLimitNum));
        }  else  {
          _tmpSlot = null;
        }
        final AdEntry _item = new AdEntry(_tmpSlot);
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setShowCount(_cursor.getInt(_cursorIndexOfShowCount));
        final boolean _tmpClick;
        // Any nonzero click value reads as true.
        _tmpClick = _cursor.getInt(_cursorIndexOfClick) != 0;
        _item.setClick(_tmpClick);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, on normal return and on
      // exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AdEntry findAd(String title, String desc) {
    // Returns the first AggAd row with exactly this title and description that has been shown at
    // least 5 times or clicked, else null.
    final String _sql = "SELECT * FROM AggAd WHERE title = ? AND description = ? AND (show_count >= 5 OR click = 1) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and title = NULL is never true, so a null title or
    // description always yields null.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (desc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, desc);
    }
    final Cursor _cursor = __database.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("row_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfShowCount = _cursor.getColumnIndexOrThrow("show_count");
      final int _cursorIndexOfClick = _cursor.getColumnIndexOrThrow("click");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAdsCode = _cursor.getColumnIndexOrThrow("adsCode");
      final int _cursorIndexOfRequestLimitNum = _cursor.getColumnIndexOrThrow("requestLimitNum");
      final AdEntry _result;
      // The unique index on title and description allows at most one matching row for non-null
      // arguments, so taking the first row loses nothing.
      if(_cursor.moveToFirst()) {
        final AdSlotInfo _tmpSlot;
        if (! (_cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfAdsCode) && _cursor.isNull(_cursorIndexOfRequestLimitNum))) {
          _tmpSlot = new AdSlotInfo();
          _tmpSlot.setPriority(_cursor.getInt(_cursorIndexOfSource));
          _tmpSlot.setType(_cursor.getInt(_cursorIndexOfType));
          _tmpSlot.setCode(_cursor.getString(_cursorIndexOfAdsCode));
          _tmpSlot.setPosition(_cursor.getInt(_cursorIndexOfRequestLimitNum));
        }  else  {
          _tmpSlot = null;
        }
        _result = new AdEntry(_tmpSlot);
        _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setShowCount(_cursor.getInt(_cursorIndexOfShowCount));
        final boolean _tmpClick;
        _tmpClick = _cursor.getInt(_cursorIndexOfClick) != 0;
        _result.setClick(_tmpClick);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getShowCount(String title, String desc) {
    // Reads show_count without the five-show or click conditions that findAd applies.
    final String _sql = "SELECT show_count FROM AggAd WHERE title = ? AND description = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (desc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, desc);
    }
    final Cursor _cursor = __database.query(_statement);
    try {
      final int _result;
      // With no matching row the result is 0, the same as a stored count of 0, so callers cannot
      // tell the two apart; a null title or description also gives 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AdRecord findAdStat(String adsId) {
    // adsId is unique in AdStat, so at most one row matches; a null adsId matches nothing and the
    // method returns null.
    final String _sql = "SELECT * FROM AdStat WHERE adsId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (adsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adsId);
    }
    final Cursor _cursor = __database.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("row_id");
      final int _cursorIndexOfAdsId = _cursor.getColumnIndexOrThrow("adsId");
      // Reads back the same column-to-field mapping that the AdStat adapters write, e.g. the
      // source column fills clickCount.
      final int _cursorIndexOfClickCount = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfExpireTime = _cursor.getColumnIndexOrThrow("requestNum");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("showNum");
      final int _cursorIndexOfShowCount = _cursor.getColumnIndexOrThrow("requestTimes");
      final int _cursorIndexOfSortIndex = _cursor.getColumnIndexOrThrow("requestFailNum");
      final AdRecord _result;
      if(_cursor.moveToFirst()) {
        _result = new AdRecord();
        _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        _result.setAdsId(_cursor.getString(_cursorIndexOfAdsId));
        _result.setClickCount(_cursor.getInt(_cursorIndexOfClickCount));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setExpireTime(_cursor.getInt(_cursorIndexOfExpireTime));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setShowCount(_cursor.getInt(_cursorIndexOfShowCount));
        _result.setSortIndex(_cursor.getInt(_cursorIndexOfSortIndex));
      } else {
        // No matching row yields null rather than an empty record.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
