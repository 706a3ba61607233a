/*
 * Implements FavoriteShowDao on a RoomDatabase for the favorite_show table, with one
 * insert-or-replace, two deletes (by seriesId and all rows) and two reads (by seriesId and all
 * rows). The constructor builds the insertion adapter and the two shared delete statements once.
 * Each write method borrows its statement, runs it inside a transaction and releases it
 * afterwards. Each read binds its arguments into a pooled RoomSQLiteQuery, walks the cursor and
 * copies the sixteen columns of each row into a new FavoriteShow, keeping SQL NULL as null in
 * boxed number fields. Cursor and query are closed and released in finally blocks.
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

public final class FavoriteShowDao_Impl implements FavoriteShowDao {
  /**
   * Database that the adapter and statements below are bound to; every transaction and query in
   * this class goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Binds and executes one INSERT OR REPLACE for each FavoriteShow passed to insert; it is created
   * as an adapter typed for FavoriteShow in the constructor.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFavoriteShow;

  /**
   * Compiled once and reused by deleteFavoriteShow; a caller must acquire it before binding and
   * release it afterwards so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteShow;

  /**
   * Reused by deleteAllShow; the statement has no placeholders, so nothing is bound before it
   * runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShow;

  public FavoriteShowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteShow = new EntityInsertionAdapter<FavoriteShow>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: if the new row clashes with a stored one on the primary key or a unique
        // constraint, the old row is removed and the new one inserted, so the insert does not
        // fail. The column order here fixes the placeholder indexes 1 to 16 that bind uses.
        return "INSERT OR REPLACE INTO `favorite_show`(`id`,`seriesId`,`title`,`seasonNum`,`catId`,`cover`,`coverBig`,`genre`,`plot`,`cast`,`rating`,`director`,`releaseDate`,`tmdbId`,`backdropPath`,`youtubeTrailer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each field to its placeholder by position. A null field becomes SQL NULL instead of
      // failing on unboxing; numbers go in as longs and text as strings. Adding a column means
      // changing the column list, the placeholder count and this method together.
      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteShow value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          // Example: an id of 42 is bound as the long 42 at index 1, while a null id takes the
          // branch above and stores NULL.
          stmt.bindLong(1, value.id);
        }
        if (value.seriesId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.seriesId);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.seasonNum == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.seasonNum);
        }
        if (value.catId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.catId);
        }
        if (value.cover == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cover);
        }
        if (value.coverBig == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.coverBig);
        }
        if (value.genre == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.genre);
        }
        if (value.plot == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.plot);
        }
        if (value.cast == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.cast);
        }
        if (value.rating == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.rating);
        }
        if (value.director == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.director);
        }
        if (value.releaseDate == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.releaseDate);
        }
        if (value.tmdbId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.tmdbId);
        }
        if (value.backdropPath == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.backdropPath);
        }
        if (value.youtubeTrailer == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.youtubeTrailer);
        }
      }
    };
    // Deletes every row with the bound seriesId, so rows that share a seriesId go together; the
    // single placeholder is bound in deleteFavoriteShow.
    this.__preparedStmtOfDeleteFavoriteShow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_show where seriesId=? ";
        return _query;
      }
    };
    // Removes every row of favorite_show while the table itself stays.
    this.__preparedStmtOfDeleteAllShow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_show";
        return _query;
      }
    };
  }

  /**
   * The insert runs inside a transaction. If it throws, setTransactionSuccessful is skipped and
   * endTransaction rolls the write back, so no partial row is committed.
   */
  @Override
  public void insertFavoriteShow(FavoriteShow selectedShow) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteShow.insert(selectedShow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the favorites whose seriesId equals the argument. A null argument binds NULL, and
   * because seriesId=NULL is never true in SQL, that call deletes nothing.
   */
  @Override
  public void deleteFavoriteShow(Integer seriesId) {
    // Acquired before the transaction starts and released in finally after it ends, so the shared
    // statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoriteShow.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (seriesId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, seriesId);
      }
      // The count of affected rows is not used, so deleting a series that has no favorites raises
      // no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFavoriteShow.release(_stmt);
    }
  }

  /**
   * Clears the table in one transaction with the parameterless shared statement; on an empty table
   * it affects zero rows.
   */
  @Override
  public void deleteAllShow() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllShow.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllShow.release(_stmt);
    }
  }

  /**
   * Returns every favorite with the given seriesId in the order SQLite yields them; with no match
   * the list is empty, never null.
   */
  @Override
  public List<FavoriteShow> getFavoriteShow(int seriesId) {
    final String _sql = "SELECT * from favorite_show where seriesId =?";
    // Takes a pooled query sized for one argument, which must be released; the finally below does
    // that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // seriesId is a primitive int here, so it is always bound as a number and never as NULL.
    _statement.bindLong(_argIndex, seriesId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("seriesId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSeasonNum = _cursor.getColumnIndexOrThrow("seasonNum");
      final int _cursorIndexOfCatId = _cursor.getColumnIndexOrThrow("catId");
      final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
      final int _cursorIndexOfCoverBig = _cursor.getColumnIndexOrThrow("coverBig");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfTmdbId = _cursor.getColumnIndexOrThrow("tmdbId");
      final int _cursorIndexOfBackdropPath = _cursor.getColumnIndexOrThrow("backdropPath");
      final int _cursorIndexOfYoutubeTrailer = _cursor.getColumnIndexOrThrow("youtubeTrailer");
      // Sized to the row count so the list does not grow while the rows are copied.
      final List<FavoriteShow> _result = new ArrayList<FavoriteShow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteShow _item;
        _item = new FavoriteShow();
        // getInt cannot tell NULL apart from a number, so isNull is checked first and a NULL id
        // stays null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _item.seriesId = null;
        } else {
          _item.seriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        // Text columns are read directly because getString returns null for SQL NULL, so they need
        // no isNull check.
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        if (_cursor.isNull(_cursorIndexOfSeasonNum)) {
          _item.seasonNum = null;
        } else {
          _item.seasonNum = _cursor.getInt(_cursorIndexOfSeasonNum);
        }
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _item.catId = null;
        } else {
          _item.catId = _cursor.getInt(_cursorIndexOfCatId);
        }
        _item.cover = _cursor.getString(_cursorIndexOfCover);
        _item.coverBig = _cursor.getString(_cursorIndexOfCoverBig);
        _item.genre = _cursor.getString(_cursorIndexOfGenre);
        _item.plot = _cursor.getString(_cursorIndexOfPlot);
        _item.cast = _cursor.getString(_cursorIndexOfCast);
        // rating is read as an int, matching the bindLong used when it is inserted.
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _item.rating = null;
        } else {
          _item.rating = _cursor.getInt(_cursorIndexOfRating);
        }
        _item.director = _cursor.getString(_cursorIndexOfDirector);
        _item.releaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        if (_cursor.isNull(_cursorIndexOfTmdbId)) {
          _item.tmdbId = null;
        } else {
          _item.tmdbId = _cursor.getInt(_cursorIndexOfTmdbId);
        }
        _item.backdropPath = _cursor.getString(_cursorIndexOfBackdropPath);
        _item.youtubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including a throw while a row
      // is mapped.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same row mapping as getFavoriteShow with no WHERE clause, so every favorite comes
   * back; an empty table gives an empty list.
   */
  @Override
  public List<FavoriteShow> getAllFavoriteShow() {
    final String _sql = "SELECT * from favorite_show ";
    // Zero arguments, since this query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("seriesId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSeasonNum = _cursor.getColumnIndexOrThrow("seasonNum");
      final int _cursorIndexOfCatId = _cursor.getColumnIndexOrThrow("catId");
      final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
      final int _cursorIndexOfCoverBig = _cursor.getColumnIndexOrThrow("coverBig");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfTmdbId = _cursor.getColumnIndexOrThrow("tmdbId");
      final int _cursorIndexOfBackdropPath = _cursor.getColumnIndexOrThrow("backdropPath");
      final int _cursorIndexOfYoutubeTrailer = _cursor.getColumnIndexOrThrow("youtubeTrailer");
      final List<FavoriteShow> _result = new ArrayList<FavoriteShow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteShow _item;
        _item = new FavoriteShow();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _item.seriesId = null;
        } else {
          _item.seriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        if (_cursor.isNull(_cursorIndexOfSeasonNum)) {
          _item.seasonNum = null;
        } else {
          _item.seasonNum = _cursor.getInt(_cursorIndexOfSeasonNum);
        }
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _item.catId = null;
        } else {
          _item.catId = _cursor.getInt(_cursorIndexOfCatId);
        }
        _item.cover = _cursor.getString(_cursorIndexOfCover);
        _item.coverBig = _cursor.getString(_cursorIndexOfCoverBig);
        _item.genre = _cursor.getString(_cursorIndexOfGenre);
        _item.plot = _cursor.getString(_cursorIndexOfPlot);
        _item.cast = _cursor.getString(_cursorIndexOfCast);
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _item.rating = null;
        } else {
          _item.rating = _cursor.getInt(_cursorIndexOfRating);
        }
        _item.director = _cursor.getString(_cursorIndexOfDirector);
        _item.releaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        if (_cursor.isNull(_cursorIndexOfTmdbId)) {
          _item.tmdbId = null;
        } else {
          _item.tmdbId = _cursor.getInt(_cursorIndexOfTmdbId);
        }
        _item.backdropPath = _cursor.getString(_cursorIndexOfBackdropPath);
        _item.youtubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
