package com.zenvirio.tv.movie.event;

import com.zenvirio.tv.models.movie.ResponseMovie;

/**
 * Selection event that pairs a ResponseMovie with a boxed position. Both values are stored as
 * given, so either may be null.
 */
public class MovieRandomSelectEvent {
    public ResponseMovie movieNativeModel;
    public Integer position;


    public MovieRandomSelectEvent(ResponseMovie movieNativeModel, Integer position) {
        this.movieNativeModel = movieNativeModel;
        this.position = position;
    }
}
