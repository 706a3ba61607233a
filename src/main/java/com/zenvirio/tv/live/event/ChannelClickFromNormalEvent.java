/*
 * Event object pairing a live channel with an int list position; both fields are public and can be
 * changed after construction.
 */
package com.zenvirio.tv.live.event;

import com.zenvirio.tv.models.live.ResponseLive;

public class ChannelClickFromNormalEvent {
    public ResponseLive liveChanModel;
    public int position;

    public ChannelClickFromNormalEvent(ResponseLive liveChanModel, int position) {
        this.liveChanModel = liveChanModel;
        this.position = position;
    }
}
