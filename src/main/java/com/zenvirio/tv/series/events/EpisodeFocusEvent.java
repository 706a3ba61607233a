/*
 * Pairs an episode with its position in a list, so a focus change on that episode travels as one
 * object.
 */
package com.zenvirio.tv.series.events;

import com.zenvirio.tv.models.series.Episode;

public class EpisodeFocusEvent {

    public Episode episodeModel;
    public Integer selectedPosition;

    public EpisodeFocusEvent(Episode episodeModel, Integer selectedPosition) {
        this.episodeModel = episodeModel;
        this.selectedPosition = selectedPosition;
    }
}
