/*
 * Event object pairing a live category with its position; the position is a boxed Integer and may
 * therefore be null.
 */
package com.zenvirio.tv.live.event;

import com.zenvirio.tv.models.live.ResponseCatLive;

public class LiveCategorySelectedEvent {
    public ResponseCatLive liveCatModel;
    public Integer position;

    public LiveCategorySelectedEvent(ResponseCatLive liveCatModel, Integer position) {
        this.liveCatModel = liveCatModel;
        this.position = position;
    }
}
