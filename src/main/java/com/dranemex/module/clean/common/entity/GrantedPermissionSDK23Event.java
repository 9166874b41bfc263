/*
 * Event that carries a raw, untyped list of granted permissions, stored exactly as passed in.
 */
package com.dranemex.module.clean.common.entity;

import java.util.ArrayList;

public class GrantedPermissionSDK23Event {
    public ArrayList grantedPermissions;

    public GrantedPermissionSDK23Event(ArrayList grantedPermissions) {
        this.grantedPermissions = grantedPermissions;
    }
}
