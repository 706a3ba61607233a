/*
 * Wraps the single details object Gson reads from the response key; getResponse returns null if
 * the answer has no such key.
 */
package com.zenvirio.tv.models.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Details answer for one movie.
 */
public class MovieInfoModel {

    @SerializedName("response")
    @Expose
    private ResponseMovieInfo response;

    public ResponseMovieInfo getResponse() {
        return response;
    }

    public void setResponse(ResponseMovieInfo response) {
        this.response = response;
    }

}
