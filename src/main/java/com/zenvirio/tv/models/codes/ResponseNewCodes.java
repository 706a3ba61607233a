package com.zenvirio.tv.models.codes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a code activation answer, holding the account made from the code.
 */
public class ResponseNewCodes {

    @SerializedName("newUser")
    @Expose
    private NewUser newUser;

    public NewUser getNewUser() {
        return newUser;
    }

    public void setNewUser(NewUser newUser) {
        this.newUser = newUser;
    }

}
