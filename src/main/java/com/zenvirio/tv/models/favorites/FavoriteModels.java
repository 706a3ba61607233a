package com.zenvirio.tv.models.favorites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body that stores one favourite stream on the server.
 */
public class FavoriteModels {

    @SerializedName("streamId")
    @Expose
    private Integer streamId;

    public Integer getStreamId() {
        return streamId;
    }

    public void setStreamId(Integer streamId) {
        this.streamId = streamId;
    }

}
