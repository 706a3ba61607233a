/*
 * Holds a loaded flag and a status message that the home fragments post through EventBus.
 */
package com.zenvirio.tv.home.event;

public class HomeMovieLoadEvent {
    public String message;
    public boolean loaded;


    public HomeMovieLoadEvent(boolean loaded,  String message) {
        this.loaded = loaded;
        this.message = message;
    }
}
