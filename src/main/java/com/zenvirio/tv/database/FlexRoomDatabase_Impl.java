/*
 * Sets up the SQLite schema behind FlexRoomDatabase as six tables and registers them with Room:
 * favorite_movie, favorite_channels, series_preferences, favorite_show, demand_request and
 * new_movies, each with one unique index. createOpenHelper gives Room's open helper a delegate
 * that creates, drops and checks these tables. RoomOpenHelper calls createAllTables on a fresh
 * database, validateMigration after migrations run, and onOpen each time the database opens.
 * onOpen stores the database handle and starts the invalidation tracker, which watches the six
 * tables named in createInvalidationTracker. The DAO accessors each build their DAO lazily around
 * this instance, and clearAllTables empties every table in one transaction.
 */
package com.zenvirio.tv.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenvirio.tv.database.dao.DemandRequestDao;
import com.zenvirio.tv.database.dao.DemandRequestDao_Impl;
import com.zenvirio.tv.database.dao.FavoriteChannelDao;
import com.zenvirio.tv.database.dao.FavoriteChannelDao_Impl;
import com.zenvirio.tv.database.dao.FavoriteMovieDao;
import com.zenvirio.tv.database.dao.FavoriteMovieDao_Impl;
import com.zenvirio.tv.database.dao.FavoriteShowDao;
import com.zenvirio.tv.database.dao.FavoriteShowDao_Impl;
import com.zenvirio.tv.database.dao.NewMovieDao;
import com.zenvirio.tv.database.dao.NewMovieDao_Impl;
import com.zenvirio.tv.database.dao.SeriesWatchedDao;
import com.zenvirio.tv.database.dao.SeriesWatchedDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class FlexRoomDatabase_Impl extends FlexRoomDatabase {
  /**
   * Each DAO field starts null and is assigned at most once, by its accessor below. volatile lets
   * the accessor's unlocked first read see a fully built DAO that another thread published.
   */
  private volatile FavoriteMovieDao _favoriteMovieDao;

  private volatile FavoriteChannelDao _favoriteChannelDao;

  private volatile SeriesWatchedDao _seriesWatchedDao;

  private volatile FavoriteShowDao _favoriteShowDao;

  private volatile DemandRequestDao _demandRequestDao;

  private volatile NewMovieDao _newMovieDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(28) declares schema version 28. The first string passed after the delegate is the
    // same literal that createAllTables writes into room_master_table; RoomOpenHelper compares the
    // stored value with the strings it was given and rejects the open on a mismatch, so both
    // copies must change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(28) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only movie_year, movie_runtime, media_type, subtitle_per and subtitle_en may hold NULL;
        // every other column is NOT NULL, and validateMigration repeats exactly this split.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_movie` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `movie_id` INTEGER NOT NULL, `movie_title` TEXT NOT NULL, `movie_imdb` TEXT NOT NULL, `movie_source` INTEGER NOT NULL, `movie_year` INTEGER, `movie_rating` TEXT NOT NULL, `movie_runtime` TEXT, `movie_genre` TEXT NOT NULL, `movie_description` TEXT NOT NULL, `movie_poster` TEXT NOT NULL, `movie_back` TEXT NOT NULL, `director` TEXT NOT NULL, `extension` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `media_type` INTEGER, `cast` TEXT NOT NULL, `subtitle_per` TEXT, `subtitle_en` TEXT)");
        // No IF NOT EXISTS here, so this only succeeds on a database that lacks the index. A plain
        // insert of a second row with an existing movie_source raises a constraint error.
        _db.execSQL("CREATE UNIQUE INDEX `index_favorite_movie_movie_source` ON `favorite_movie` (`movie_source`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_channels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelSource` INTEGER NOT NULL, `channelName` TEXT NOT NULL, `channelIcon` TEXT NOT NULL)");
        // A second favorite_channels row with an existing channelSource breaks this unique index.
        _db.execSQL("CREATE UNIQUE INDEX `index_favorite_channels_channelSource` ON `favorite_channels` (`channelSource`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `series_preferences` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `series_id` INTEGER NOT NULL, `series_season` INTEGER NOT NULL, `series_episode` INTEGER NOT NULL, `season_position` INTEGER NOT NULL, `episode_position` INTEGER NOT NULL)");
        // The uniqueness covers all five columns together. Two rows with the same series_id and
        // season but episodes 3 and 4 both fit; only rows equal in all five collide.
        _db.execSQL("CREATE UNIQUE INDEX `index_series_preferences_series_id_series_season_series_episode_season_position_episode_position` ON `series_preferences` (`series_id`, `series_season`, `series_episode`, `season_position`, `episode_position`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_show` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seriesId` INTEGER NOT NULL, `title` TEXT NOT NULL, `seasonNum` INTEGER NOT NULL, `catId` INTEGER NOT NULL, `cover` TEXT NOT NULL, `coverBig` TEXT NOT NULL, `genre` TEXT NOT NULL, `plot` TEXT NOT NULL, `cast` TEXT NOT NULL, `rating` INTEGER NOT NULL, `director` TEXT NOT NULL, `releaseDate` TEXT NOT NULL, `tmdbId` INTEGER NOT NULL, `backdropPath` TEXT NOT NULL, `youtubeTrailer` TEXT NOT NULL)");
        // Each seriesId can appear in favorite_show at most once.
        _db.execSQL("CREATE UNIQUE INDEX `index_favorite_show_seriesId` ON `favorite_show` (`seriesId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `demand_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `request_count` INTEGER NOT NULL, `request_date` INTEGER NOT NULL, `movie_name` TEXT NOT NULL)");
        // The movie_name text is the unique key for demand_request, so the same name is stored in
        // only one row.
        _db.execSQL("CREATE UNIQUE INDEX `index_demand_request_movie_name` ON `demand_request` (`movie_name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `new_movies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER NOT NULL, `name` TEXT NOT NULL, `stream_type` TEXT, `stream_id` INTEGER NOT NULL, `stream_icon` TEXT NOT NULL, `rating` TEXT, `rating_5based` REAL, `added` TEXT, `is_adult` TEXT, `category_id` TEXT, `container_extension` TEXT, `custom_sid` TEXT, `direct_source` TEXT)");
        // stream_id is the unique key for new_movies, even though id is the primary key.
        _db.execSQL("CREATE UNIQUE INDEX `index_new_movies_stream_id` ON `new_movies` (`stream_id`)");
        // Room keeps its schema marker in this table, separate from the app tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single marker row; running it again
        // overwrites the row instead of adding one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"999f200af479a935a567f43b0f3386d1\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping a table also removes its indexes in SQLite, so no DROP INDEX is needed.
        // room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `favorite_movie`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_channels`");
        _db.execSQL("DROP TABLE IF EXISTS `series_preferences`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_show`");
        _db.execSQL("DROP TABLE IF EXISTS `demand_request`");
        _db.execSQL("DROP TABLE IF EXISTS `new_movies`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the RoomDatabase callbacks registered when the database was built and
        // is null when none were added. Each one gets onCreate after the tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised on this connection.
        // Registered callbacks run afterwards, so they see a database whose tracker is already set
        // up.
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
        // The Column arguments are the name, the declared type, the NOT NULL flag and the position
        // in the primary key. id is 1, the only key column, and all others are 0. For example,
        // movie_year is false because its column allows NULL.
        final HashMap<String, TableInfo.Column> _columnsFavoriteMovie = new HashMap<String, TableInfo.Column>(19);
        _columnsFavoriteMovie.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFavoriteMovie.put("movie_id", new TableInfo.Column("movie_id", "INTEGER", true, 0));
        _columnsFavoriteMovie.put("movie_title", new TableInfo.Column("movie_title", "TEXT", true, 0));
        _columnsFavoriteMovie.put("movie_imdb", new TableInfo.Column("movie_imdb", "TEXT", true, 0));
        _columnsFavoriteMovie.put("movie_source", new TableInfo.Column("movie_source", "INTEGER", true, 0));
        _columnsFavoriteMovie.put("movie_year", new TableInfo.Column("movie_year", "INTEGER", false, 0));
        _columnsFavoriteMovie.put("movie_rating", new TableInfo.Column("movie_rating", "TEXT", true, 0));
        _columnsFavoriteMovie.put("movie_runtime", new TableInfo.Column("movie_runtime", "TEXT", false, 0));
        _columnsFavoriteMovie.put("movie_genre", new TableInfo.Column("movie_genre", "TEXT", true, 0));
        _columnsFavoriteMovie.put("movie_description", new TableInfo.Column("movie_description", "TEXT", true, 0));
        _columnsFavoriteMovie.put("movie_poster", new TableInfo.Column("movie_poster", "TEXT", true, 0));
        _columnsFavoriteMovie.put("movie_back", new TableInfo.Column("movie_back", "TEXT", true, 0));
        _columnsFavoriteMovie.put("director", new TableInfo.Column("director", "TEXT", true, 0));
        _columnsFavoriteMovie.put("extension", new TableInfo.Column("extension", "TEXT", true, 0));
        _columnsFavoriteMovie.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0));
        _columnsFavoriteMovie.put("media_type", new TableInfo.Column("media_type", "INTEGER", false, 0));
        _columnsFavoriteMovie.put("cast", new TableInfo.Column("cast", "TEXT", true, 0));
        _columnsFavoriteMovie.put("subtitle_per", new TableInfo.Column("subtitle_per", "TEXT", false, 0));
        _columnsFavoriteMovie.put("subtitle_en", new TableInfo.Column("subtitle_en", "TEXT", false, 0));
        // No table declares foreign keys, so each expected foreign-key set is empty, and the live
        // schema must have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteMovie = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteMovie = new HashSet<TableInfo.Index>(1);
        _indicesFavoriteMovie.add(new TableInfo.Index("index_favorite_movie_movie_source", true, Arrays.asList("movie_source")));
        final TableInfo _infoFavoriteMovie = new TableInfo("favorite_movie", _columnsFavoriteMovie, _foreignKeysFavoriteMovie, _indicesFavoriteMovie);
        // TableInfo.read takes the table's current columns, foreign keys and indexes from the live
        // database. equals compares them with the expected description, so a migration that left
        // movie_year NOT NULL or dropped the unique index throws here and the open fails.
        final TableInfo _existingFavoriteMovie = TableInfo.read(_db, "favorite_movie");
        if (! _infoFavoriteMovie.equals(_existingFavoriteMovie)) {
          throw new IllegalStateException("Migration didn't properly handle favorite_movie(com.zenvirio.tv.database.dao.FavoriteMovies).\n"
                  + " Expected:\n" + _infoFavoriteMovie + "\n"
                  + " Found:\n" + _existingFavoriteMovie);
        }
        // favorite_channels is expected to have four columns, all NOT NULL, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsFavoriteChannels = new HashMap<String, TableInfo.Column>(4);
        _columnsFavoriteChannels.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFavoriteChannels.put("channelSource", new TableInfo.Column("channelSource", "INTEGER", true, 0));
        _columnsFavoriteChannels.put("channelName", new TableInfo.Column("channelName", "TEXT", true, 0));
        _columnsFavoriteChannels.put("channelIcon", new TableInfo.Column("channelIcon", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteChannels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteChannels = new HashSet<TableInfo.Index>(1);
        _indicesFavoriteChannels.add(new TableInfo.Index("index_favorite_channels_channelSource", true, Arrays.asList("channelSource")));
        final TableInfo _infoFavoriteChannels = new TableInfo("favorite_channels", _columnsFavoriteChannels, _foreignKeysFavoriteChannels, _indicesFavoriteChannels);
        final TableInfo _existingFavoriteChannels = TableInfo.read(_db, "favorite_channels");
        if (! _infoFavoriteChannels.equals(_existingFavoriteChannels)) {
          throw new IllegalStateException("Migration didn't properly handle favorite_channels(com.zenvirio.tv.database.dao.FavoriteChannel).\n"
                  + " Expected:\n" + _infoFavoriteChannels + "\n"
                  + " Found:\n" + _existingFavoriteChannels);
        }
        // Every series_preferences column is NOT NULL, and the expected index must list its five
        // columns in the same order as the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSeriesPreferences = new HashMap<String, TableInfo.Column>(6);
        _columnsSeriesPreferences.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSeriesPreferences.put("series_id", new TableInfo.Column("series_id", "INTEGER", true, 0));
        _columnsSeriesPreferences.put("series_season", new TableInfo.Column("series_season", "INTEGER", true, 0));
        _columnsSeriesPreferences.put("series_episode", new TableInfo.Column("series_episode", "INTEGER", true, 0));
        _columnsSeriesPreferences.put("season_position", new TableInfo.Column("season_position", "INTEGER", true, 0));
        _columnsSeriesPreferences.put("episode_position", new TableInfo.Column("episode_position", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeriesPreferences = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeriesPreferences = new HashSet<TableInfo.Index>(1);
        _indicesSeriesPreferences.add(new TableInfo.Index("index_series_preferences_series_id_series_season_series_episode_season_position_episode_position", true, Arrays.asList("series_id", "series_season", "series_episode", "season_position", "episode_position")));
        final TableInfo _infoSeriesPreferences = new TableInfo("series_preferences", _columnsSeriesPreferences, _foreignKeysSeriesPreferences, _indicesSeriesPreferences);
        final TableInfo _existingSeriesPreferences = TableInfo.read(_db, "series_preferences");
        if (! _infoSeriesPreferences.equals(_existingSeriesPreferences)) {
          throw new IllegalStateException("Migration didn't properly handle series_preferences(com.zenvirio.tv.database.dao.SeriesWatched).\n"
                  + " Expected:\n" + _infoSeriesPreferences + "\n"
                  + " Found:\n" + _existingSeriesPreferences);
        }
        // The rating and tmdbId columns of favorite_show are INTEGER, while release and path
        // fields are TEXT. All sixteen columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFavoriteShow = new HashMap<String, TableInfo.Column>(16);
        _columnsFavoriteShow.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFavoriteShow.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0));
        _columnsFavoriteShow.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsFavoriteShow.put("seasonNum", new TableInfo.Column("seasonNum", "INTEGER", true, 0));
        _columnsFavoriteShow.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0));
        _columnsFavoriteShow.put("cover", new TableInfo.Column("cover", "TEXT", true, 0));
        _columnsFavoriteShow.put("coverBig", new TableInfo.Column("coverBig", "TEXT", true, 0));
        _columnsFavoriteShow.put("genre", new TableInfo.Column("genre", "TEXT", true, 0));
        _columnsFavoriteShow.put("plot", new TableInfo.Column("plot", "TEXT", true, 0));
        _columnsFavoriteShow.put("cast", new TableInfo.Column("cast", "TEXT", true, 0));
        _columnsFavoriteShow.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0));
        _columnsFavoriteShow.put("director", new TableInfo.Column("director", "TEXT", true, 0));
        _columnsFavoriteShow.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", true, 0));
        _columnsFavoriteShow.put("tmdbId", new TableInfo.Column("tmdbId", "INTEGER", true, 0));
        _columnsFavoriteShow.put("backdropPath", new TableInfo.Column("backdropPath", "TEXT", true, 0));
        _columnsFavoriteShow.put("youtubeTrailer", new TableInfo.Column("youtubeTrailer", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteShow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteShow = new HashSet<TableInfo.Index>(1);
        _indicesFavoriteShow.add(new TableInfo.Index("index_favorite_show_seriesId", true, Arrays.asList("seriesId")));
        final TableInfo _infoFavoriteShow = new TableInfo("favorite_show", _columnsFavoriteShow, _foreignKeysFavoriteShow, _indicesFavoriteShow);
        final TableInfo _existingFavoriteShow = TableInfo.read(_db, "favorite_show");
        if (! _infoFavoriteShow.equals(_existingFavoriteShow)) {
          throw new IllegalStateException("Migration didn't properly handle favorite_show(com.zenvirio.tv.database.dao.FavoriteShow).\n"
                  + " Expected:\n" + _infoFavoriteShow + "\n"
                  + " Found:\n" + _existingFavoriteShow);
        }
        // demand_request stores request_count and request_date as NOT NULL integers beside the
        // unique movie_name.
        final HashMap<String, TableInfo.Column> _columnsDemandRequest = new HashMap<String, TableInfo.Column>(4);
        _columnsDemandRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDemandRequest.put("request_count", new TableInfo.Column("request_count", "INTEGER", true, 0));
        _columnsDemandRequest.put("request_date", new TableInfo.Column("request_date", "INTEGER", true, 0));
        _columnsDemandRequest.put("movie_name", new TableInfo.Column("movie_name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDemandRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDemandRequest = new HashSet<TableInfo.Index>(1);
        _indicesDemandRequest.add(new TableInfo.Index("index_demand_request_movie_name", true, Arrays.asList("movie_name")));
        final TableInfo _infoDemandRequest = new TableInfo("demand_request", _columnsDemandRequest, _foreignKeysDemandRequest, _indicesDemandRequest);
        final TableInfo _existingDemandRequest = TableInfo.read(_db, "demand_request");
        if (! _infoDemandRequest.equals(_existingDemandRequest)) {
          throw new IllegalStateException("Migration didn't properly handle demand_request(com.zenvirio.tv.database.dao.DemandRequest).\n"
                  + " Expected:\n" + _infoDemandRequest + "\n"
                  + " Found:\n" + _existingDemandRequest);
        }
        // Unlike the other tables, new_movies has mostly nullable columns. Only id, num, name,
        // stream_id and stream_icon are NOT NULL, and rating_5based is the only REAL column.
        final HashMap<String, TableInfo.Column> _columnsNewMovies = new HashMap<String, TableInfo.Column>(14);
        _columnsNewMovies.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNewMovies.put("num", new TableInfo.Column("num", "INTEGER", true, 0));
        _columnsNewMovies.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsNewMovies.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0));
        _columnsNewMovies.put("stream_id", new TableInfo.Column("stream_id", "INTEGER", true, 0));
        _columnsNewMovies.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", true, 0));
        _columnsNewMovies.put("rating", new TableInfo.Column("rating", "TEXT", false, 0));
        _columnsNewMovies.put("rating_5based", new TableInfo.Column("rating_5based", "REAL", false, 0));
        _columnsNewMovies.put("added", new TableInfo.Column("added", "TEXT", false, 0));
        _columnsNewMovies.put("is_adult", new TableInfo.Column("is_adult", "TEXT", false, 0));
        _columnsNewMovies.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0));
        _columnsNewMovies.put("container_extension", new TableInfo.Column("container_extension", "TEXT", false, 0));
        _columnsNewMovies.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0));
        _columnsNewMovies.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewMovies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewMovies = new HashSet<TableInfo.Index>(1);
        _indicesNewMovies.add(new TableInfo.Index("index_new_movies_stream_id", true, Arrays.asList("stream_id")));
        final TableInfo _infoNewMovies = new TableInfo("new_movies", _columnsNewMovies, _foreignKeysNewMovies, _indicesNewMovies);
        final TableInfo _existingNewMovies = TableInfo.read(_db, "new_movies");
        if (! _infoNewMovies.equals(_existingNewMovies)) {
          throw new IllegalStateException("Migration didn't properly handle new_movies(com.zenvirio.tv.database.dao.NewMovies).\n"
                  + " Expected:\n" + _infoNewMovies + "\n"
                  + " Found:\n" + _existingNewMovies);
        }
      }
    }, "999f200af479a935a567f43b0f3386d1", "ad0f989e8a0ca27a08ec535dfa525928");
    // The helper configuration takes the context and database name from Room's configuration and
    // routes open events through the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The open helper comes from the factory held in Room's configuration, so swapping the factory
    // changes the SQLite backend without changing this schema code.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables. Writes to any of them mark that table changed,
    // and the tracker tells observers of that table.
    return new InvalidationTracker(this, "favorite_movie","favorite_channels","series_preferences","favorite_show","demand_request","new_movies");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes commit together. If one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favorite_movie`");
      _db.execSQL("DELETE FROM `favorite_channels`");
      _db.execSQL("DELETE FROM `series_preferences`");
      _db.execSQL("DELETE FROM `favorite_show`");
      _db.execSQL("DELETE FROM `demand_request`");
      _db.execSQL("DELETE FROM `new_movies`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves write-ahead-log pages into the main file. The cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller still holds an
      // outer transaction. Otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FavoriteMovieDao favoriteMovieDao() {
    // The double-checked lock runs as follows: the fast path reads the volatile field without
    // locking. On a miss, the synchronized block checks again, so two racing threads still create
    // only one FavoriteMovieDao_Impl for this database.
    if (_favoriteMovieDao != null) {
      return _favoriteMovieDao;
    } else {
      synchronized(this) {
        if(_favoriteMovieDao == null) {
          _favoriteMovieDao = new FavoriteMovieDao_Impl(this);
        }
        return _favoriteMovieDao;
      }
    }
  }

  @Override
  public FavoriteChannelDao favoriteChannelDao() {
    // Same lazy pattern: the first caller builds FavoriteChannelDao_Impl and later callers get
    // that instance.
    if (_favoriteChannelDao != null) {
      return _favoriteChannelDao;
    } else {
      synchronized(this) {
        if(_favoriteChannelDao == null) {
          _favoriteChannelDao = new FavoriteChannelDao_Impl(this);
        }
        return _favoriteChannelDao;
      }
    }
  }

  @Override
  public SeriesWatchedDao seriesWatchedDao() {
    // SeriesWatchedDao_Impl is created once under the lock and reused afterwards.
    if (_seriesWatchedDao != null) {
      return _seriesWatchedDao;
    } else {
      synchronized(this) {
        if(_seriesWatchedDao == null) {
          _seriesWatchedDao = new SeriesWatchedDao_Impl(this);
        }
        return _seriesWatchedDao;
      }
    }
  }

  @Override
  public FavoriteShowDao favoriteShowDao() {
    // FavoriteShowDao_Impl is created on the first call, holding this database instance.
    if (_favoriteShowDao != null) {
      return _favoriteShowDao;
    } else {
      synchronized(this) {
        if(_favoriteShowDao == null) {
          _favoriteShowDao = new FavoriteShowDao_Impl(this);
        }
        return _favoriteShowDao;
      }
    }
  }

  @Override
  public DemandRequestDao demandRequestDao() {
    // DemandRequestDao_Impl is built lazily with the same check-lock-recheck order.
    if (_demandRequestDao != null) {
      return _demandRequestDao;
    } else {
      synchronized(this) {
        if(_demandRequestDao == null) {
          _demandRequestDao = new DemandRequestDao_Impl(this);
        }
        return _demandRequestDao;
      }
    }
  }

  @Override
  public NewMovieDao newMovieDao() {
    // NewMovieDao_Impl is built on the first call. Returning inside the lock hands back the
    // instance this thread or a racing thread stored.
    if (_newMovieDao != null) {
      return _newMovieDao;
    } else {
      synchronized(this) {
        if(_newMovieDao == null) {
          _newMovieDao = new NewMovieDao_Impl(this);
        }
        return _newMovieDao;
      }
    }
  }
}
