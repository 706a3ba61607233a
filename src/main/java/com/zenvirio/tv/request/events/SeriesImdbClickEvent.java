/*
 * Holds a ResultSeries, kept in a field named resultMovies, with a focus flag, the item's index
 * within its row and the row index, all set by the constructor.
 */
package com.zenvirio.tv.request.events;

import com.zenvirio.tv.request.model.ResultSeries;

public class SeriesImdbClickEvent {
    public  ResultSeries resultMovies;
    public  Boolean movieFocused;
    public int selectedItem;
    public int selectedRow;

    public SeriesImdbClickEvent(ResultSeries result, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.resultMovies = result;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
