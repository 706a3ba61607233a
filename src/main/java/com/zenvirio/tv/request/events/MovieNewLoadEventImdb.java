/*
 * Reports search progress: MovieImdbFragment posts status "loading" before the request, then
 * "finish" with the result count and a message, empty on success.
 */
package com.zenvirio.tv.request.events;

public class MovieNewLoadEventImdb {
    public  String status;
    public boolean loaded;
    public String message;


    public int totalMovie;
    public MovieNewLoadEventImdb(String status, boolean loaded, int  totalMovie,String message) {
        this.status = status;
        this.loaded = loaded;
        this.totalMovie = totalMovie;
        this.message = message;
    }
}
