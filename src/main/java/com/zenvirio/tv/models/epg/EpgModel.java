package com.zenvirio.tv.models.epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * EPG answer for one channel; index 0 of the list is the programme now on, index 1 the next one.
 */
public class EpgModel {

    @SerializedName("response")
    @Expose
    private List<ResponseEpg> response;

    public List<ResponseEpg> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseEpg> response) {
        this.response = response;
    }

}
