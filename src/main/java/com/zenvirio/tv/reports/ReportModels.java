/*
 * Plain mutable holder for one stream problem report: user id, stream type, stream title and
 * message, reachable both as public fields and through getter/setter pairs; the report dialog
 * fills one per send and passes it to sendErrors.
 */
package com.zenvirio.tv.reports;

public class ReportModels {

       public Integer userId;
       public String streamType;
       public String streamTitle;
       public String message;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public String getStreamTitle() {
        return streamTitle;
    }

    public void setStreamTitle(String streamTitle) {
        this.streamTitle = streamTitle;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
