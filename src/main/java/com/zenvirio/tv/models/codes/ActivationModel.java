package com.zenvirio.tv.models.codes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the activation code calls; userId is set only when an existing account is
 * renewed or upgraded.
 */
public class ActivationModel {

    @SerializedName("activationCode")
    @Expose
    private String activationCode;

    @SerializedName("userId")
    @Expose
    private Integer userId;

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
