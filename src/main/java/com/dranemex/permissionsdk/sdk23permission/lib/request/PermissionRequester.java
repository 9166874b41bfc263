package com.dranemex.permissionsdk.sdk23permission.lib.request;

import androidx.annotation.NonNull;

import com.dranemex.permissionsdk.sdk23permission.lib.request.PermissionRequest;

/**
 * Entry point for asking for permissions, either as single names or as groups of names, and each
 * call returns a request object to carry out.
 */
public interface PermissionRequester {
    /**
     * 请求权限
     *
     * @param permissions 权限列表
     * @return 返回用实际业务去申请权限对象
     */
    public PermissionRequest requestPermissions(@NonNull String... permissions);

    /**
     * 请求权限
     *
     * @param permissionGroups 权限列表
     * @return 返回用实际业务去申请权限对象
     */
    public PermissionRequest requestPermissionGroups(@NonNull String[]... permissionGroups);
}
