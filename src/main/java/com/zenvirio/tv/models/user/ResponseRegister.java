/*
 * Holds the username and password nested under "response" in RegisterModel, as Gson reads them
 * from the trial creation or account update answer; either field is null when its key is absent.
 */
package com.zenvirio.tv.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Credentials of the line created or updated by the server.
 */
public class ResponseRegister {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("password")
    @Expose
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
