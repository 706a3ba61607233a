/*
 * Event posted with true when the user closes the track dialog with back.
 */
package com.zenvirio.tv.subtitles;

public class UserCloseDialog {  
	  
	public Boolean close;
	
    public UserCloseDialog(Boolean close) {  
    	
    	this.close = close;
    	
    }  
}
