/*
 * Event carrying the grid position and group value of a picked subtitle entry; TrackMovieDialog
 * relays the position.
 */
package com.zenvirio.tv.subtitles;

public class TrackSubtitleSelectedEvent {  
	  
	public Integer trackArray;
	public Integer trackPosition;
	
    public TrackSubtitleSelectedEvent(
    		Integer trackPosition, 
    		Integer trackArray
    		) {    	
    	
    	this.trackPosition = trackPosition;
    	this.trackArray    = trackArray;
    	
    }  
}
