/*
 * Implements NewMovieDao on a RoomDatabase for the new_movies table with three operations: a list
 * insert, a delete of all rows and a read of all rows. The constructor prepares the insertion
 * adapter and the shared delete statement once. insertNewMovie and deleteAllMovies each run inside
 * a transaction that commits only when setTransactionSuccessful is reached. getAllMovies copies
 * the fourteen columns of each cursor row into a new NewMovies and keeps NULL as null.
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

public final class NewMovieDao_Impl implements NewMovieDao {
  private final RoomDatabase __db;

  /**
   * Binds and executes one INSERT OR REPLACE for each NewMovies entity it is given.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNewMovies;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMovies;

  public NewMovieDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewMovies = new EntityInsertionAdapter<NewMovies>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a row that clashes on the primary key or a unique constraint overwrite
        // the stored one, so inserting the same list again does not fail. The column order fixes
        // placeholders 1 to 14 for bind.
        return "INSERT OR REPLACE INTO `new_movies`(`id`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`rating`,`rating_5based`,`added`,`is_adult`,`category_id`,`container_extension`,`custom_sid`,`direct_source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each null field becomes SQL NULL. The types differ by column: id, num and stream_id go in
      // as longs, rating_5based as a double, and every other field, rating included, as text.
      @Override
      public void bind(SupportSQLiteStatement stmt, NewMovies value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.num == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.num);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.stream_type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.stream_type);
        }
        if (value.stream_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.stream_id);
        }
        if (value.stream_icon == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.stream_icon);
        }
        if (value.rating == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.rating);
        }
        if (value.rating_5based == null) {
          stmt.bindNull(8);
        } else {
          // Example: a rating_5based of 3.5 is stored as the double 3.5 at index 8, while null
          // takes the branch above.
          stmt.bindDouble(8, value.rating_5based);
        }
        if (value.added == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.added);
        }
        if (value.is_adult == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.is_adult);
        }
        if (value.category_id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.category_id);
        }
        if (value.container_extension == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.container_extension);
        }
        if (value.custom_sid == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.custom_sid);
        }
        if (value.direct_source == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.direct_source);
        }
      }
    };
    // Parameterless DELETE that is shared across calls to deleteAllMovies.
    this.__preparedStmtOfDeleteAllMovies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM new_movies";
        return _query;
      }
    };
  }

  /**
   * The whole list is written in one transaction. If any row fails, endTransaction runs without
   * setTransactionSuccessful and every row from this call is rolled back; an empty list writes
   * nothing.
   */
  @Override
  public void insertNewMovie(List<NewMovies> selectedMovie) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewMovies.insert(selectedMovie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired first and released in finally after the transaction ends, so it goes
   * back for reuse even if the delete throws.
   */
  @Override
  public void deleteAllMovies() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMovies.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMovies.release(_stmt);
    }
  }

  /**
   * Returns every stored movie, in the order SQLite yields them, as a new list that is empty,
   * never null, when the table has no rows.
   */
  @Override
  public List<NewMovies> getAllMovies() {
    final String _sql = "SELECT * from new_movies";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name once; a missing column throws instead of being misread.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfIsAdult = _cursor.getColumnIndexOrThrow("is_adult");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final List<NewMovies> _result = new ArrayList<NewMovies>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewMovies _item;
        _item = new NewMovies();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _item.num = null;
        } else {
          _item.num = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.stream_type = _cursor.getString(_cursorIndexOfStreamType);
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _item.stream_id = null;
        } else {
          _item.stream_id = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.stream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        // rating is text on both the write and the read side, unlike rating_5based.
        _item.rating = _cursor.getString(_cursorIndexOfRating);
        // Read with getDouble to match the bindDouble used on insert; the isNull check keeps NULL
        // as null because getDouble cannot signal it.
        if (_cursor.isNull(_cursorIndexOfRating5based)) {
          _item.rating_5based = null;
        } else {
          _item.rating_5based = _cursor.getDouble(_cursorIndexOfRating5based);
        }
        _item.added = _cursor.getString(_cursorIndexOfAdded);
        _item.is_adult = _cursor.getString(_cursorIndexOfIsAdult);
        _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.container_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.custom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.direct_source = _cursor.getString(_cursorIndexOfDirectSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including a throw while
      // rows are mapped.
      _cursor.close();
      _statement.release();
    }
  }
}
