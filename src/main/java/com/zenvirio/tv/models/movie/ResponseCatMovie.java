/*
 * Holds one category's id and name as read by Gson; since the same class serves movie and series
 * lists, the id alone does not say which kind of category it is.
 */
package com.zenvirio.tv.models.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One movie or series category.
 */
public class ResponseCatMovie {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
