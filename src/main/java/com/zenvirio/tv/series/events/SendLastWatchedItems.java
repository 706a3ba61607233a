/*
 * Bundles what was last watched: the season number, the episode name, and two separate episode
 * integers kept as a position and an index.
 */
package com.zenvirio.tv.series.events;

public class SendLastWatchedItems {

          public Integer SeasonNumber;
          public String EpisodeName;
          public int EpisodePosition;
          public Integer EpisodeIndex;

          /**
           * episodeIndex arrives as an int and is boxed into the Integer field, so that field is
           * non-null right after construction.
           */
          public SendLastWatchedItems(Integer seasonNumber, String episodeName, int episodePosition, int episodeIndex) {
                    SeasonNumber = seasonNumber;
                    EpisodeName = episodeName;
                    EpisodePosition = episodePosition;
                    EpisodeIndex = episodeIndex;
          }
}
