/*
 * Holds one favourite movie as Room maps it to and from favorite_movie. Each field is a column,
 * named by its @ColumnInfo where it has one and by the field name otherwise, so director,
 * extension, subtitle, cast, subtitle_per and subtitle_en keep the Java names. The getters and
 * setters only mirror the public fields, so both paths read and write the same state. Serializable
 * lets a whole row be put into a Bundle or Intent extra.
 */
package com.zenvirio.tv.database.dao;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Row of favorite_movie. movieSource is the stream id the player loads and is unique. Only
 * movieYear, movieRuntime, mediaType, subtitle_per and subtitle_en may be null; every other
 * column is NOT NULL. mediaType 1 marks the movies getXstreamMovies reads, 2 those of
 * getPopcornMovies. Fields are public because FavoriteMovieDao_Impl reads and writes them
 * directly.
 */
@Entity(tableName = "favorite_movie", indices = {@Index(value = {"movie_source"}, unique = true)})
public class FavoriteMovies implements Serializable {
    /**
     * Left null on insert, SQLite assigns the next key.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    // movie_id has no index, so two rows may share a value; duplicates are refused only on
    // movie_source.
    @ColumnInfo(name = "movie_id")
    @NonNull
    public Integer movieId;
    @ColumnInfo(name = "movie_title")
    @NonNull
    public String movieTitle;
    @ColumnInfo(name = "movie_imdb")
    @NonNull
    public String movieImdb;
    // Unique index column: saving a second row with the same value conflicts, and the insert's
    // conflict strategy decides whether that row fails, replaces or is skipped.
    @ColumnInfo(name = "movie_source")
    @NonNull
    public Integer movieSource;
    // Boxed and nullable, so an unknown year is stored as NULL instead of 0.
    @ColumnInfo(name = "movie_year")
    public Integer movieYear;
    // Kept as text, as is runtime, so values are stored as given and sort as strings, not as
    // numbers.
    @ColumnInfo(name = "movie_rating")
    @NonNull
    public String movieRating;
    @ColumnInfo(name = "movie_runtime")
    public String movieRuntime;
    @ColumnInfo(name = "movie_genre")
    @NonNull
    public String movieGenre;
    @ColumnInfo(name = "movie_description")
    @NonNull
    public String movieDescription;
    @ColumnInfo(name = "movie_poster")
    @NonNull
    public String moviePoster;
    @ColumnInfo(name = "movie_back")
    @NonNull
    public String movieBack;
    // No @ColumnInfo, so the column takes the field name; renaming the field renames the column
    // and needs a schema migration.
    @NonNull
    public String director;
    @NonNull
    public String extension;
    @NonNull
    public String subtitle;
    // Nullable; a row left null here matches neither value 1 nor 2.
    @ColumnInfo(name = "media_type")
    public Integer mediaType;
    @NonNull
    public String cast;
    // The column names are the snake-case field names as written.
    public String subtitle_per;
    public String subtitle_en;

    // The accessors read and write the public fields with no validation; setters accept null even
    // for NOT NULL columns, and that only fails when the row is inserted or updated.
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMovieId() {
        return movieId;
    }

    public void setMovieId(Integer movieId) {
        this.movieId = movieId;
    }

    public String getMovieTitle() {
        return movieTitle;
    }

    public void setMovieTitle(String movieTitle) {
        this.movieTitle = movieTitle;
    }

    public String getMovieImdb() {
        return movieImdb;
    }

    public void setMovieImdb(String movieImdb) {
        this.movieImdb = movieImdb;
    }

    public Integer getMovieSource() {
        return movieSource;
    }

    public void setMovieSource(Integer movieSource) {
        this.movieSource = movieSource;
    }

    // May return null; unboxing it into an int throws NullPointerException.
    public Integer getMovieYear() {
        return movieYear;
    }

    public void setMovieYear(Integer movieYear) {
        this.movieYear = movieYear;
    }

    public String getMovieRating() {
        return movieRating;
    }

    public void setMovieRating(String movieRating) {
        this.movieRating = movieRating;
    }

    public String getMovieRuntime() {
        return movieRuntime;
    }

    public void setMovieRuntime(String movieRuntime) {
        this.movieRuntime = movieRuntime;
    }

    public String getMovieGenre() {
        return movieGenre;
    }

    public void setMovieGenre(String movieGenre) {
        this.movieGenre = movieGenre;
    }

    public String getMovieDescription() {
        return movieDescription;
    }

    public void setMovieDescription(String movieDescription) {
        this.movieDescription = movieDescription;
    }

    public String getMoviePoster() {
        return moviePoster;
    }

    public void setMoviePoster(String moviePoster) {
        this.moviePoster = moviePoster;
    }

    public String getMovieBack() {
        return movieBack;
    }

    public void setMovieBack(String movieBack) {
        this.movieBack = movieBack;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    // May return null, and then the row belongs to neither media type; check before unboxing.
    public Integer getMediaType() {
        return mediaType;
    }

    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getSubtitle_per() {
        return subtitle_per;
    }

    public void setSubtitle_per(String subtitle_per) {
        this.subtitle_per = subtitle_per;
    }

    // Returns null when the column is NULL, so callers must check before use.
    public String getSubtitle_en() {
        return subtitle_en;
    }

    public void setSubtitle_en(String subtitle_en) {
        this.subtitle_en = subtitle_en;
    }
}
