package com.zenvirio.tv.models.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Category list answer, used for both movie and series categories.
 */
public class MovieCatModel {

    @SerializedName("response")
    @Expose
    private List<ResponseCatMovie> response;

    public List<ResponseCatMovie> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseCatMovie> response) {
        this.response = response;
    }

}
