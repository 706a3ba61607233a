package com.zenvirio.tv.movie.event;

import com.zenvirio.tv.models.movie.ResponseCatMovie;

/**
 * Posted by MovieCategoryAdapter when a category row gains focus. It carries that row's
 * ResponseCatMovie and the position the row was bound at.
 */
public class MovieCategoryFocusedEvent {

    public ResponseCatMovie movieCatModel;
    public Integer position;


    public MovieCategoryFocusedEvent(ResponseCatMovie movieCatModel, Integer position) {
        this.movieCatModel = movieCatModel;
        this.position = position;
    }
}
