/*
 * Holds the series matches Gson reads from the "results" key for TmdbSeries; a missing key leaves
 * the list null rather than empty, so callers check it first.
 */
package com.zenvirio.tv.request.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of a TMDB series search answer.
 */
public class TmdbSeriesResponse {

    @SerializedName("results")
    @Expose
    private List<ResultSeries> results;

    public List<ResultSeries> getResults() {
        return results;
    }

    public void setResults(List<ResultSeries> results) {
        this.results = results;
    }

}
