package com.zenvirio.tv.movie.event;

import com.zenvirio.tv.models.genres.MoviesFiltered;

/**
 * Event carrying a filtered-movies model, a focus flag, and item and row indices. The constructor
 * takes a primitive boolean, so movieFocused is non-null once the event is built.
 */
public class MovieGenreClickEvent {
    public MoviesFiltered moviesFiltered;
    public Boolean movieFocused;
    public int selectedItem, selectedRow;

    public MovieGenreClickEvent(MoviesFiltered moviesFiltered, boolean movieFocused, int selectedItem, int selectedRow) {
        this.moviesFiltered = moviesFiltered;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
