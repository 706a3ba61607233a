/*
 * Event carrying the command string "new", "search", "genre" or "alphabet", which MenuMovieSubmenu
 * posts when an icon is clicked.
 */
package com.zenvirio.tv.movie.event;

public class MenuMovieCommandEvents {

    public String command;

    public MenuMovieCommandEvents(String command) {
        this.command = command;
    }
}
