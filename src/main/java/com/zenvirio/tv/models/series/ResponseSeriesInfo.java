/*
 * Holds the details of one series as Gson reads them from the "response" object of
 * SeriesInfoModel, each field filled from the JSON key named in its annotation. The object travels
 * as a Serializable, so anything stored in its fields, including each Season in seasons, has to be
 * serializable as well.
 */
package com.zenvirio.tv.models.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Details of one series with its seasons; passed to the player in Intent extras. rating may be a
 * number or text and is only shown.
 */
public class ResponseSeriesInfo implements Serializable {

    /**
     * Fixed value, so serialized instances written by this class read back after compatible edits;
     * changing it makes instances serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = 7559671235719589202L;

    @SerializedName("genre")
    @Expose
    private List<String> genre;

    @SerializedName("releaseDate")
    @Expose
    private String releaseDate;

    /**
     * Declared as Object so Gson accepts either JSON form: a number arrives as a Double (7 becomes
     * 7.0) and text as a String, so code that shows it should convert with String.valueOf rather
     * than cast to one type.
     */
    @SerializedName("rating")
    @Expose
    private Object rating;

    @SerializedName("overview")
    @Expose
    private String overview;

    @SerializedName("backdrops")
    @Expose
    private List<String> backdrops;

    @SerializedName("poster")
    @Expose
    private String poster;

    @SerializedName("youtubeTrailer")
    @Expose
    private String youtubeTrailer;

    /**
     * Null when the key is missing, not an empty list, so callers check it before iterating.
     */
    @SerializedName("seasons")
    @Expose
    private List<Season> seasons;

    public List<String> getGenre() {
        return genre;
    }

    public void setGenre(List<String> genre) {
        this.genre = genre;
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

    public List<Season> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<Season> seasons) {
        this.seasons = seasons;
    }

}
