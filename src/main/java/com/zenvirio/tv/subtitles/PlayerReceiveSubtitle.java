/*
 * Holds a track position, an enable flag and a trackArray value in one object; each field is a
 * nullable boxed type.
 */
package com.zenvirio.tv.subtitles;

public class PlayerReceiveSubtitle {
    public Integer trackPosition;
    public Boolean enable;
    public Integer trackArray;

    public PlayerReceiveSubtitle(Integer trackPosition, Boolean enable, Integer trackArray) {
        this.trackPosition = trackPosition;
        this.enable = enable;
        this.trackArray = trackArray;

    }
}
