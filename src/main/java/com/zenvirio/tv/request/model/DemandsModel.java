package com.zenvirio.tv.request.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the request status call; the counts for movies and series sit in "response".
 */
public class DemandsModel {

    @SerializedName("response")
    @Expose
    private ResponseDemands response;

    public ResponseDemands getResponse() {
        return response;
    }

    public void setResponse(ResponseDemands response) {
        this.response = response;
    }

}
