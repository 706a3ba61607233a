package com.zenvirio.tv.subtitles;

/**
 * One row of the track dialog: the code sent back to the player, the track group index and the
 * display name.
 */
public class TrackTypes {

    private Integer trackCode;

    private Integer groupArray;

    private String trackName;

    public Integer getTrackCode() {
        return trackCode;
    }

    public void setTrackCode(Integer trackCode) {
        this.trackCode = trackCode;
    }

    public Integer getGroupArray() {
        return groupArray;
    }

    public void setGroupArray(Integer groupArray) {
        this.groupArray = groupArray;
    }

    public String getTrackName() {
        return trackName;
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

}
