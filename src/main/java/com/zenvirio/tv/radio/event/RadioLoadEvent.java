/*
 * Reports radio loading progress to subscribers: loaded is true only once stations are shown, and
 * message holds the status text for every other outcome.
 */
package com.zenvirio.tv.radio.event;

public class RadioLoadEvent {

    public boolean loaded;
    public  String message;

    public RadioLoadEvent(boolean loaded, String message)
    {
        this.loaded=loaded;
        this.message=message;
    }
}
