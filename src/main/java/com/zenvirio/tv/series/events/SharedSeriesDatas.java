/*
 * Wraps a ResponseSeriesInfo with a focus flag and item and row positions. This is the same
 * four-field shape the series click and focus events use, so detailed series data can be passed as
 * one object.
 */
package com.zenvirio.tv.series.events;

import com.zenvirio.tv.models.series.ResponseSeriesInfo;

public class SharedSeriesDatas {
          public ResponseSeriesInfo seriesNativeModel;
          public Boolean movieFocused;
          public int selectedItem;
          public int selectedRow;

          public SharedSeriesDatas(ResponseSeriesInfo movieModel, Boolean movieFocused, int selectedItem, int selectedRow) {
                    this.seriesNativeModel = movieModel;
                    this.movieFocused = movieFocused;
                    this.selectedItem = selectedItem;
                    this.selectedRow = selectedRow;
          }
}
