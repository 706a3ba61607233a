package com.zenvirio.tv.models.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Series list answer (newest, by category, by search or by title).
 */
public class SeriesModel {

    @SerializedName("response")
    @Expose
    private List<ResponseSeries> response;

    public List<ResponseSeries> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseSeries> response) {
        this.response = response;
    }

}
