/*
 * Holds the account Gson reads from response.newUser of a code activation answer; every field is a
 * boxed number or a reference, so a key absent from the JSON leaves its field null rather than
 * zero.
 */
package com.zenvirio.tv.models.codes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Account created from an activation code: its id and line credentials.
 */
public class NewUser {

    /**
     * Boxed, so check it for null before unboxing it into an int.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("password")
    @Expose
    private String password;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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
