/*
 * Gson reads the category list answer into the success flag and the list of categories; the getter
 * returns the same list object it holds.
 */
package com.zenvirio.tv.models.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Live category list answer.
 */
public class LiveCatModel {

    /**
     * Missing in the JSON reads as false.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * Null when the key is absent, even if success is true, so check it before iterating.
     */
    @SerializedName("response")
    @Expose
    private List<ResponseCatLive> response;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ResponseCatLive> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseCatLive> response) {
        this.response = response;
    }

}
