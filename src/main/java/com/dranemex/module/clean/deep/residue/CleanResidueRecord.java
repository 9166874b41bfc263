/*
 * Maps one row of an xUtils database table that links an application's package name and display
 * name to a residue root path. A long id serves as the primary key, with plain getters and setters
 * for each column.
 */
package com.dranemex.module.clean.deep.residue;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Queries find the table by this exact name, so changing it points reads at a different table from
 * the rows already stored.
 */
@Table(name = "com_shyz_clean_entity_FilePathInfoUnloadingResidue",
        onCreated = "")
public class CleanResidueRecord {


    public String getAppName() {
        return appName;
    }

    public long getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * id is the column marked isId, so it identifies the row for updates and deletes.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    // 主键

    @Column(name = "id",isId = true)
    private long id;

    // 应用名称
    @Column(name = "appName")
    private String appName;


    // 包名
    @Column(name = "packageName")
    private String packageName;

    // 路径
    @Column(name = "rootPath")
    private String rootPath;

}
