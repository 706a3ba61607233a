/*
 * Gson fills one channel from the JSON, and the object is then carried through Java serialization
 * when it is put in an Intent extra. Every field must therefore be serializable; Integer, String
 * and the ArrayList Gson creates for categories all are.
 */
package com.zenvirio.tv.models.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One live channel; passed between screens in Intent extras. index is the channel number shown to
 * the user; categories holds the ids of its categories.
 */
public class ResponseLive implements Serializable {

    /**
     * Fixed rather than computed by the JVM, so adding a field does not by itself make older
     * serialized copies unreadable.
     */
    private static final long serialVersionUID = 7653507098585928485L;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("index")
    @Expose
    private Integer index;

    @SerializedName("icon")
    @Expose
    private String icon;

    /**
     * Any list passed to setCategories must be a serializable List such as ArrayList, or writing
     * the channel with Java serialization throws NotSerializableException.
     */
    @SerializedName("categories")
    @Expose
    private List<Integer> categories;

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

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<Integer> getCategories() {
        return categories;
    }

    public void setCategories(List<Integer> categories) {
        this.categories = categories;
    }

}
