/*
 * Event carrying a single flag that tells whether something has focus.
 */
package com.zenvirio.tv.movie.event;

public class MovieCategoryFocusEvent {
    public boolean isFocused;

    public MovieCategoryFocusEvent(boolean isFocused) {
        this.isFocused = isFocused;
    }
}
