/*
 * Plain holder for a title, a description and an integer level.
 */
package com.dranemex.module.clean.common.entity;

public class GdtAdApkPermissionList {

    public String title;
    public String desc;
    public int level;
}
