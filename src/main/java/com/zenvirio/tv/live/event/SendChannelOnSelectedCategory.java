/*
 * Event object carrying a list of live channels together with a category id; the constructor
 * stores the list reference it is given.
 */
package com.zenvirio.tv.live.event;

import com.zenvirio.tv.models.live.ResponseLive;

import java.util.List;

public class SendChannelOnSelectedCategory {

    public List<ResponseLive> sharedSelected;
    public Integer selectedCatId;

    public SendChannelOnSelectedCategory(List<ResponseLive> sharedSelected, Integer selectedCatId) {
        this.sharedSelected = sharedSelected;
        this.selectedCatId = selectedCatId;
    }
}
