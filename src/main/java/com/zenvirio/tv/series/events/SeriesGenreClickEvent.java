/*
 * Carries a clicked series card: the series, a focus flag, the item's index inside its row, and
 * the row id. SeriesAllFragment posts it on the EventBus with movieFocused set to true.
 */
package com.zenvirio.tv.series.events;

import com.zenvirio.tv.models.genres.SeriesFiltered;

public class SeriesGenreClickEvent {

    public SeriesFiltered seriesFiltered;
    public Boolean movieFocused;
    public int selectedItem;
    public int selectedRow;

    public SeriesGenreClickEvent(SeriesFiltered movieModel, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.seriesFiltered = movieModel;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
