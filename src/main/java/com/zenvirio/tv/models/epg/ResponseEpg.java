/*
 * Gson fills one instance per programme entry from the keys named below. The start/end text and
 * the two numeric stamps are separate fields, and nothing here keeps them in step, so code that
 * needs arithmetic can read the Integer pair instead of parsing text.
 */
package com.zenvirio.tv.models.epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One programme. start and end are epoch seconds as text; startTimestamp and stopTimestamp are the
 * same instants as numbers.
 */
public class ResponseEpg {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("start")
    @Expose
    private String start;

    @SerializedName("end")
    @Expose
    private String end;

    /**
     * To get milliseconds for Java time APIs, widen first, as in startTimestamp * 1000L, since
     * 1700000000 * 1000 in int arithmetic overflows. A missing key leaves it null.
     */
    @SerializedName("startTimestamp")
    @Expose
    private Integer startTimestamp;

    @SerializedName("stopTimestamp")
    @Expose
    private Integer stopTimestamp;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public Integer getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(Integer startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public Integer getStopTimestamp() {
        return stopTimestamp;
    }

    public void setStopTimestamp(Integer stopTimestamp) {
        this.stopTimestamp = stopTimestamp;
    }

}
