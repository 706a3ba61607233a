/*
 * Implements DemandRequestDao with prepared SQL against the demand_request table. The constructor
 * builds the insert adapter and the delete statement once, and later calls reuse them. Each write
 * runs in its own transaction. The read maps every cursor row into a new DemandRequest.
 */
package com.zenvirio.tv.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DemandRequestDao_Impl implements DemandRequestDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDemandRequest;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDemand;

  public DemandRequestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row whose id matches an existing one replaces it instead of
    // failing; inserting id 7 twice leaves one row holding the second call's values.
    this.__insertionAdapterOfDemandRequest = new EntityInsertionAdapter<DemandRequest>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `demand_request`(`id`,`request_count`,`request_date`,`movie_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DemandRequest value) {
        // Each nullable field binds as SQL NULL instead of being unboxed, which would throw
        // NullPointerException. Placeholders 1 to 4 follow the order of the column list.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.request_count == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.request_count);
        }
        if (value.request_date == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.request_date);
        }
        if (value.movie_name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.movie_name);
        }
      }
    };
    this.__preparedStmtOfDeleteAllDemand = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM demand_request";
      }
    };
  }

  @Override
  public void inserDemandRequest(DemandRequest selectedMovies) {
    // setTransactionSuccessful must run before endTransaction for the insert to commit. If insert
    // throws, finally ends the transaction without that mark and the insert is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDemandRequest.insert(selectedMovies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDemand() {
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so later calls can reuse it even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDemand.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDemand.release(_stmt);
    }
  }

  @Override
  public List<DemandRequest> getDemandRequest() {
    final String _sql = "SELECT * from demand_request ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRequestCount = _cursor.getColumnIndexOrThrow("request_count");
      final int _cursorIndexOfRequestDate = _cursor.getColumnIndexOrThrow("request_date");
      final int _cursorIndexOfMovieName = _cursor.getColumnIndexOrThrow("movie_name");
      // Capacity is preset from the row count; an empty table yields an empty list, never null.
      final List<DemandRequest> _result = new ArrayList<DemandRequest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DemandRequest _item;
        _item = new DemandRequest();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRequestCount)) {
          _item.request_count = null;
        } else {
          _item.request_count = _cursor.getInt(_cursorIndexOfRequestCount);
        }
        if (_cursor.isNull(_cursorIndexOfRequestDate)) {
          _item.request_date = null;
        } else {
          _item.request_date = _cursor.getInt(_cursorIndexOfRequestDate);
        }
        // getString returns null for a NULL text column, so this field needs no isNull check,
        // unlike the Integer fields above.
        _item.movie_name = _cursor.getString(_cursorIndexOfMovieName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
