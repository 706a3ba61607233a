/*
 * Implements FavoriteChannelDao with SQL against the favorite_channels table through one
 * RoomDatabase. The constructor builds one insert adapter and two reusable delete statements, and
 * each write runs in its own transaction. The three reads share the same mapping from row to
 * FavoriteChannel and differ only in their WHERE clause and bound argument. Both filtered reads
 * and the filtered delete match on the channelSource column, whatever their parameter names say.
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
public final class FavoriteChannelDao_Impl implements FavoriteChannelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFavoriteChannel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteChannel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChannel;

  public FavoriteChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a channel whose id already exists overwrites that row, so adding a
    // favorite again updates its name and icon instead of raising a constraint error.
    this.__insertionAdapterOfFavoriteChannel = new EntityInsertionAdapter<FavoriteChannel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favorite_channels`(`id`,`channelSource`,`channelName`,`channelIcon`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteChannel value) {
        // Null boxed fields bind as SQL NULL. The four placeholders follow the column list, so
        // reordering the list means the bind indexes must change too.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.channelSource == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.channelSource);
        }
        if (value.channelName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.channelName);
        }
        if (value.channelIcon == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.channelIcon);
        }
      }
    };
    // Removes every favorite with the given channelSource, not a single row; for example, an
    // argument of 2 deletes all rows whose channelSource is 2.
    this.__preparedStmtOfDeleteFavoriteChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM favorite_channels where channelSource=? ";
      }
    };
    this.__preparedStmtOfDeleteAllChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM favorite_channels";
      }
    };
  }

  @Override
  public void insertFavoriteChannel(FavoriteChannel selectedMovie) {
    // The insert commits only if setTransactionSuccessful runs before endTransaction; an exception
    // from insert skips that call and the row is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteChannel.insert(selectedMovie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The argument is compared with channelSource. A null argument binds NULL, and since
  // channelSource = NULL is never true in SQL, nothing is deleted.
  @Override
  public void deleteFavoriteChannel(Integer movie_source) {
    // Acquired before the transaction and released in finally after it ends, so the statement is
    // returned for reuse even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoriteChannel.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (movie_source == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, movie_source);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFavoriteChannel.release(_stmt);
    }
  }

  @Override
  public void deleteAllChannel() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChannel.acquire();
    __db.beginTransaction();
    try {
      // Clears the whole table in one statement, which is committed only if it completes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChannel.release(_stmt);
    }
  }

  @Override
  public List<FavoriteChannel> getFavoriteChannel(Integer channelSource) {
    final String _sql = "SELECT * from favorite_channels where channelSource =? ";
    // The second argument is the number of placeholders, one here, matching the single bind below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row, so the result is an empty list.
    if (channelSource == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, channelSource);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name, so the loop does not depend on column order; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChannelSource = _cursor.getColumnIndexOrThrow("channelSource");
      final int _cursorIndexOfChannelName = _cursor.getColumnIndexOrThrow("channelName");
      final int _cursorIndexOfChannelIcon = _cursor.getColumnIndexOrThrow("channelIcon");
      // Sized from the row count; when nothing matches, the list is empty, never null.
      final List<FavoriteChannel> _result = new ArrayList<FavoriteChannel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteChannel _item;
        _item = new FavoriteChannel();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfChannelSource)) {
          _item.channelSource = null;
        } else {
          _item.channelSource = _cursor.getInt(_cursorIndexOfChannelSource);
        }
        // Text columns come back as null for SQL NULL, so they need no isNull check, unlike the
        // integer columns.
        _item.channelName = _cursor.getString(_cursorIndexOfChannelName);
        _item.channelIcon = _cursor.getString(_cursorIndexOfChannelIcon);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, also when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavoriteChannel> getAllChannel() {
    // No WHERE clause and no placeholders, so every favorite channel is returned.
    final String _sql = "SELECT * from favorite_channels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChannelSource = _cursor.getColumnIndexOrThrow("channelSource");
      final int _cursorIndexOfChannelName = _cursor.getColumnIndexOrThrow("channelName");
      final int _cursorIndexOfChannelIcon = _cursor.getColumnIndexOrThrow("channelIcon");
      final List<FavoriteChannel> _result = new ArrayList<FavoriteChannel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteChannel _item;
        _item = new FavoriteChannel();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfChannelSource)) {
          _item.channelSource = null;
        } else {
          _item.channelSource = _cursor.getInt(_cursorIndexOfChannelSource);
        }
        _item.channelName = _cursor.getString(_cursorIndexOfChannelName);
        _item.channelIcon = _cursor.getString(_cursorIndexOfChannelIcon);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same SQL and mapping as getFavoriteChannel, but the argument binds as text instead of an
  // integer.
  @Override
  public List<FavoriteChannel> getChannelById(String channelSource) {
    final String _sql = "SELECT * from favorite_channels where channelSource =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelSource == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelSource);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChannelSource = _cursor.getColumnIndexOrThrow("channelSource");
      final int _cursorIndexOfChannelName = _cursor.getColumnIndexOrThrow("channelName");
      final int _cursorIndexOfChannelIcon = _cursor.getColumnIndexOrThrow("channelIcon");
      final List<FavoriteChannel> _result = new ArrayList<FavoriteChannel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteChannel _item;
        _item = new FavoriteChannel();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfChannelSource)) {
          _item.channelSource = null;
        } else {
          _item.channelSource = _cursor.getInt(_cursorIndexOfChannelSource);
        }
        _item.channelName = _cursor.getString(_cursorIndexOfChannelName);
        _item.channelIcon = _cursor.getString(_cursorIndexOfChannelIcon);
        _result.add(_item);
      }
      // Rows come in whatever order SQLite returns them, since the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
