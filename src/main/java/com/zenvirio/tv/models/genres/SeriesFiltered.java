/*
 * Holds one series entry as plain fields with getters and setters, keyed by the snake_case names
 * in each @SerializedName. id and categoryId are boxed, so either reads null until set; the image
 * fields are text kept as received.
 */
package com.zenvirio.tv.models.genres;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One series of the legacy alphabet/genre collections, parsed by hand from the legacy keys.
 * backdropPath is never filled by the parser.
 */
public class SeriesFiltered {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Boxed Integer: compare two category ids with equals, since == on Integer objects compares
     * references and only happens to work for small cached values such as 5.
     */
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;

    @SerializedName("cover")
    @Expose
    private String cover;

    @SerializedName("cover_big")
    @Expose
    private String coverBig;

    @SerializedName("backdrop_path")
    @Expose
    private String backdropPath;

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

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCoverBig() {
        return coverBig;
    }

    public void setCoverBig(String coverBig) {
        this.coverBig = coverBig;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

}
