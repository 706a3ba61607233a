package com.zenvirio.tv.movie.event;

/**
 * Event that carries a search text in one public field.
 */
public class MovieSendSearch {

    public String txtSearch;

    public MovieSendSearch(String txtSearch) {
        this.txtSearch = txtSearch;
    }
}
