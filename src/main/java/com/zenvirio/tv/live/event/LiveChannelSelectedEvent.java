/*
 * Event object pairing a live channel with its list position, held as a nullable Integer; both
 * fields are public and mutable.
 */
package com.zenvirio.tv.live.event;

import com.zenvirio.tv.models.live.ResponseLive;

public class LiveChannelSelectedEvent {
    public ResponseLive liveChannelModel;
    public Integer position;

    public LiveChannelSelectedEvent(ResponseLive liveChannelModel, Integer position) {
        this.liveChannelModel = liveChannelModel;
        this.position = position;
    }
}
