/*
 * Holds one stream entry as Room stores it in new_movies, with the accessors mirroring the public
 * fields. Because the snake-case field names are the column names, renaming a field renames its
 * column and needs a migration. rating, added, is_adult, category_id and custom_sid are text
 * columns, so in SQL they compare and sort as strings: "10" sorts before "9".
 */
package com.zenvirio.tv.database.dao;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Row of new_movies. The field names are the column names. stream_id is unique; num, name,
 * stream_id and stream_icon are NOT NULL, the rest may be null. Fields are public because
 * NewMovieDao_Impl reads and writes them directly.
 */
@Entity(tableName = "new_movies", indices = {@Index(value = {"stream_id"}, unique = true)})
public class NewMovies implements Serializable {
    /**
     * Left null on insert, SQLite assigns the next key.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    // Boxed but NOT NULL: a null here makes the insert fail.
    @NonNull
    public Integer num;
    @NonNull
    public String name;
    public String stream_type;
    // Unique index column: saving an entry whose stream_id is already stored conflicts, and the
    // insert's conflict strategy decides the outcome.
    @NonNull
    public Integer stream_id;
    @NonNull
    public String stream_icon;
    public String rating;
    // Stored as REAL, so it sorts numerically, unlike the text rating beside it.
    public Double rating_5based;
    public String added;
    public String is_adult;
    public String category_id;
    public String container_extension;
    public String custom_sid;
    public String direct_source;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStream_type() {
        return stream_type;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public Integer getStream_id() {
        return stream_id;
    }

    public void setStream_id(Integer stream_id) {
        this.stream_id = stream_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    // May return null; unboxing it into a double throws NullPointerException.
    public Double getRating_5based() {
        return rating_5based;
    }

    public void setRating_5based(Double rating_5based) {
        this.rating_5based = rating_5based;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getIs_adult() {
        return is_adult;
    }

    public void setIs_adult(String is_adult) {
        this.is_adult = is_adult;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public void setContainer_extension(String container_extension) {
        this.container_extension = container_extension;
    }

    public String getCustom_sid() {
        return custom_sid;
    }

    public void setCustom_sid(String custom_sid) {
        this.custom_sid = custom_sid;
    }

    public String getDirect_source() {
        return direct_source;
    }

    // Null is accepted and stored as NULL, since this column has no NOT NULL constraint.
    public void setDirect_source(String direct_source) {
        this.direct_source = direct_source;
    }
}
