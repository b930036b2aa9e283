/*
 * Implements RoomCustomDao on top of a RoomDatabase with two read-only queries on table eyu that
 * keep rows whose scd_kind contains the given text, turning each row into a RoomOneEntity. Both
 * methods follow the same steps: acquire a pooled RoomSQLiteQuery, bind the one argument as NULL
 * or a string, check the transaction state, run the query, look up column indexes once, then walk
 * the cursor building entities. Both finish by closing the cursor and releasing the statement. The
 * database handle passed to the constructor is the only shared state.
 */
package com.teldalin.model_adapter.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.teldalin.model_adapter.room.entity.RoomOneEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomCustomDao_Impl implements RoomCustomDao {
  // Set once in the constructor and used by both queries; the class keeps no other state.
  private final RoomDatabase db;

  public RoomCustomDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  // Reports no type converters, since every column is read straight from the cursor as an int or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<RoomOneEntity> getRussianArticle(String type) {
    // Matches rows whose scd_kind contains type anywhere. A % or _ inside the argument still
    // acts as a wildcard. ORDER BY RANDOM() with limit 2 returns at most two rows, picked afresh
    // on each call.
    final String _sql = "SELECT * FROM eyu WHERE scd_kind LIKE '%'||?||'%' ORDER BY RANDOM() limit 2";
    // Takes a statement from Room's pool with one argument slot; the finally block must release it
    // or it is not returned to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds SQL NULL, so '%'||NULL||'%' is NULL, LIKE never matches, and the method
    // returns an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Throws if this blocking query runs inside a suspending (coroutine) transaction.
    db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Indexes are found by name once, before the loop; a missing column throws here, before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfFstKind = CursorUtil.getColumnIndexOrThrow(_cursor, "fst_kind");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfScdKind = CursorUtil.getColumnIndexOrThrow(_cursor, "scd_kind");
      final int _cursorIndexOfCont = CursorUtil.getColumnIndexOrThrow(_cursor, "cont");
      // getCount only presizes the list; for this query it is at most 2.
      final List<RoomOneEntity> _result = new ArrayList<RoomOneEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomOneEntity _item;
        final int _tmpId;
        // id and status are primitives, so they get no isNull check, unlike the String columns
        // below.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCreate_time;
        // The isNull check turns SQL NULL into Java null explicitly instead of relying on
        // getString's behaviour for NULL.
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpFst_kind;
        if (_cursor.isNull(_cursorIndexOfFstKind)) {
          _tmpFst_kind = null;
        } else {
          _tmpFst_kind = _cursor.getString(_cursorIndexOfFstKind);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpScd_kind;
        if (_cursor.isNull(_cursorIndexOfScdKind)) {
          _tmpScd_kind = null;
        } else {
          _tmpScd_kind = _cursor.getString(_cursorIndexOfScdKind);
        }
        final String _tmpCont;
        if (_cursor.isNull(_cursorIndexOfCont)) {
          _tmpCont = null;
        } else {
          _tmpCont = _cursor.getString(_cursorIndexOfCont);
        }
        // Argument order must match RoomOneEntity's constructor: id, create_time, status, url,
        // fst_kind, title, scd_kind, cont.
        _item = new RoomOneEntity(_tmpId,_tmpCreate_time,_tmpStatus,_tmpUrl,_tmpFst_kind,_tmpTitle,_tmpScd_kind,_tmpCont);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same filter as getRussianArticle but has no ORDER BY or LIMIT, so it returns every
  // matching row in SQLite's own order. For example, type "ab" matches scd_kind "xaby" and also
  // "AB", since SQLite's LIKE ignores ASCII case by default.
  @Override
  public List<RoomOneEntity> getAllArticle(String type) {
    final String _sql = "select * from eyu WHERE scd_kind LIKE '%'||?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As above, a null type matches no rows and yields an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfFstKind = CursorUtil.getColumnIndexOrThrow(_cursor, "fst_kind");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfScdKind = CursorUtil.getColumnIndexOrThrow(_cursor, "scd_kind");
      final int _cursorIndexOfCont = CursorUtil.getColumnIndexOrThrow(_cursor, "cont");
      // With no limit, the list grows with the number of matching rows in eyu.
      final List<RoomOneEntity> _result = new ArrayList<RoomOneEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomOneEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpFst_kind;
        if (_cursor.isNull(_cursorIndexOfFstKind)) {
          _tmpFst_kind = null;
        } else {
          _tmpFst_kind = _cursor.getString(_cursorIndexOfFstKind);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpScd_kind;
        if (_cursor.isNull(_cursorIndexOfScdKind)) {
          _tmpScd_kind = null;
        } else {
          _tmpScd_kind = _cursor.getString(_cursorIndexOfScdKind);
        }
        final String _tmpCont;
        if (_cursor.isNull(_cursorIndexOfCont)) {
          _tmpCont = null;
        } else {
          _tmpCont = _cursor.getString(_cursorIndexOfCont);
        }
        _item = new RoomOneEntity(_tmpId,_tmpCreate_time,_tmpStatus,_tmpUrl,_tmpFst_kind,_tmpTitle,_tmpScd_kind,_tmpCont);
        _result.add(_item);
      }
      // Holds one entity per matching row, or is empty when nothing matched.
      return _result;
    } finally {
      // Closes the cursor and returns the statement to the pool, whether the method returns
      // normally or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
