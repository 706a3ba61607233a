/*
 * Holds one favourite series as Room maps it to and from favorite_show, each field a column of the
 * same name, since none is renamed. The getters and setters mirror the public fields, and
 * Serializable lets a row travel whole in a Bundle or Intent extra. seasonNum, catId, rating and
 * tmdbId are boxed Integers, yet their columns are NOT NULL, so a null left in any of them, or in
 * any String field, makes the insert fail.
 */
package com.zenvirio.tv.database.dao;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Row of favorite_show, one per favourite series. seriesId is the series id and is unique. Every
 * column is NOT NULL, so all fields must be set before insert. Fields are public because
 * FavoriteShowDao_Impl reads and writes them directly.
 */
@Entity(tableName = "favorite_show", indices = {@Index(value = {"seriesId"}, unique = true)})
public class FavoriteShow implements Serializable {
    /**
     * Left null on insert, SQLite assigns the next key.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    // Unique index column: saving the same series again conflicts here, and the insert's conflict
    // strategy decides the outcome.
    @NonNull
    public Integer seriesId;
    @NonNull
    public String title;
    @NonNull
    public Integer seasonNum;
    @NonNull
    public Integer catId;
    @NonNull
    public String cover;
    @NonNull
    public String coverBig;
    @NonNull
    public String genre;
    @NonNull
    public String plot;
    @NonNull
    public String cast;
    // A whole number, unlike the text rating of FavoriteMovies, so a fractional value such as 7.5
    // cannot be held as is.
    @NonNull
    public Integer rating;
    @NonNull
    public String director;
    @NonNull
    public String releaseDate;
    // NOT NULL like the rest, so a series lacking this id cannot be saved with null.
    @NonNull
    public Integer tmdbId;
    @NonNull
    public String backdropPath;
    @NonNull
    public String youtubeTrailer;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getSeasonNum() {
        return seasonNum;
    }

    public void setSeasonNum(Integer seasonNum) {
        this.seasonNum = seasonNum;
    }

    public Integer getCatId() {
        return catId;
    }

    public void setCatId(Integer catId) {
        this.catId = catId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCoverBig() {
        return coverBig;
    }

    public void setCoverBig(String coverBig) {
        this.coverBig = coverBig;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    // Returns null on an object not yet filled; unboxing that into an int throws
    // NullPointerException.
    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public Integer getTmdbId() {
        return tmdbId;
    }

    public void setTmdbId(Integer tmdbId) {
        this.tmdbId = tmdbId;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    // Like every setter here it accepts null; the NOT NULL constraint is checked only when the row
    // is written.
    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }
}
