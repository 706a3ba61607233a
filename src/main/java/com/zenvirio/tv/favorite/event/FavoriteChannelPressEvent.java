/*
 * Has the same four fields as the channel focus event, but as a separate class, so code can tell a
 * press from a focus by type alone.
 */
package com.zenvirio.tv.favorite.event;

import com.zenvirio.tv.database.dao.FavoriteChannel;

public class FavoriteChannelPressEvent {

    public FavoriteChannel favoriteChannel;
    public Boolean movieFocused;
    public int selectedItem;
    public int selectedRow;

    public FavoriteChannelPressEvent(FavoriteChannel favoriteChannel, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.favoriteChannel = favoriteChannel;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
