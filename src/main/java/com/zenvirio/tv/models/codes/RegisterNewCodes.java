package com.zenvirio.tv.models.codes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the activation code calls; the created account sits in response.newUser.
 */
public class RegisterNewCodes {

    /**
     * Missing in the JSON reads as false.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("response")
    @Expose
    private ResponseNewCodes response;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ResponseNewCodes getResponse() {
        return response;
    }

    public void setResponse(ResponseNewCodes response) {
        this.response = response;
    }

}
