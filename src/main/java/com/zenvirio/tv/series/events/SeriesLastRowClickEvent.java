/*
 * Carries a clicked ResponseSeries together with a focus flag, the item's index and its row
 * number. One object then holds everything a receiver needs to act on the click.
 */
package com.zenvirio.tv.series.events;

import com.zenvirio.tv.models.series.ResponseSeries;

public class SeriesLastRowClickEvent {

          public ResponseSeries seriesNativeModel;
          public Boolean movieFocused;
          public int selectedItem;
          public int selectedRow;

          public SeriesLastRowClickEvent(ResponseSeries movieModel, Boolean movieFocused, int selectedItem, int selectedRow) {
                    this.seriesNativeModel = movieModel;
                    this.movieFocused = movieFocused;
                    this.selectedItem = selectedItem;
                    this.selectedRow = selectedRow;
          }
}
