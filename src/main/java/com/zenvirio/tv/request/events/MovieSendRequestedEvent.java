/*
 * Posted by MovieImdbReqDialog after each send attempt and on view teardown; every shown post
 * passes true.
 */
package com.zenvirio.tv.request.events;

public class MovieSendRequestedEvent {
    public boolean loaded;
    public MovieSendRequestedEvent(boolean loaded) {
        this.loaded = loaded;
    }
}
