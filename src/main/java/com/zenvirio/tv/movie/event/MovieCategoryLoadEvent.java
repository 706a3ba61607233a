package com.zenvirio.tv.movie.event;

/**
 * Posted by MenuMovieCategory: loaded false with a loading or error text, or true with "done".
 */
public class MovieCategoryLoadEvent {

    public boolean loaded;
    public String message;

    public MovieCategoryLoadEvent(boolean loaded, String message) {
        this.loaded = loaded;
        this.message = message;
    }
}
