/*
 * Plain event that holds a favorite channel, a movieFocused flag and item and row indexes, each
 * stored unchanged in a public field.
 */
package com.zenvirio.tv.favorite.event;

import com.zenvirio.tv.database.dao.FavoriteChannel;

public class FavoriteChannelFocusEvent {

    public FavoriteChannel favoriteChannel;
    public Boolean movieFocused;
    public int selectedItem;
    public int selectedRow;

    public FavoriteChannelFocusEvent(FavoriteChannel favoriteChannel, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.favoriteChannel = favoriteChannel;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
