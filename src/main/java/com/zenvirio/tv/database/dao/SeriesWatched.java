/*
 * Room entity for one record holding a series id, season, episode and two position values. Its
 * getters and setters only read and write the public fields.
 */
package com.zenvirio.tv.database.dao;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Row type for the series_preferences table. The fields are boxed, but every column is NOT NULL.
 */
@Entity(tableName = "series_preferences", indices = {@Index(value = {"series_id", "series_season", "series_episode",
        "season_position", "episode_position"}, unique = true)})
public class SeriesWatched implements Serializable {
    // Room treats a null id as unset and lets the database assign the key on insert; after a read
    // the field holds the stored key.
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    // Together with the four fields below, this column forms the unique index. insertLastWatched
    // with REPLACE therefore overwrites a row only when all five values, or the id, match a stored
    // row, and any other combination adds a new row.
    @NonNull @ColumnInfo(name = "series_id") public Integer seriesId;
    @NonNull @ColumnInfo(name = "series_season") public Integer seriesSeason;
    @NonNull @ColumnInfo(name = "series_episode") public Integer seriesEpisode;
    @NonNull @ColumnInfo(name = "season_position") public Integer seasonPosition;
    @NonNull @ColumnInfo(name = "episode_position") public Integer episodePosition;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    public Integer getSeriesSeason() {
        return seriesSeason;
    }

    public void setSeriesSeason(Integer seriesSeason) {
        this.seriesSeason = seriesSeason;
    }

    public Integer getSeriesEpisode() {
        return seriesEpisode;
    }

    public void setSeriesEpisode(Integer seriesEpisode) {
        this.seriesEpisode = seriesEpisode;
    }

    public Integer getSeasonPosition() {
        return seasonPosition;
    }

    public void setSeasonPosition(Integer seasonPosition) {
        this.seasonPosition = seasonPosition;
    }

    public Integer getEpisodePosition() {
        return episodePosition;
    }

    public void setEpisodePosition(Integer episodePosition) {
        this.episodePosition = episodePosition;
    }
}
