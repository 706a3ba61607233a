/*
 * Holds the movie matches Gson reads from the "results" key; the list is null, not empty, when
 * that key is missing.
 */
package com.zenvirio.tv.request.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of a TMDB movie search answer.
 */
public class TmdbResponse {

    @SerializedName("results")
    @Expose
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

}
