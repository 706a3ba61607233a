package com.zenvirio.tv.request.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the TMDB movie search; the matches sit in response.results.
 */
public class TmdbModels {

    @SerializedName("response")
    @Expose
    private TmdbResponse response;

    public TmdbResponse getResponse() {
        return response;
    }

    public void setResponse(TmdbResponse response) {
        this.response = response;
    }

}
