/*
 * Holds four integer counters read from a JSON object under the keys requested, served, pending
 * and remaining. Gson maps the fields, and the class is Serializable so the object can be passed
 * whole.
 */
package com.zenvirio.tv.request.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MovieDemand implements Serializable {

    /**
     * Boxed Integer rather than int, so a key missing from the JSON leaves the field null instead
     * of zero. The same holds for all four counters, so callers must check before unboxing.
     */
    @SerializedName("requested")
    @Expose
    private Integer requested;

    @SerializedName("served")
    @Expose
    private Integer served;

    @SerializedName("pending")
    @Expose
    private Integer pending;

    @SerializedName("remaining")
    @Expose
    private Integer remaining;

    private static final long serialVersionUID = 3925258082430165225L;

    public Integer getRequested() {
        return requested;
    }

    public void setRequested(Integer requested) {
        this.requested = requested;
    }

    public Integer getServed() {
        return served;
    }

    public void setServed(Integer served) {
        this.served = served;
    }

    public Integer getPending() {
        return pending;
    }

    public void setPending(Integer pending) {
        this.pending = pending;
    }

    public Integer getRemaining() {
        return remaining;
    }

    public void setRemaining(Integer remaining) {
        this.remaining = remaining;
    }

}
