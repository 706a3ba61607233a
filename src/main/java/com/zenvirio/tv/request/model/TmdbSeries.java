package com.zenvirio.tv.request.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the TMDB series search; the matches sit in response.results.
 */
public class TmdbSeries {

    @SerializedName("response")
    @Expose
    private TmdbSeriesResponse response;

    public TmdbSeriesResponse getResponse() {
        return response;
    }

    public void setResponse(TmdbSeriesResponse response) {
        this.response = response;
    }

}
