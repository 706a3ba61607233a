/*
 * Gson fills one series from a list answer, and the object then travels between screens through
 * Java serialization inside Intent extras. Its list fields hold the ArrayList instances Gson
 * creates, which serialize; any list given to a setter must serialize too. Boxed and reference
 * fields read null when their keys are absent.
 */
package com.zenvirio.tv.models.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One series of a list; passed to the details and player screens in Intent extras. rating is text
 * holding a whole number.
 */
public class ResponseSeries implements Serializable {

    /**
     * Fixed rather than computed by the JVM, so adding a field does not alone break reading an
     * older serialized series.
     */
    private static final long serialVersionUID = 3213672806955107832L;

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
     * A single image address kept as text, separate from poster; either may be null.
     */
    @SerializedName("sampleBackdrop")
    @Expose
    private String sampleBackdrop;

    @SerializedName("genre")
    @Expose
    private List<String> genre;

    /**
     * Boxed, so null when absent; unbox it only after a null check, since auto-unboxing a null
     * seasonsNumber throws NullPointerException.
     */
    @SerializedName("seasonsNumber")
    @Expose
    private Integer seasonsNumber;

    @SerializedName("releaseDate")
    @Expose
    private String releaseDate;

    /**
     * Parse it before use: Integer.parseInt("8") gives 8, but parseInt throws
     * NumberFormatException on null, empty or non-whole text such as "8.5", so guard the call.
     */
    @SerializedName("rating")
    @Expose
    private String rating;

    @SerializedName("overview")
    @Expose
    private String overview;

    @SerializedName("cast")
    @Expose
    private List<String> cast;

    @SerializedName("director")
    @Expose
    private String director;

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

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getSampleBackdrop() {
        return sampleBackdrop;
    }

    public void setSampleBackdrop(String sampleBackdrop) {
        this.sampleBackdrop = sampleBackdrop;
    }

    public List<String> getGenre() {
        return genre;
    }

    public void setGenre(List<String> genre) {
        this.genre = genre;
    }

    public Integer getSeasonsNumber() {
        return seasonsNumber;
    }

    public void setSeasonsNumber(Integer seasonsNumber) {
        this.seasonsNumber = seasonsNumber;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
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

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

}
