/*
 * Holds the station list Gson reads from the response key; the getter returns that same list,
 * which is null when the key is missing.
 */
package com.zenvirio.tv.models.radio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Radio station list answer.
 */
public class RadioModel {

    @SerializedName("response")
    @Expose
    private List<RadioResponse> response;

    public List<RadioResponse> getResponse() {
        return response;
    }

    public void setResponse(List<RadioResponse> response) {
        this.response = response;
    }

}
