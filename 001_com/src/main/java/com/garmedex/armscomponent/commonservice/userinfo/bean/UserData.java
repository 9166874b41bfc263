package com.garmedex.armscomponent.commonservice.userinfo.bean;

/**
 * Holds only the token; no other field is carried here.
 */
public class UserData{

    private String token;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
