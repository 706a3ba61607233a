/*
 * Holds the movie list Gson reads from the response key; the list is null, not empty, when that
 * key is missing, so callers must check it before iterating.
 */
package com.zenvirio.tv.models.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Movie list answer (newest, by category or by search).
 */
public class MovieModel {

    @SerializedName("response")
    @Expose
    private List<ResponseMovie> response;

    public List<ResponseMovie> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseMovie> response) {
        this.response = response;
    }

}
