/*
 * Gson fills one episode from the JSON, and the object is then sent to the player by Java
 * serialization inside an Intent extra, so each field must be serializable; the ArrayList Gson
 * builds for availableFormats is.
 */
package com.zenvirio.tv.models.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One episode; passed to the player in Intent extras. index is the episode number shown to the
 * user.
 */
public class Episode implements Serializable {

    /**
     * Fixed rather than computed by the JVM, so adding a field does not alone make older
     * serialized episodes unreadable.
     */
    private static final long serialVersionUID = 7083885102923041804L;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("overview")
    @Expose
    private String overview;

    @SerializedName("poster")
    @Expose
    private String poster;

    @SerializedName("index")
    @Expose
    private Integer index;

    /**
     * Guard against null or empty before reading an entry, and pass the setter only a serializable
     * list such as ArrayList.
     */
    @SerializedName("availableFormats")
    @Expose
    private List<String> availableFormats;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public List<String> getAvailableFormats() {
        return availableFormats;
    }

    public void setAvailableFormats(List<String> availableFormats) {
        this.availableFormats = availableFormats;
    }

}
