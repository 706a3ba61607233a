package com.zenvirio.tv.database.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Row type for the series_watch table. All fields are boxed so each column can hold NULL.
 */
@Entity(tableName = "series_watch")
public class SeriesWatched implements Serializable {
    /**
     * When id is left null on insert, SQLite assigns the next key. A non-null id is written as
     * given.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    public Integer seriesId;
    public Integer seriesSeason;
    public Integer seriesEpisode;
    public Integer seasonPosition;
    public Integer episodePosition;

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
