/*
 * Plain Gson holder for one account record, filled from the "response" object of UserInfo; each
 * private field is bound to the JSON key named in its @SerializedName, and the getters and setters
 * pass values through unchanged.
 */
package com.zenvirio.tv.vmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One account as returned by the account lookup. expirationDate holds epoch seconds as text (short
 * values mean unlimited); customIdentifier is the device MAC the account is bound to.
 */
public class ResponseUserInfo {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("fullName")
    @Expose
    private String fullName;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * "active", "blocked" or "expired".
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("customIdentifier")
    @Expose
    private String customIdentifier;

    /**
     * Kept as the text the backend sends; nothing here parses it, so each reader converts it and
     * handles non-numeric values itself.
     */
    @SerializedName("expirationDate")
    @Expose
    private String expirationDate;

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

    /**
     * Returns the raw text; nothing here limits it to the three values named on the field.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
