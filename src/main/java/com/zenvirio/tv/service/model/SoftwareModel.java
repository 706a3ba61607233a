package com.zenvirio.tv.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the software version call; response is null when no version is known.
 */
public class SoftwareModel {

    /**
     * Missing in the JSON reads as false.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("response")
    @Expose
    private ResponseSoftware response;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ResponseSoftware getResponse() {
        return response;
    }

    public void setResponse(ResponseSoftware response) {
        this.response = response;
    }

}
