/*
 * Carries a chosen episode and its list position. It holds the same pair as the focus event, but
 * is used for a selection.
 */
package com.zenvirio.tv.series.events;

import com.zenvirio.tv.models.series.Episode;

public class EpisodeSelectedEvent {

    public Episode episodeModel;
    public Integer selectedPosition;

    public EpisodeSelectedEvent(Episode episodeModel, Integer selectedPosition) {
        this.episodeModel = episodeModel;
        this.selectedPosition = selectedPosition;
    }
}
