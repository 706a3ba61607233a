/*
 * Gson stores the channel list here and the getter hands back that same list, so changes a caller
 * makes to it show up in this object.
 */
package com.zenvirio.tv.models.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Channels of one live category.
 */
public class LiveModel {

    @SerializedName("response")
    @Expose
    private List<ResponseLive> response;

    public List<ResponseLive> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseLive> response) {
        this.response = response;
    }

}
