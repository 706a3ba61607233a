package com.zenvirio.tv.movie.event;

/**
 * Event carrying a status text, a loaded flag, a movie count and a message. The constructor copies
 * all four arguments in order without checking them.
 */
public class MovieNewLoadEvent {

    public String status;
    public boolean loaded;
    public int totalMovie;
    public String message;

    public MovieNewLoadEvent(String status, boolean loaded, int totalMovie, String message) {
        this.status = status;
        this.loaded = loaded;
        this.totalMovie = totalMovie;
        this.message = message;
    }
}
