/*
 * Carries a loaded flag and a message, both copied into public fields by the constructor.
 */
package com.zenvirio.tv.favorite.event;

public class FavoriteChannelLoadEvents {
    public boolean loaded;
    public String message;


    public FavoriteChannelLoadEvents(boolean loaded, String message) {
        this.loaded = loaded;
        this.message = message;
    }
}
