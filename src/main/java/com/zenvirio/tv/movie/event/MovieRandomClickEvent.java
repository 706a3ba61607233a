package com.zenvirio.tv.movie.event;

import com.zenvirio.tv.models.movie.ResponseMovie;

/**
 * Click event that pairs a ResponseMovie with a boxed position. Both values are stored as given,
 * so either may be null.
 */
public class MovieRandomClickEvent {

    public ResponseMovie movieNativeModel;
    public Integer position;


    public MovieRandomClickEvent(ResponseMovie movieNativeModel, Integer position) {
        this.movieNativeModel = movieNativeModel;
        this.position = position;
    }
}
