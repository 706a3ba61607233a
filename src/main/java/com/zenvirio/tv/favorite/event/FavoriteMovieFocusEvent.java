/*
 * Holds a favorite movie, a movieFocused flag and item and row indexes. The constructor's movie
 * argument is stored in favoriteMovies.
 */
package com.zenvirio.tv.favorite.event;

import com.zenvirio.tv.database.dao.FavoriteMovies;

public class FavoriteMovieFocusEvent {
    public FavoriteMovies favoriteMovies;
    public Boolean movieFocused;
    public int selectedItem;
    public int selectedRow;

    public FavoriteMovieFocusEvent(FavoriteMovies movie, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.favoriteMovies = movie;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
