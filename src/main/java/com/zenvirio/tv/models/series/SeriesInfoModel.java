/*
 * Wrapper Gson reads the series details answer into; the details sit under the "response" key and
 * stay null when that key is missing.
 */
package com.zenvirio.tv.models.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Details answer for one series.
 */
public class SeriesInfoModel {

    @SerializedName("response")
    @Expose
    private ResponseSeriesInfo response;

    public ResponseSeriesInfo getResponse() {
        return response;
    }

    public void setResponse(ResponseSeriesInfo response) {
        this.response = response;
    }

}
