/*
 * Select counterpart of the show focus event with identical fields, kept as a separate class so
 * code can distinguish the two by type.
 */
package com.zenvirio.tv.favorite.event;

import com.zenvirio.tv.database.dao.FavoriteShow;

public class FavoriteShowSelectEvent {

    public FavoriteShow favoriteShow;
    public Boolean movieFocused;
    public int selectedItem;
    public int selectedRow;

    public FavoriteShowSelectEvent(FavoriteShow favoriteShow, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.favoriteShow = favoriteShow;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
