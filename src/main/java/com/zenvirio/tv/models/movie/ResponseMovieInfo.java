/*
 * Gson maps the details of one movie onto these fields; lists and boxed values read null when
 * their keys are absent, and the getters return the stored lists themselves rather than copies.
 * The duration key here is durationSecs, while the list model uses durationSeconds, so the two
 * classes cannot share one field name.
 */
package com.zenvirio.tv.models.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Details of one movie. releaseDate starts with the year; rating may be a number or text and is
 * only shown.
 */
public class ResponseMovieInfo {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("genre")
    @Expose
    private List<String> genre;

    /**
     * Primitive int, so a missing key reads 0; 7200 seconds gives 120 minutes as 7200 / 60.
     */
    @SerializedName("durationSecs")
    @Expose
    private int durationSecs;

    /**
     * substring(0, 4) yields the year digits; check that the length is at least 4 first, or
     * substring throws StringIndexOutOfBoundsException.
     */
    @SerializedName("releaseDate")
    @Expose
    private String releaseDate;

    /**
     * With Gson's default settings a number arrives as a Double, so 8 becomes 8.0, and text
     * arrives as a String, so check the type before formatting it.
     */
    @SerializedName("rating")
    @Expose
    private Object rating;

    @SerializedName("overview")
    @Expose
    private String overview;

    @SerializedName("cast")
    @Expose
    private List<String> cast;

    @SerializedName("director")
    @Expose
    private String director;

    /**
     * Check for null and empty before taking get(0) as the playback format.
     */
    @SerializedName("availableFormats")
    @Expose
    private List<String> availableFormats;

    /**
     * Held as received; it may be null or empty, so guard any index access.
     */
    @SerializedName("backdrops")
    @Expose
    private List<String> backdrops;

    @SerializedName("poster")
    @Expose
    private String poster;

    @SerializedName("youtubeTrailer")
    @Expose
    private String youtubeTrailer;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getGenre() {
        return genre;
    }

    public void setGenre(List<String> genre) {
        this.genre = genre;
    }

    public int getDurationSecs() {
        return durationSecs;
    }

    public void setDurationSecs(int durationSecs) {
        this.durationSecs = durationSecs;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public Object getRating() {
        return rating;
    }

    public void setRating(Object rating) {
        this.rating = rating;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public List<String> getCast() {
        return cast;
    }

    public void setCast(List<String> cast) {
        this.cast = cast;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public List<String> getAvailableFormats() {
        return availableFormats;
    }

    public void setAvailableFormats(List<String> availableFormats) {
        this.availableFormats = availableFormats;
    }

    public List<String> getBackdrops() {
        return backdrops;
    }

    public void setBackdrops(List<String> backdrops) {
        this.backdrops = backdrops;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

}
