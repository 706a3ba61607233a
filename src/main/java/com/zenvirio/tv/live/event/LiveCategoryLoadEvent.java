/*
 * Status event for loading categories: LiveCategoryNormalFragment posts "loading" first, then
 * "finish" with loaded true on success, or false with an error message; totalMovie is always 0
 * there.
 */
package com.zenvirio.tv.live.event;

public class LiveCategoryLoadEvent {
    public String status;
    public boolean loaded;
    public int totalMovie;
    public String message;

    public LiveCategoryLoadEvent(String status, boolean loaded, int totalMovie, String message) {
        this.status = status;
        this.loaded = loaded;
        this.totalMovie = totalMovie;
        this.message = message;
    }
}
