package com.zenvirio.tv.movie.event;

import com.zenvirio.tv.models.movie.ResponseCatMovie;

/**
 * Posted by MovieCategoryAdapter when a category row is clicked. It carries the tagged
 * ResponseCatMovie and the row's bound position.
 */
public class MovieCategoryPressedEvent {

    public ResponseCatMovie movieCatModel;
    public Integer position;


    public MovieCategoryPressedEvent(ResponseCatMovie movieCatModel, Integer position) {
        this.movieCatModel = movieCatModel;
        this.position = position;
    }
}
