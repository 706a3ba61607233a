/*
 * Stores and reads favorite-movie rows in the favorite_movie table through Room's RoomDatabase.
 * The constructor builds one insert adapter and three reusable delete statements a single time.
 * Each write method later borrows one of them, binds its arguments and runs it inside a
 * transaction that commits only if no exception escapes. The four read methods each borrow a
 * pooled query, walk the resulting cursor and copy all nineteen columns into new FavoriteMovies
 * objects, checking integer columns so that SQL NULL stays a null Integer. Cursors, pooled queries
 * and borrowed statements are all handed back in finally blocks, so a failure part-way through
 * still frees them.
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

/**
 * Maps FavoriteMovies fields to SQL by hand. The column order in the insert text, the bind indices
 * and the cursor column names must stay in step with each other and with the table, or values land
 * in the wrong columns or a read throws.
 */
@SuppressWarnings("unchecked")
public final class FavoriteMovieDao_Impl implements FavoriteMovieDao {
  /**
   * Database that every statement and query runs against; it also owns the transactions that the
   * write methods open and close.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and rebinds it for each object passed to
   * insertFavoriteMovie.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFavoriteMovies;

  /**
   * Reusable delete-by-movie_source statement; each use must pair acquire with release so the
   * cached compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteMovie;

  /**
   * Reusable statement that empties the whole table; it has no placeholders.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMovies;

  /**
   * Reusable delete-by-media_type statement, bound in deleteMoviesByType.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMoviesByType;

  /**
   * Only creates the statement holders. Their SQL comes from createQuery, which is consulted when
   * a statement is first acquired, so no database work happens here.
   */
  public FavoriteMovieDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteMovies = new EntityInsertionAdapter<FavoriteMovies>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that clashes with a uniqueness constraint removes the
        // conflicting row and writes the new one instead of throwing, so re-saving a clashing row
        // overwrites it. The nineteen columns line up one-to-one with the nineteen placeholders.
        return "INSERT OR REPLACE INTO `favorite_movie`(`id`,`movie_id`,`movie_title`,`movie_imdb`,`movie_source`,`movie_year`,`movie_rating`,`movie_runtime`,`movie_genre`,`movie_description`,`movie_poster`,`movie_back`,`director`,`extension`,`subtitle`,`media_type`,`cast`,`subtitle_per`,`subtitle_en`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteMovies value) {
        // A null id is written as SQL NULL rather than skipped, which keeps every placeholder
        // bound.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.movieId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.movieId);
        }
        if (value.movieTitle == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.movieTitle);
        }
        if (value.movieImdb == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.movieImdb);
        }
        if (value.movieSource == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.movieSource);
        }
        if (value.movieYear == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.movieYear);
        }
        if (value.movieRating == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.movieRating);
        }
        if (value.movieRuntime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.movieRuntime);
        }
        if (value.movieGenre == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.movieGenre);
        }
        if (value.movieDescription == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.movieDescription);
        }
        if (value.moviePoster == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.moviePoster);
        }
        if (value.movieBack == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.movieBack);
        }
        if (value.director == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.director);
        }
        if (value.extension == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.extension);
        }
        if (value.subtitle == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.subtitle);
        }
        if (value.mediaType == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.mediaType);
        }
        if (value.cast == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.cast);
        }
        // String fields go through bindString; a null reaching bindString is avoided by the same
        // null check used for the numeric fields.
        if (value.subtitle_per == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.subtitle_per);
        }
        if (value.subtitle_en == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.subtitle_en);
        }
      }
    };
    // Its single placeholder is bound in deleteFavoriteMovie.
    this.__preparedStmtOfDeleteFavoriteMovie = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_movie where movie_source=? ";
        return _query;
      }
    };
    // Has no placeholders, so deleteAllMovies binds nothing before executing.
    this.__preparedStmtOfDeleteAllMovies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_movie";
        return _query;
      }
    };
    // Its single placeholder is bound in deleteMoviesByType.
    this.__preparedStmtOfDeleteMoviesByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_movie WHERE media_type=?";
        return _query;
      }
    };
  }

  /**
   * Inserts one row inside its own transaction. If insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back.
   */
  @Override
  public void insertFavoriteMovie(FavoriteMovies selectedMovie) {
    __db.beginTransaction();
    try {
      // Binds the object through bind above and executes the statement; a null selectedMovie
      // throws on the first field read inside bind.
      __insertionAdapterOfFavoriteMovies.insert(selectedMovie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose movie_source equals the argument. A null argument binds NULL, and
   * because `movie_source = NULL` is never true in SQL, nothing is deleted.
   */
  @Override
  public void deleteFavoriteMovie(Integer movie_source) {
    // Acquired before the transaction starts and released in finally, so the statement is handed
    // back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoriteMovie.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The null check keeps bindLong from unboxing a null Integer.
      if (movie_source == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, movie_source);
      }
      // Returns the number of rows removed; this method discards that count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction, so the statement stays borrowed until the transaction is
      // closed.
      __preparedStmtOfDeleteFavoriteMovie.release(_stmt);
    }
  }

  /**
   * Removes all rows in one transaction; on an empty table it simply affects zero rows and still
   * commits.
   */
  @Override
  public void deleteAllMovies() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMovies.acquire();
    __db.beginTransaction();
    try {
      // No arguments are bound, since the statement text has no placeholders.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMovies.release(_stmt);
    }
  }

  /**
   * Same shape as deleteFavoriteMovie but matches media_type. For example, passing 2 removes
   * exactly the rows getPopcornMovies would return, and null removes none.
   */
  @Override
  public void deleteMoviesByType(Integer mediaType) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMoviesByType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (mediaType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, mediaType);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMoviesByType.release(_stmt);
    }
  }

  /**
   * Returns every row whose movie_source equals the argument, in whatever order SQLite produces,
   * because the query has no ORDER BY. A null argument binds NULL and so yields an empty list,
   * never null.
   */
  @Override
  public List<FavoriteMovies> getFavoriteMovies(Integer movie_source) {
    final String _sql = "SELECT * from favorite_movie where movie_source =? ";
    // Borrows a pooled query sized for one argument; the finally block releases it after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (movie_source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, movie_source);
    }
    // The read runs outside any transaction opened here.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. A missing column makes
      // getColumnIndexOrThrow throw IllegalArgumentException, and the finally block still closes
      // the cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMovieId = _cursor.getColumnIndexOrThrow("movie_id");
      final int _cursorIndexOfMovieTitle = _cursor.getColumnIndexOrThrow("movie_title");
      final int _cursorIndexOfMovieImdb = _cursor.getColumnIndexOrThrow("movie_imdb");
      final int _cursorIndexOfMovieSource = _cursor.getColumnIndexOrThrow("movie_source");
      final int _cursorIndexOfMovieYear = _cursor.getColumnIndexOrThrow("movie_year");
      final int _cursorIndexOfMovieRating = _cursor.getColumnIndexOrThrow("movie_rating");
      final int _cursorIndexOfMovieRuntime = _cursor.getColumnIndexOrThrow("movie_runtime");
      final int _cursorIndexOfMovieGenre = _cursor.getColumnIndexOrThrow("movie_genre");
      final int _cursorIndexOfMovieDescription = _cursor.getColumnIndexOrThrow("movie_description");
      final int _cursorIndexOfMoviePoster = _cursor.getColumnIndexOrThrow("movie_poster");
      final int _cursorIndexOfMovieBack = _cursor.getColumnIndexOrThrow("movie_back");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfExtension = _cursor.getColumnIndexOrThrow("extension");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfSubtitlePer = _cursor.getColumnIndexOrThrow("subtitle_per");
      final int _cursorIndexOfSubtitleEn = _cursor.getColumnIndexOrThrow("subtitle_en");
      // Sized to the row count up front so the list does not have to grow while it fills.
      final List<FavoriteMovies> _result = new ArrayList<FavoriteMovies>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteMovies _item;
        _item = new FavoriteMovies();
        // Integer fields check isNull first because getInt would turn NULL into 0, which would
        // make a missing value look the same as a real zero.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMovieId)) {
          _item.movieId = null;
        } else {
          _item.movieId = _cursor.getInt(_cursorIndexOfMovieId);
        }
        // Text columns need no check, since getString already returns null for a NULL column.
        _item.movieTitle = _cursor.getString(_cursorIndexOfMovieTitle);
        _item.movieImdb = _cursor.getString(_cursorIndexOfMovieImdb);
        if (_cursor.isNull(_cursorIndexOfMovieSource)) {
          _item.movieSource = null;
        } else {
          _item.movieSource = _cursor.getInt(_cursorIndexOfMovieSource);
        }
        if (_cursor.isNull(_cursorIndexOfMovieYear)) {
          _item.movieYear = null;
        } else {
          _item.movieYear = _cursor.getInt(_cursorIndexOfMovieYear);
        }
        _item.movieRating = _cursor.getString(_cursorIndexOfMovieRating);
        _item.movieRuntime = _cursor.getString(_cursorIndexOfMovieRuntime);
        _item.movieGenre = _cursor.getString(_cursorIndexOfMovieGenre);
        _item.movieDescription = _cursor.getString(_cursorIndexOfMovieDescription);
        _item.moviePoster = _cursor.getString(_cursorIndexOfMoviePoster);
        _item.movieBack = _cursor.getString(_cursorIndexOfMovieBack);
        _item.director = _cursor.getString(_cursorIndexOfDirector);
        _item.extension = _cursor.getString(_cursorIndexOfExtension);
        _item.subtitle = _cursor.getString(_cursorIndexOfSubtitle);
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _item.mediaType = null;
        } else {
          _item.mediaType = _cursor.getInt(_cursorIndexOfMediaType);
        }
        _item.cast = _cursor.getString(_cursorIndexOfCast);
        _item.subtitle_per = _cursor.getString(_cursorIndexOfSubtitlePer);
        _item.subtitle_en = _cursor.getString(_cursorIndexOfSubtitleEn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query and row mapping as getFavoriteMovies, but binds the argument as text
   * instead of as an integer. SQLite then compares it under the type affinity of the movie_source
   * column.
   */
  @Override
  public List<FavoriteMovies> getFavoriteMoviesById(String movie_source) {
    final String _sql = "SELECT * from favorite_movie where movie_source =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (movie_source == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null argument still binds NULL, so it matches no rows and returns an empty list.
      _statement.bindString(_argIndex, movie_source);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMovieId = _cursor.getColumnIndexOrThrow("movie_id");
      final int _cursorIndexOfMovieTitle = _cursor.getColumnIndexOrThrow("movie_title");
      final int _cursorIndexOfMovieImdb = _cursor.getColumnIndexOrThrow("movie_imdb");
      final int _cursorIndexOfMovieSource = _cursor.getColumnIndexOrThrow("movie_source");
      final int _cursorIndexOfMovieYear = _cursor.getColumnIndexOrThrow("movie_year");
      final int _cursorIndexOfMovieRating = _cursor.getColumnIndexOrThrow("movie_rating");
      final int _cursorIndexOfMovieRuntime = _cursor.getColumnIndexOrThrow("movie_runtime");
      final int _cursorIndexOfMovieGenre = _cursor.getColumnIndexOrThrow("movie_genre");
      final int _cursorIndexOfMovieDescription = _cursor.getColumnIndexOrThrow("movie_description");
      final int _cursorIndexOfMoviePoster = _cursor.getColumnIndexOrThrow("movie_poster");
      final int _cursorIndexOfMovieBack = _cursor.getColumnIndexOrThrow("movie_back");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfExtension = _cursor.getColumnIndexOrThrow("extension");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfSubtitlePer = _cursor.getColumnIndexOrThrow("subtitle_per");
      final int _cursorIndexOfSubtitleEn = _cursor.getColumnIndexOrThrow("subtitle_en");
      final List<FavoriteMovies> _result = new ArrayList<FavoriteMovies>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteMovies _item;
        _item = new FavoriteMovies();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMovieId)) {
          _item.movieId = null;
        } else {
          _item.movieId = _cursor.getInt(_cursorIndexOfMovieId);
        }
        _item.movieTitle = _cursor.getString(_cursorIndexOfMovieTitle);
        _item.movieImdb = _cursor.getString(_cursorIndexOfMovieImdb);
        if (_cursor.isNull(_cursorIndexOfMovieSource)) {
          _item.movieSource = null;
        } else {
          _item.movieSource = _cursor.getInt(_cursorIndexOfMovieSource);
        }
        if (_cursor.isNull(_cursorIndexOfMovieYear)) {
          _item.movieYear = null;
        } else {
          _item.movieYear = _cursor.getInt(_cursorIndexOfMovieYear);
        }
        _item.movieRating = _cursor.getString(_cursorIndexOfMovieRating);
        _item.movieRuntime = _cursor.getString(_cursorIndexOfMovieRuntime);
        _item.movieGenre = _cursor.getString(_cursorIndexOfMovieGenre);
        _item.movieDescription = _cursor.getString(_cursorIndexOfMovieDescription);
        _item.moviePoster = _cursor.getString(_cursorIndexOfMoviePoster);
        _item.movieBack = _cursor.getString(_cursorIndexOfMovieBack);
        _item.director = _cursor.getString(_cursorIndexOfDirector);
        _item.extension = _cursor.getString(_cursorIndexOfExtension);
        _item.subtitle = _cursor.getString(_cursorIndexOfSubtitle);
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _item.mediaType = null;
        } else {
          _item.mediaType = _cursor.getInt(_cursorIndexOfMediaType);
        }
        _item.cast = _cursor.getString(_cursorIndexOfCast);
        _item.subtitle_per = _cursor.getString(_cursorIndexOfSubtitlePer);
        _item.subtitle_en = _cursor.getString(_cursorIndexOfSubtitleEn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose media_type is 2, highest id first. The value is fixed in the SQL, so
   * nothing is bound.
   */
  @Override
  public List<FavoriteMovies> getPopcornMovies() {
    final String _sql = "SELECT * from favorite_movie where media_type==2 order by id desc";
    // Sized for zero arguments, matching the placeholder-free SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMovieId = _cursor.getColumnIndexOrThrow("movie_id");
      final int _cursorIndexOfMovieTitle = _cursor.getColumnIndexOrThrow("movie_title");
      final int _cursorIndexOfMovieImdb = _cursor.getColumnIndexOrThrow("movie_imdb");
      final int _cursorIndexOfMovieSource = _cursor.getColumnIndexOrThrow("movie_source");
      final int _cursorIndexOfMovieYear = _cursor.getColumnIndexOrThrow("movie_year");
      final int _cursorIndexOfMovieRating = _cursor.getColumnIndexOrThrow("movie_rating");
      final int _cursorIndexOfMovieRuntime = _cursor.getColumnIndexOrThrow("movie_runtime");
      final int _cursorIndexOfMovieGenre = _cursor.getColumnIndexOrThrow("movie_genre");
      final int _cursorIndexOfMovieDescription = _cursor.getColumnIndexOrThrow("movie_description");
      final int _cursorIndexOfMoviePoster = _cursor.getColumnIndexOrThrow("movie_poster");
      final int _cursorIndexOfMovieBack = _cursor.getColumnIndexOrThrow("movie_back");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfExtension = _cursor.getColumnIndexOrThrow("extension");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfSubtitlePer = _cursor.getColumnIndexOrThrow("subtitle_per");
      final int _cursorIndexOfSubtitleEn = _cursor.getColumnIndexOrThrow("subtitle_en");
      final List<FavoriteMovies> _result = new ArrayList<FavoriteMovies>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteMovies _item;
        _item = new FavoriteMovies();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMovieId)) {
          _item.movieId = null;
        } else {
          _item.movieId = _cursor.getInt(_cursorIndexOfMovieId);
        }
        _item.movieTitle = _cursor.getString(_cursorIndexOfMovieTitle);
        _item.movieImdb = _cursor.getString(_cursorIndexOfMovieImdb);
        if (_cursor.isNull(_cursorIndexOfMovieSource)) {
          _item.movieSource = null;
        } else {
          _item.movieSource = _cursor.getInt(_cursorIndexOfMovieSource);
        }
        if (_cursor.isNull(_cursorIndexOfMovieYear)) {
          _item.movieYear = null;
        } else {
          _item.movieYear = _cursor.getInt(_cursorIndexOfMovieYear);
        }
        _item.movieRating = _cursor.getString(_cursorIndexOfMovieRating);
        _item.movieRuntime = _cursor.getString(_cursorIndexOfMovieRuntime);
        _item.movieGenre = _cursor.getString(_cursorIndexOfMovieGenre);
        _item.movieDescription = _cursor.getString(_cursorIndexOfMovieDescription);
        _item.moviePoster = _cursor.getString(_cursorIndexOfMoviePoster);
        _item.movieBack = _cursor.getString(_cursorIndexOfMovieBack);
        _item.director = _cursor.getString(_cursorIndexOfDirector);
        _item.extension = _cursor.getString(_cursorIndexOfExtension);
        _item.subtitle = _cursor.getString(_cursorIndexOfSubtitle);
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _item.mediaType = null;
        } else {
          _item.mediaType = _cursor.getInt(_cursorIndexOfMediaType);
        }
        _item.cast = _cursor.getString(_cursorIndexOfCast);
        _item.subtitle_per = _cursor.getString(_cursorIndexOfSubtitlePer);
        _item.subtitle_en = _cursor.getString(_cursorIndexOfSubtitleEn);
        _result.add(_item);
      }
      // An empty match yields an empty list rather than null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getPopcornMovies but for media_type 1. Rows with ids 7, 3 and 9 would come back in the
   * order 9, 7, 3.
   */
  @Override
  public List<FavoriteMovies> getXstreamMovies() {
    final String _sql = "SELECT * from favorite_movie where media_type==1 order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMovieId = _cursor.getColumnIndexOrThrow("movie_id");
      final int _cursorIndexOfMovieTitle = _cursor.getColumnIndexOrThrow("movie_title");
      final int _cursorIndexOfMovieImdb = _cursor.getColumnIndexOrThrow("movie_imdb");
      final int _cursorIndexOfMovieSource = _cursor.getColumnIndexOrThrow("movie_source");
      final int _cursorIndexOfMovieYear = _cursor.getColumnIndexOrThrow("movie_year");
      final int _cursorIndexOfMovieRating = _cursor.getColumnIndexOrThrow("movie_rating");
      final int _cursorIndexOfMovieRuntime = _cursor.getColumnIndexOrThrow("movie_runtime");
      final int _cursorIndexOfMovieGenre = _cursor.getColumnIndexOrThrow("movie_genre");
      final int _cursorIndexOfMovieDescription = _cursor.getColumnIndexOrThrow("movie_description");
      final int _cursorIndexOfMoviePoster = _cursor.getColumnIndexOrThrow("movie_poster");
      final int _cursorIndexOfMovieBack = _cursor.getColumnIndexOrThrow("movie_back");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfExtension = _cursor.getColumnIndexOrThrow("extension");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfSubtitlePer = _cursor.getColumnIndexOrThrow("subtitle_per");
      final int _cursorIndexOfSubtitleEn = _cursor.getColumnIndexOrThrow("subtitle_en");
      final List<FavoriteMovies> _result = new ArrayList<FavoriteMovies>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteMovies _item;
        _item = new FavoriteMovies();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMovieId)) {
          _item.movieId = null;
        } else {
          _item.movieId = _cursor.getInt(_cursorIndexOfMovieId);
        }
        _item.movieTitle = _cursor.getString(_cursorIndexOfMovieTitle);
        _item.movieImdb = _cursor.getString(_cursorIndexOfMovieImdb);
        if (_cursor.isNull(_cursorIndexOfMovieSource)) {
          _item.movieSource = null;
        } else {
          _item.movieSource = _cursor.getInt(_cursorIndexOfMovieSource);
        }
        if (_cursor.isNull(_cursorIndexOfMovieYear)) {
          _item.movieYear = null;
        } else {
          _item.movieYear = _cursor.getInt(_cursorIndexOfMovieYear);
        }
        _item.movieRating = _cursor.getString(_cursorIndexOfMovieRating);
        _item.movieRuntime = _cursor.getString(_cursorIndexOfMovieRuntime);
        _item.movieGenre = _cursor.getString(_cursorIndexOfMovieGenre);
        _item.movieDescription = _cursor.getString(_cursorIndexOfMovieDescription);
        _item.moviePoster = _cursor.getString(_cursorIndexOfMoviePoster);
        _item.movieBack = _cursor.getString(_cursorIndexOfMovieBack);
        _item.director = _cursor.getString(_cursorIndexOfDirector);
        _item.extension = _cursor.getString(_cursorIndexOfExtension);
        _item.subtitle = _cursor.getString(_cursorIndexOfSubtitle);
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _item.mediaType = null;
        } else {
          _item.mediaType = _cursor.getInt(_cursorIndexOfMediaType);
        }
        _item.cast = _cursor.getString(_cursorIndexOfCast);
        _item.subtitle_per = _cursor.getString(_cursorIndexOfSubtitlePer);
        _item.subtitle_en = _cursor.getString(_cursorIndexOfSubtitleEn);
        _result.add(_item);
      }
      // As in the other reads, each call builds new FavoriteMovies objects, and no match gives an
      // empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
