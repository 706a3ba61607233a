package com.zenvirio.tv.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SeriesWatchedDao {

    /**
     * Returns every row stored for the series, not a single entry.
     */
    @Query("SELECT * from series_watch where seriesId =:seriesId")
    List<SeriesWatched> getLastWatched(Integer seriesId);

    @Query("SELECT * from series_watch ")
    List<SeriesWatched> getAllWatched();

    /**
     * Changes only rows that match both seriesId and episodePosition. With no match nothing is
     * written and no row is created, so a first entry needs insertLastWatched.
     */
    @Query("UPDATE  series_watch SET seriesSeason=:seriesSeason,seriesEpisode=:seriesEpisode," +
            "seasonPosition=:seasonPosition where seriesId =:seriesId AND episodePosition =:episodePosition")
    void updateLastWatched(Integer seriesId, Integer seriesSeason, Integer seriesEpisode, Integer seasonPosition, int episodePosition);

    @Insert
    void insertLastWatched(SeriesWatched seriesWatched);

    @Query("SELECT * from series_watch where seriesId =:seriesId")
    List<SeriesWatched> getLastWatchedEpisode(Integer seriesId);

    @Query("DELETE FROM series_watch where seriesId =:seriesId")
    void deleteWatched(Integer seriesId);

    @Query("DELETE FROM series_watch")
    void deleteAllWatched();
}
