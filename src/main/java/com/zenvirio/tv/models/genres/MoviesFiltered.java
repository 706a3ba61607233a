/*
 * Describes one movie entry with plain getters and setters; each value is kept as read, mostly as
 * text, with only movieId typed as a number. The @SerializedName keys use snake_case, unlike the
 * camelCase keys of the newer movie models, so this class cannot stand in for those when Gson
 * reads a newer answer. When an instance is filled by hand, any setter left uncalled leaves its
 * field null.
 */
package com.zenvirio.tv.models.genres;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One movie of the legacy alphabet/genre collections. The list is parsed by hand from the JSON;
 * the keys below are the legacy ones. targetContainer is never filled by the parser.
 */
public class MoviesFiltered {

    /**
     * The only numeric field; as a boxed Integer it is null until set, so compare it with equals,
     * or unbox it only after a null check.
     */
    @SerializedName("movie_id")
    @Expose
    private Integer movieId;

    @SerializedName("names")
    @Expose
    private String names;

    /**
     * Kept as text; parse it, for example with Integer.parseInt, before using it as a number.
     */
    @SerializedName("tmdb_id")
    @Expose
    private String tmdbId;

    /**
     * The image and trailer fields hold text as received; nothing here checks that they are valid
     * addresses or builds full paths from them.
     */
    @SerializedName("movie_image")
    @Expose
    private String movieImage;

    @SerializedName("cover_big")
    @Expose
    private String coverBig;

    @SerializedName("backdrop_path")
    @Expose
    private String backdropPath;

    @SerializedName("youtube_trailer")
    @Expose
    private String youtubeTrailer;

    @SerializedName("release_date")
    @Expose
    private String releaseDate;

    /**
     * Duration, rating and release date are all plain text here, so their format is whatever the
     * source wrote; parse them only after checking that they are non-empty.
     */
    @SerializedName("duration")
    @Expose
    private String duration;

    @SerializedName("rating")
    @Expose
    private String rating;

    @SerializedName("genre")
    @Expose
    private String genre;

    @SerializedName("plot")
    @Expose
    private String plot;

    @SerializedName("target_container")
    @Expose
    private String targetContainer;

    public Integer getMovieId() {
        return movieId;
    }

    public void setMovieId(Integer movieId) {
        this.movieId = movieId;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public void setTmdbId(String tmdbId) {
        this.tmdbId = tmdbId;
    }

    public String getMovieImage() {
        return movieImage;
    }

    public void setMovieImage(String movieImage) {
        this.movieImage = movieImage;
    }

    public String getCoverBig() {
        return coverBig;
    }

    public void setCoverBig(String coverBig) {
        this.coverBig = coverBig;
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

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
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

    public String getTargetContainer() {
        return targetContainer;
    }

    public void setTargetContainer(String targetContainer) {
        this.targetContainer = targetContainer;
    }

}
