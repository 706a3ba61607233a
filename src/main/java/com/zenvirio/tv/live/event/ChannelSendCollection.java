/*
 * Wraps a list of live channels as one event object; the constructor stores the list reference it
 * is given.
 */
package com.zenvirio.tv.live.event;

import com.zenvirio.tv.models.live.ResponseLive;

import java.util.List;

public class ChannelSendCollection {

    public List<ResponseLive>liveChanModelList;

    public ChannelSendCollection(List<ResponseLive> liveChanModelList) {
        this.liveChanModelList = liveChanModelList;
    }
    }
