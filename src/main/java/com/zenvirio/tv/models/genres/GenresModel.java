/*
 * Gson-mapped holder for the list under the JSON key homecollection. It is Serializable, so it can
 * go through Java serialization.
 */
package com.zenvirio.tv.models.genres;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GenresModel implements Serializable {

    private static final long serialVersionUID = 7910989741059987387L;

    @SerializedName("homecollection")
    @Expose
    private List<HomeCollection> homecollection = null;

    public List<HomeCollection> getHomecollection() {
        return homecollection;
    }

    public void setHomecollection(List<HomeCollection> homecollection) {
        this.homecollection = homecollection;
    }
}
