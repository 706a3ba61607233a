/*
 * Stores and reads a per-series "last watched" record in the `series_preferences` table through a
 * Room database: the season and episode ids plus their two positions, keyed by `series_id`. Writes
 * go through one insertion adapter and three reusable prepared statements, all built once in the
 * constructor and bound to the shared `__db`. Each write runs inside its own transaction. Each
 * read acquires a pooled query, walks a cursor and maps every row to a new `SeriesWatched`.
 * `updateLastWatched` only changes existing rows, so a series needs an `insertLastWatched` call
 * before any update can take effect.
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
public final class SeriesWatchedDao_Impl implements SeriesWatchedDao {
  // Shared by every statement in this class and used to open each write transaction, so all reads
  // and writes hit the same database.
  private final RoomDatabase __db;

  // The field is declared raw, but the anonymous subclass below is typed to `SeriesWatched`, so
  // `insert` binds the fields of that entity.
  private final EntityInsertionAdapter __insertionAdapterOfSeriesWatched;

  // The three `SharedSQLiteStatement` fields compile their SQL once and hand the statement out by
  // `acquire`. Each `acquire` must be matched by `release` in a `finally` block, or the statement
  // is not returned for reuse.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWatched;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWatched;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastWatched;

  public SeriesWatchedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeriesWatched = new EntityInsertionAdapter<SeriesWatched>(__db) {
      @Override
      public String createQuery() {
        // `OR REPLACE` means that a row colliding on a unique or primary key is deleted and
        // replaced instead of raising a constraint error. The six placeholders follow the column
        // list in order.
        return "INSERT OR REPLACE INTO `series_preferences`(`id`,`series_id`,`series_season`,`series_episode`,`season_position`,`episode_position`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesWatched value) {
        // Each nullable `Integer` field binds as SQL NULL when absent and as a long otherwise. A
        // missing value is stored as NULL, never as 0.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.seriesId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.seriesId);
        }
        if (value.seriesSeason == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.seriesSeason);
        }
        if (value.seriesEpisode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.seriesEpisode);
        }
        if (value.seasonPosition == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.seasonPosition);
        }
        if (value.episodePosition == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.episodePosition);
        }
      }
    };
    this.__preparedStmtOfDeleteAllWatched = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row for every series.
        final String _query = "DELETE FROM series_preferences";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWatched = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM series_preferences where series_id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastWatched = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders run season, episode, season position, episode position, then the
        // `series_id` filter. `updateLastWatched` binds indexes 1 to 5 in exactly that order.
        final String _query = "UPDATE series_preferences SET series_season = ?, series_episode= ? , season_position=? ,episode_position=?  WHERE series_id =?";
        return _query;
      }
    };
  }

  @Override
  public void insertLastWatched(final SeriesWatched selectedEpisode) {
    // The transaction makes the insert atomic. If `insert` throws, `setTransactionSuccessful` is
    // skipped and `endTransaction` rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeriesWatched.insert(selectedEpisode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWatched() {
    // The statement is acquired before the transaction begins and released only after
    // `endTransaction`, so it stays in use until the write is finished or rolled back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWatched.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned by the call but ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWatched.release(_stmt);
    }
  }

  @Override
  public void deleteWatched(final Integer seriesId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWatched.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds NULL, and `series_id = NULL` is never true in SQL, so a null argument
      // deletes nothing.
      if (seriesId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, seriesId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWatched.release(_stmt);
    }
  }

  @Override
  public void updateLastWatched(final Integer seasonId, final Integer episodeId,
      final Integer seasonPos, final Integer episodePos, final int seriesId) {
    // Any of the first four arguments may be null and is then stored as NULL. `seriesId` is a
    // primitive `int`, so the filter always has a value.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastWatched.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (seasonId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, seasonId);
      }
      _argIndex = 2;
      if (episodeId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, episodeId);
      }
      _argIndex = 3;
      if (seasonPos == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, seasonPos);
      }
      _argIndex = 4;
      if (episodePos == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, episodePos);
      }
      _argIndex = 5;
      _stmt.bindLong(_argIndex, seriesId);
      // When no row has this `series_id`, zero rows change and no row is created. Callers that
      // need a record must insert it first.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastWatched.release(_stmt);
    }
  }

  @Override
  public List<SeriesWatched> getLastWatched(final Integer seriesId) {
    // The query returns a list because this code places no limit on how many rows share a
    // `series_id`. An `INSERT OR REPLACE` only collapses rows that collide on a key.
    final String _sql = "SELECT * from series_preferences where series_id = ? ";
    // Borrows a pooled query sized for one argument. It is handed back by `release` in the
    // `finally` block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with deletes, a null id binds NULL and matches no rows, so the result is an empty list.
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, seriesId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once, before the loop. `getColumnIndexOrThrow` throws
      // `IllegalArgumentException` if the table lacks a column, instead of silently reading index
      // -1.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfSeriesSeason = _cursor.getColumnIndexOrThrow("series_season");
      final int _cursorIndexOfSeriesEpisode = _cursor.getColumnIndexOrThrow("series_episode");
      final int _cursorIndexOfSeasonPosition = _cursor.getColumnIndexOrThrow("season_position");
      final int _cursorIndexOfEpisodePosition = _cursor.getColumnIndexOrThrow("episode_position");
      // Presizes the list to the row count so it does not grow while rows are added.
      final List<SeriesWatched> _result = new ArrayList<SeriesWatched>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesWatched _item;
        _item = new SeriesWatched();
        final Integer _tmpId;
        // Checking `isNull` first keeps a stored NULL as `null`. `getInt` alone would turn it into
        // 0, which could not be told apart from a real id of 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.seriesId = _tmpSeriesId;
        final Integer _tmpSeriesSeason;
        if (_cursor.isNull(_cursorIndexOfSeriesSeason)) {
          _tmpSeriesSeason = null;
        } else {
          _tmpSeriesSeason = _cursor.getInt(_cursorIndexOfSeriesSeason);
        }
        _item.seriesSeason = _tmpSeriesSeason;
        final Integer _tmpSeriesEpisode;
        if (_cursor.isNull(_cursorIndexOfSeriesEpisode)) {
          _tmpSeriesEpisode = null;
        } else {
          _tmpSeriesEpisode = _cursor.getInt(_cursorIndexOfSeriesEpisode);
        }
        _item.seriesEpisode = _tmpSeriesEpisode;
        final Integer _tmpSeasonPosition;
        if (_cursor.isNull(_cursorIndexOfSeasonPosition)) {
          _tmpSeasonPosition = null;
        } else {
          _tmpSeasonPosition = _cursor.getInt(_cursorIndexOfSeasonPosition);
        }
        _item.seasonPosition = _tmpSeasonPosition;
        final Integer _tmpEpisodePosition;
        if (_cursor.isNull(_cursorIndexOfEpisodePosition)) {
          _tmpEpisodePosition = null;
        } else {
          _tmpEpisodePosition = _cursor.getInt(_cursorIndexOfEpisodePosition);
        }
        _item.episodePosition = _tmpEpisodePosition;
        _result.add(_item);
      }
      // When no row matches, the result is an empty list, not null.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both steps run even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SeriesWatched> getLastWatchedEpisode(final Integer series_episode) {
    // Filters on the episode column alone, across every series. Two series that share an episode
    // id both appear in the result.
    final String _sql = "SELECT * from series_preferences where series_episode = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null episode binds NULL and therefore matches nothing.
    if (series_episode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, series_episode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The row mapping is column for column the same as in `getLastWatched`, so a schema change
      // must be made in all three readers.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfSeriesSeason = _cursor.getColumnIndexOrThrow("series_season");
      final int _cursorIndexOfSeriesEpisode = _cursor.getColumnIndexOrThrow("series_episode");
      final int _cursorIndexOfSeasonPosition = _cursor.getColumnIndexOrThrow("season_position");
      final int _cursorIndexOfEpisodePosition = _cursor.getColumnIndexOrThrow("episode_position");
      final List<SeriesWatched> _result = new ArrayList<SeriesWatched>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesWatched _item;
        _item = new SeriesWatched();
        final Integer _tmpId;
        // The same null-preserving read is applied to each of the six columns.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.seriesId = _tmpSeriesId;
        final Integer _tmpSeriesSeason;
        if (_cursor.isNull(_cursorIndexOfSeriesSeason)) {
          _tmpSeriesSeason = null;
        } else {
          _tmpSeriesSeason = _cursor.getInt(_cursorIndexOfSeriesSeason);
        }
        _item.seriesSeason = _tmpSeriesSeason;
        final Integer _tmpSeriesEpisode;
        if (_cursor.isNull(_cursorIndexOfSeriesEpisode)) {
          _tmpSeriesEpisode = null;
        } else {
          _tmpSeriesEpisode = _cursor.getInt(_cursorIndexOfSeriesEpisode);
        }
        _item.seriesEpisode = _tmpSeriesEpisode;
        final Integer _tmpSeasonPosition;
        if (_cursor.isNull(_cursorIndexOfSeasonPosition)) {
          _tmpSeasonPosition = null;
        } else {
          _tmpSeasonPosition = _cursor.getInt(_cursorIndexOfSeasonPosition);
        }
        _item.seasonPosition = _tmpSeasonPosition;
        final Integer _tmpEpisodePosition;
        if (_cursor.isNull(_cursorIndexOfEpisodePosition)) {
          _tmpEpisodePosition = null;
        } else {
          _tmpEpisodePosition = _cursor.getInt(_cursorIndexOfEpisodePosition);
        }
        _item.episodePosition = _tmpEpisodePosition;
        _result.add(_item);
      }
      // An empty list comes back when no row has this episode id.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SeriesWatched> getAllWatched() {
    // Reads the whole table with no filter and no ordering, so row order is whatever SQLite
    // returns.
    final String _sql = "SELECT * from series_preferences";
    // Acquired with zero arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfSeriesSeason = _cursor.getColumnIndexOrThrow("series_season");
      final int _cursorIndexOfSeriesEpisode = _cursor.getColumnIndexOrThrow("series_episode");
      final int _cursorIndexOfSeasonPosition = _cursor.getColumnIndexOrThrow("season_position");
      final int _cursorIndexOfEpisodePosition = _cursor.getColumnIndexOrThrow("episode_position");
      // With an empty table `getCount` is 0, the loop never runs and an empty list is returned.
      final List<SeriesWatched> _result = new ArrayList<SeriesWatched>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesWatched _item;
        _item = new SeriesWatched();
        final Integer _tmpId;
        // Nullable columns map back to `null` rather than 0, matching how `bind` stored them.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.seriesId = _tmpSeriesId;
        final Integer _tmpSeriesSeason;
        if (_cursor.isNull(_cursorIndexOfSeriesSeason)) {
          _tmpSeriesSeason = null;
        } else {
          _tmpSeriesSeason = _cursor.getInt(_cursorIndexOfSeriesSeason);
        }
        _item.seriesSeason = _tmpSeriesSeason;
        final Integer _tmpSeriesEpisode;
        if (_cursor.isNull(_cursorIndexOfSeriesEpisode)) {
          _tmpSeriesEpisode = null;
        } else {
          _tmpSeriesEpisode = _cursor.getInt(_cursorIndexOfSeriesEpisode);
        }
        _item.seriesEpisode = _tmpSeriesEpisode;
        final Integer _tmpSeasonPosition;
        if (_cursor.isNull(_cursorIndexOfSeasonPosition)) {
          _tmpSeasonPosition = null;
        } else {
          _tmpSeasonPosition = _cursor.getInt(_cursorIndexOfSeasonPosition);
        }
        _item.seasonPosition = _tmpSeasonPosition;
        final Integer _tmpEpisodePosition;
        if (_cursor.isNull(_cursorIndexOfEpisodePosition)) {
          _tmpEpisodePosition = null;
        } else {
          _tmpEpisodePosition = _cursor.getInt(_cursorIndexOfEpisodePosition);
        }
        _item.episodePosition = _tmpEpisodePosition;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releasing in `finally` returns the pooled query even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
