/*
 * Serializable bean holding a permission's name, content text and an int value; each setter
 * returns the same instance so calls can be chained.
 */
package com.garmedex.frame.app.mvvm.entity;

import java.io.Serializable;

public class PermissionEntity implements Serializable {
    private String permissionName;
    private String permissionContent;
    private int permissionRes;

    public String getPermissionContent() {
        return permissionContent;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public int getPermissionRes() {
        return permissionRes;
    }

    /**
     * Returning this allows a chain such as new
     * PermissionEntity().setPermissionName(a).setPermissionContent(b).setPermissionRes(c).
     */
    public PermissionEntity setPermissionContent(String permissionContent) {
        this.permissionContent = permissionContent;
        return this;
    }

    public PermissionEntity setPermissionName(String permissionName) {
        this.permissionName = permissionName;
        return this;
    }

    public PermissionEntity setPermissionRes(int permissionRes) {
        this.permissionRes = permissionRes;
        return this;
    }
}
