/*
 * Select counterpart of the movie focus event with the same four fields, kept as its own class so
 * the two can be told apart by type.
 */
package com.zenvirio.tv.favorite.event;

import com.zenvirio.tv.database.dao.FavoriteMovies;

public class FavoriteMovieSelectEvent {
    public FavoriteMovies favoriteMovies;
    public Boolean movieFocused;
    public int selectedItem;
    public int selectedRow;

    public FavoriteMovieSelectEvent(FavoriteMovies movie, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.favoriteMovies = movie;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
