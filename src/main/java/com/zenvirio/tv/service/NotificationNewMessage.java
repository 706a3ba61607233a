/*
 * Event holding a loaded flag, a title and message text, posted when a notification arrives.
 */
package com.zenvirio.tv.service;

public class NotificationNewMessage {
    public Boolean loaded;

    public String title;
    public String messages;

    public NotificationNewMessage(Boolean loaded, String title, String messages) {
        this.loaded = loaded;
        this.title = title;
        this.messages = messages;
    }

}
