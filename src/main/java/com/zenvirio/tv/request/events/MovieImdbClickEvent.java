/*
 * Carries a clicked Result with its column index within its row and its row index;
 * MovieImdbFragment posts it on click with movieFocused false.
 */
package com.zenvirio.tv.request.events;

import com.zenvirio.tv.request.model.Result;

public class MovieImdbClickEvent {
    public  Result resultMovies;
    public  Boolean movieFocused;
    public int selectedItem;
    public int selectedRow;

    public MovieImdbClickEvent(Result result, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.resultMovies = result;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
