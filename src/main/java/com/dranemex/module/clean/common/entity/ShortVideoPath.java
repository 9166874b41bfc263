/*
 * Database row for the xUtils ORM in table com_shyz_clean_entity_ShortVideoPath. It maps an id
 * column to a file path and the name of the app that owns that path. setDefaultInfo sets both text
 * fields and returns this, so it can be chained after construction.
 */
package com.dranemex.module.clean.common.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "com_shyz_clean_entity_ShortVideoPath", onCreated = "")
public class ShortVideoPath {

    /*
     *@description table的id
     */
    @Column(name = "id", isId = true)
    private int id;
    /*
      * @des 对应的文件路径
      */
    @Column(name = "path")
    private String path;
    /*
     * @des 文件对应的app名字
     */
    @Column(name = "appName")
    private String appName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * The id is stored as an int but returned widened to long.
     */
    public long getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "path:" + path +
                ",appname:" + appName;
    }

    public ShortVideoPath setDefaultInfo(String path, String appName) {
        this.path = path;
        this.appName = appName;
        return this;
    }
}
