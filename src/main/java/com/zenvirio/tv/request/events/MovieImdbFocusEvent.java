/*
 * Same payload as the click event, but MovieImdbFragment posts it when a Result card gains
 * selection, with movieFocused set to true.
 */
package com.zenvirio.tv.request.events;

import com.zenvirio.tv.request.model.Result;

public class MovieImdbFocusEvent {
    public  Result resultMovies;
    public  Boolean movieFocused;
    public int selectedItem;
    public int selectedRow;

    public MovieImdbFocusEvent(Result result, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.resultMovies = result;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
