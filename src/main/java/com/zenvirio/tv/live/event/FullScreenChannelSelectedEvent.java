/*
 * Event object pairing a live channel with its position, held as a boxed Integer that may be null,
 * unlike the int in ChannelClickFromNormalEvent.
 */
package com.zenvirio.tv.live.event;

import com.zenvirio.tv.models.live.ResponseLive;

public class FullScreenChannelSelectedEvent {
    public ResponseLive liveChannelModel;
    public Integer position;

    public FullScreenChannelSelectedEvent(ResponseLive liveChannelModel, Integer position) {
        this.liveChannelModel = liveChannelModel;
        this.position = position;
    }
}
