package com.zenvirio.tv.models.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One season and its episodes. Gson fills the list as an ArrayList, which the details screen
 * relies on.
 */
public class Season implements Serializable {

    private static final long serialVersionUID = 3471902816696921513L;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("episodes")
    @Expose
    private List<Episode> episodes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }

}
