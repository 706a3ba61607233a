/*
 * Builds the JSON body of a trial account request: the caller sets the fields and Gson writes each
 * one under the key named in its annotation. All eleven fields are Strings, so numbers and lists
 * must be turned into text before they are set. Fields left null are left out of the body under
 * Gson's default settings, which do not write nulls.
 */
package com.zenvirio.tv.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for a trial account. Every value is sent as text; expirationDate is "yyyy-MM-dd",
 * bouquets and allowedOutputFormats are comma separated lists.
 */
public class UserModel {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("fullName")
    @Expose
    private String fullName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("customIdentifier")
    @Expose
    private String customIdentifier;

    /**
     * Nothing here checks the pattern, so a date in any other form is sent exactly as given.
     */
    @SerializedName("expirationDate")
    @Expose
    private String expirationDate;

    @SerializedName("note")
    @Expose
    private String note;

    /**
     * One string, so a list must be joined before setting; for example the values 1, 4 and 7 are
     * set as "1,4,7".
     */
    @SerializedName("bouquets")
    @Expose
    private String bouquets;

    /**
     * A count sent as text, so a limit of 2 is set as "2".
     */
    @SerializedName("maxConnections")
    @Expose
    private String maxConnections;

    /**
     * Joined into one comma separated string by the caller, the same way as bouquets.
     */
    @SerializedName("allowedOutputFormats")
    @Expose
    private String allowedOutputFormats;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public String getCustomIdentifier() {
        return customIdentifier;
    }

    public void setCustomIdentifier(String customIdentifier) {
        this.customIdentifier = customIdentifier;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getBouquets() {
        return bouquets;
    }

    public void setBouquets(String bouquets) {
        this.bouquets = bouquets;
    }

    public String getMaxConnections() {
        return maxConnections;
    }

    public void setMaxConnections(String maxConnections) {
        this.maxConnections = maxConnections;
    }

    public String getAllowedOutputFormats() {
        return allowedOutputFormats;
    }

    public void setAllowedOutputFormats(String allowedOutputFormats) {
        this.allowedOutputFormats = allowedOutputFormats;
    }

}
