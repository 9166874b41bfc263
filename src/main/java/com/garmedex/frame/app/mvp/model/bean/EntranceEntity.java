/*
 * Serializable holder of three int codes whose setters return this, so calls can be chained. Any
 * field that is never set stays 0. For example, new
 * EntranceEntity().setJumpEntrance(1).setInsertType(2) leaves permissionType at 0.
 */
package com.garmedex.frame.app.mvp.model.bean;

import java.io.Serializable;

public class EntranceEntity implements Serializable {

    private int jumpEntrance;
    private int permissionType;
    private int insertType;

    public int getInsertType() {
        return insertType;
    }

    public EntranceEntity setInsertType(int insertType) {
        this.insertType = insertType;
        return this;
    }

    public int getJumpEntrance() {
        return jumpEntrance;
    }

    public EntranceEntity setJumpEntrance(int jumpEntrance) {
        this.jumpEntrance = jumpEntrance;
        return this;
    }

    public int getPermissionType() {
        return permissionType;
    }

    public EntranceEntity setPermissionType(int permissionType) {
        this.permissionType = permissionType;
        return this;
    }

}
