/*
 * Gathers the fields of an account update request as plain strings, written under the keys named
 * in each @SerializedName. No setter checks, trims or converts its input, so callers must pass
 * text in the form the server expects. With Gson's default settings a field left null is left out
 * of the JSON entirely rather than sent as null.
 */
package com.zenvirio.tv.models.codes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the account update. userId is the client id as text; customIdentifier is sent
 * only by the registration form.
 */
public class UserUpdateModel {

    /**
     * Text, not a number: an int id such as 42 must be turned into "42", for example with
     * String.valueOf, before it is set.
     */
    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("fullName")
    @Expose
    private String fullName;

    @SerializedName("customIdentifier")
    @Expose
    private String customIdentifier;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("username")
    @Expose
    private String username;

    /**
     * Sent exactly as given; the setter does no hashing or encoding.
     */
    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("note")
    @Expose
    private String note;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getCustomIdentifier() {
        return customIdentifier;
    }

    public void setCustomIdentifier(String customIdentifier) {
        this.customIdentifier = customIdentifier;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
