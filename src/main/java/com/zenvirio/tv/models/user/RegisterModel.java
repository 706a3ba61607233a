package com.zenvirio.tv.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the trial creation and account update calls; the new or changed credentials sit in
 * "response".
 */
public class RegisterModel {

    /**
     * Missing in the JSON reads as false.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("response")
    @Expose
    private ResponseRegister response;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ResponseRegister getResponse() {
        return response;
    }

    public void setResponse(ResponseRegister response) {
        this.response = response;
    }

}
