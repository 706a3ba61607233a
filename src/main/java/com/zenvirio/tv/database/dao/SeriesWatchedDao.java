/*
 * Room queries over series_preferences that read, insert, update and delete rows by series id,
 * plus reads and deletes across the whole table.
 */
package com.zenvirio.tv.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SeriesWatchedDao {

    @Query("SELECT * from series_preferences where series_id = :seriesId")
    List<SeriesWatched> getLastWatched(Integer seriesId);

    @Query("SELECT * from series_preferences")
    List<SeriesWatched> getAllWatched();

    /**
     * Changes every row of the series. With no match nothing is written and no row is created, so
     * a first entry needs insertLastWatched.
     */
    @Query("UPDATE series_preferences SET series_season = :seasonId, series_episode = :episodeId, " +
            "season_position = :seasonPos, episode_position = :episodePos WHERE series_id = :seriesId")
    void updateLastWatched(Integer seasonId, Integer episodeId, Integer seasonPos, Integer episodePos, int seriesId);

    /**
     * REPLACE removes any row that clashes on the id or on the five-column unique index before
     * inserting, so storing an identical record twice keeps one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLastWatched(SeriesWatched seriesWatched);

    /**
     * Matches on the episode value alone, so rows from different series that share an episode
     * number are all returned.
     */
    @Query("SELECT * from series_preferences where series_episode = :series_episode")
    List<SeriesWatched> getLastWatchedEpisode(Integer series_episode);

    /**
     * Removes every row of the given series and leaves the rows of other series in place.
     */
    @Query("DELETE FROM series_preferences where series_id = :seriesId")
    void deleteWatched(Integer seriesId);

    @Query("DELETE FROM series_preferences")
    void deleteAllWatched();
}
