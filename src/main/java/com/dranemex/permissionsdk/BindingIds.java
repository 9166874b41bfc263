/*
 * Integer ids used to name data-binding variables; 0 stands for all properties.
 */
package com.dranemex.permissionsdk;

/**
 * 数据绑定变量 id
 */
public class BindingIds {
    public static final int ALL = 0;

    public static final int PERMISSION_DENIED_VIEW_MODEL = 3;
}
