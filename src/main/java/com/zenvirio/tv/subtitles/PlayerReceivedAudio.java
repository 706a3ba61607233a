/*
 * Has the same three public fields as PlayerReceiveSubtitle, set once by the constructor and left
 * mutable afterwards.
 */
package com.zenvirio.tv.subtitles;

public class PlayerReceivedAudio {
    public Integer trackPosition;
    public Boolean enable;
    public Integer trackArray;

    public PlayerReceivedAudio(Integer trackPosition, Boolean enable, Integer trackArray) {
        this.trackPosition = trackPosition;
        this.enable = enable;
        this.trackArray = trackArray;

    }
}
