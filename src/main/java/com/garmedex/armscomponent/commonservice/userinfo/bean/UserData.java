/*
 * Plain holder for a user token and a lock password, both of which stay null until set.
 */
package com.garmedex.armscomponent.commonservice.userinfo.bean;

public class UserData{

    /**
     * The setter does no validation, so any string, including null, is stored.
     */
    private String token;
    /** The calculator lock's password; empty when none is set. */
    private String password;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
