/*
 * Serializable holder for a reply's code and message, with getters and setters only.
 */
package com.seldeno.adlibrary.bean;

import java.io.Serializable;

/**
 * Code and message every backend reply carries (200 means success).
 */
public class BaseResponseData implements Serializable {
    /**
     * Stays 0 when the reply sets no code. Nothing in this class checks the value.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
