package com.zenvirio.tv.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the customer message call; response is null when there is no message.
 */
public class NotificationModel {

    /**
     * Missing in the JSON reads as false.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("response")
    @Expose
    private ResponseNotification response;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ResponseNotification getResponse() {
        return response;
    }

    public void setResponse(ResponseNotification response) {
        this.response = response;
    }

}
