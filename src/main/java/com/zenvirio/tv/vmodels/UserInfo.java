package com.zenvirio.tv.vmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the account lookup: a success flag and the account in "response". A lookup that finds
 * no account should still send a non-null response with success false.
 */
public class UserInfo {

    /**
     * Missing in the JSON reads as false.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("response")
    @Expose
    private ResponseUserInfo response;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ResponseUserInfo getResponse() {
        return response;
    }

    public void setResponse(ResponseUserInfo response) {
        this.response = response;
    }

}
