package com.zenvirio.tv.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Latest version published for a platform, compared with the installed version code.
 */
public class ResponseSoftware {

    @SerializedName("versionNumber")
    @Expose
    private Integer versionNumber;

    public Integer getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(Integer versionNumber) {
        this.versionNumber = versionNumber;
    }

}
