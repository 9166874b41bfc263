/*
 * Maps rows of an xUtils table to fields by their @Column names, with id as the key column. The
 * table and column names must match the asset database exactly. There are only getters, so
 * instances come from the database reader.
 */
package com.dranemex.module.clean.common.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/** A row of the asset database's list of picture-cache folders. */
@Table(name = "com_shyz_clean_entity_CachePicPath", onCreated = "")
public class CachePicPath {
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "filePath")
    private String filePath;
    @Column(name = "rootPath")
    private String rootPath;
    @Column(name = "appName")
    private String appName;
    @Column(name = "packageName")
    private String packageName;
    @Column(name = "garbageName")
    private String garbageName;
    @Column(name = "garbagetype")
    private String garbagetype;

    public String getFilePath() { return filePath; }
    public String getRootPath() { return rootPath; }
    public String getAppName() { return appName; }
    public String getPackageName() { return packageName; }
    public String getGarbageName() { return garbageName; }
    public String getGarbagetype() { return garbagetype; }
}
