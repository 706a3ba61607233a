/*
 * Event object that carries a loaded flag and a message text.
 */
package com.zenvirio.tv.movie.event;

public class CategoryLoadEvents {

    public boolean loaded;
    public String message;

    public CategoryLoadEvents(boolean loaded, String message) {
        this.loaded = loaded;
        this.message = message;
    }
}
