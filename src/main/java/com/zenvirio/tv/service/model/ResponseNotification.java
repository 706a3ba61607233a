/*
 * Holds the title and text of one customer message, read by Gson from NotificationModel's
 * "response" object; either string is null when its key is absent.
 */
package com.zenvirio.tv.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One message for the customer.
 */
public class ResponseNotification {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("message")
    @Expose
    private String message;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
