/*
 * Gson maps one movie of a list onto these fields; the lists and boxed values read null when their
 * keys are absent, while durationSeconds, a primitive, reads 0. Getters return the stored lists
 * themselves, so a caller that edits one edits this object.
 */
package com.zenvirio.tv.models.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One movie of a list. availableFormats holds container names, the first one is used for playback;
 * rating may be a number or text and is only shown.
 */
public class ResponseMovie {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("poster")
    @Expose
    private String poster;

    /**
     * Read the first entry only after checking that the list is non-null and non-empty; get(0) on
     * an empty list throws IndexOutOfBoundsException.
     */
    @SerializedName("availableFormats")
    @Expose
    private List<String> availableFormats;

    @SerializedName("genre")
    @Expose
    private List<String> genre;

    /**
     * Seconds as an int, so 5400 / 60 gives 90 minutes. A value of 0 cannot be told apart from a
     * missing key.
     */
    @SerializedName("durationSeconds")
    @Expose
    private int durationSeconds;

    @SerializedName("releaseDate")
    @Expose
    private String releaseDate;

    /**
     * With Gson's default settings a JSON number lands here as a Double, so 7 arrives as 7.0, and
     * a JSON string lands as a String; check the type before displaying it.
     */
    @SerializedName("rating")
    @Expose
    private Object rating;

    @SerializedName("overview")
    @Expose
    private String overview;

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

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public List<String> getAvailableFormats() {
        return availableFormats;
    }

    public void setAvailableFormats(List<String> availableFormats) {
        this.availableFormats = availableFormats;
    }

    public List<String> getGenre() {
        return genre;
    }

    public void setGenre(List<String> genre) {
        this.genre = genre;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public void setDurationSeconds(int durationSeconds) {
        this.durationSeconds = durationSeconds;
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

}
