/*
 * Status event for loading channels: LiveChannelNormalFragment posts it with status "loading" when
 * a request starts and "finish" when it ends, with a message for the user.
 */
package com.zenvirio.tv.live.event;

public class ChannelLoadedEvent {
   public String status;
    public boolean loaded;
    public  int totalMovie;
    public String message;

    public ChannelLoadedEvent(String status, boolean loaded, int totalMovie, String message) {
        this.status = status;
        this.loaded = loaded;
        this.totalMovie = totalMovie;
        this.message = message;
    }
}
