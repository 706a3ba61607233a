/*
 * Holds one series match from the TMDB series search, read by Gson from an element of
 * TmdbSeriesResponse's results list. It mirrors Result, except that the title comes from "name"
 * and the date from "first_air_date", the keys TMDB uses for series; parsing series JSON into
 * Result would leave those fields null.
 */
package com.zenvirio.tv.request.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One TMDB series match. posterPath is appended to the TMDB image base URL.
 */
public class ResultSeries {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("first_air_date")
    @Expose
    private String firstAirDate;

    /**
     * Boxed so a missing score stays null instead of 0.0; check it before unboxing.
     */
    @SerializedName("vote_average")
    @Expose
    private Double voteAverage;

    @SerializedName("overview")
    @Expose
    private String overview;

    /**
     * A relative path that the caller joins to the image base URL; null when the key is absent.
     */
    @SerializedName("poster_path")
    @Expose
    private String posterPath;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public void setFirstAirDate(String firstAirDate) {
        this.firstAirDate = firstAirDate;
    }

    public Double getVoteAverage() {
        return voteAverage;
    }

    public void setVoteAverage(Double voteAverage) {
        this.voteAverage = voteAverage;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

}
