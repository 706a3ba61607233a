/*
 * Carries a clicked audio row's track code, in trackPosition, and its group array value to
 * EventBus subscribers.
 */
package com.zenvirio.tv.subtitles;

public class TrackAudioSelectedEvent {
    public Integer trackPosition;

    public Integer trackArray;

    public TrackAudioSelectedEvent(Integer trackPosition, Integer trackArray) {
        this.trackPosition = trackPosition;
        this.trackArray = trackArray;
    }
}
