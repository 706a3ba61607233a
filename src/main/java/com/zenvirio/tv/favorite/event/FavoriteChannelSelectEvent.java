/*
 * Carries a favorite channel and its row position. The channel adapter posts one on the default
 * EventBus whenever a row's play button is clicked.
 */
package com.zenvirio.tv.favorite.event;

import com.zenvirio.tv.database.dao.FavoriteChannel;

public class FavoriteChannelSelectEvent {

    public FavoriteChannel favoriteChannel;
    public Integer position;

    public FavoriteChannelSelectEvent(FavoriteChannel favoriteChannel, Integer position) {
        this.favoriteChannel = favoriteChannel;
        this.position = position;
    }
}
