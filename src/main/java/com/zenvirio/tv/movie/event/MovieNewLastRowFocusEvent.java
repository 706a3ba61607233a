package com.zenvirio.tv.movie.event;

import com.zenvirio.tv.models.movie.ResponseMovie;

/**
 * Focus event carrying a ResponseMovie, a boxed focus flag, and item and row indices. The
 * constructor stores all four as given, so the flag may be null.
 */
public class MovieNewLastRowFocusEvent {

    public ResponseMovie movieNativeModel;
    public Boolean movieFocused;
    public int selectedItem, selectedRow;

    public MovieNewLastRowFocusEvent(ResponseMovie movieNativeModel, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.movieNativeModel = movieNativeModel;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
