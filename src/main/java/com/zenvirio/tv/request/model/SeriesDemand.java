/*
 * Holds the same four integer counters as MovieDemand: requested, served, pending and remaining.
 * Gson maps them from JSON, and the class is Serializable so the object can be passed whole.
 */
package com.zenvirio.tv.request.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeriesDemand implements Serializable {



    /**
     * Fixed stream version for Java serialization of this object.
     */
    private static final long serialVersionUID = 4719407553465745183L;

    /**
     * Each counter is a boxed Integer, so any key absent from the JSON leaves it null rather than
     * zero, and unboxing it without a check throws.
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
