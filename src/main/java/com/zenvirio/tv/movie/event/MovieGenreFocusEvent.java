package com.zenvirio.tv.movie.event;

import com.zenvirio.tv.models.genres.MoviesFiltered;

/**
 * Event carrying a filtered-movies model, a focus flag, and item and row indices. The constructor
 * takes a boxed Boolean, so movieFocused may be null if null is passed.
 */
public class MovieGenreFocusEvent {
    public MoviesFiltered moviesFiltered;
    public Boolean movieFocused;
    public int selectedItem, selectedRow;

    public MovieGenreFocusEvent(MoviesFiltered moviesFiltered, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.moviesFiltered = moviesFiltered;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
