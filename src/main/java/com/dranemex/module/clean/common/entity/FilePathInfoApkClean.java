/*
 * xUtils database entity that maps one table row to an APK file path, app name and package name.
 * The public no-argument constructor lets the ORM create an instance before filling its fields
 * from columns.
 */
package com.dranemex.module.clean.common.entity;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 存储到数据库的基本apk信息文件
 */
@Table(name = "com_shyz_clean_entity_FilePathInfoApkClean",onCreated = "")
public class FilePathInfoApkClean implements Serializable{

    /**
     * isId = true makes this column the table's key.
     */
    @Column(name = "id", isId = true)
    private long id;
    @Column(name = "filePath")
    private String filePath;
    @Column(name = "appName")
    private String appName;
    @Column(name = "packageName")
    private String packageName;

    public FilePathInfoApkClean() {
    }

    public String getAppName() {
        return appName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Builds one readable line with Chinese labels for name, package and path, for use in logs.
     */
    public String toString() {
        return "应用名：" + this.appName + "包名:" + this.packageName + ",path:" + this.filePath;
    }
}
