/*
 * Holds one movie match from the TMDB search answer, read by Gson from an element of
 * TmdbResponse's results list, with TMDB's snake_case keys mapped to camelCase fields. The numeric
 * fields are boxed, so each is null when its key is missing or JSON null.
 */
package com.zenvirio.tv.request.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One TMDB movie match. posterPath is appended to the TMDB image base URL.
 */
public class Result {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("release_date")
    @Expose
    private String releaseDate;

    /**
     * Boxed so a missing score stays null instead of reading as 0.0; callers unbox only after a
     * null check.
     */
    @SerializedName("vote_average")
    @Expose
    private Double voteAverage;

    @SerializedName("overview")
    @Expose
    private String overview;

    /**
     * A relative path that the caller joins to the image base URL; null when the key is missing or
     * JSON null.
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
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
