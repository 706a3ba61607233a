/*
 * Reply body type of the report-send call, holding one nullable success flag; the dialog checks
 * only the HTTP status.
 */
package com.zenvirio.tv.reports;

public class Responses {

    Boolean success;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
