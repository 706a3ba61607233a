/*
 * Holder for one row of demand_request. DemandRequestDao_Impl reads and writes its public fields
 * directly, and getters and setters expose the same fields.
 */
package com.zenvirio.tv.database.dao;

public class DemandRequest {

    public Integer id;

    public Integer request_count;

    /**
     * Stored as an integer column; a null value is written and read as SQL NULL.
     */
    public Integer request_date;

    public String movie_name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRequest_count() {
        return request_count;
    }

    public void setRequest_count(Integer request_count) {
        this.request_count = request_count;
    }

    public Integer getRequest_date() {
        return request_date;
    }

    public void setRequest_date(Integer request_date) {
        this.request_date = request_date;
    }

    public String getMovie_name() {
        return movie_name;
    }

    public void setMovie_name(String movie_name) {
        this.movie_name = movie_name;
    }
}
