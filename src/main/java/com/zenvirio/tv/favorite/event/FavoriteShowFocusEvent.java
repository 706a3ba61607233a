/*
 * Holds a favorite show, a movieFocused flag and item and row indexes, each copied unchanged from
 * the constructor into a public field.
 */
package com.zenvirio.tv.favorite.event;

import com.zenvirio.tv.database.dao.FavoriteShow;

public class FavoriteShowFocusEvent {

    public FavoriteShow favoriteShow;
    public Boolean movieFocused;
    public int selectedItem;
    public int selectedRow;

    public FavoriteShowFocusEvent(FavoriteShow favoriteShow, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.favoriteShow = favoriteShow;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
