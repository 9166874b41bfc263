/*
 * Plain bean filled through one setter per string field; filePath is the only value it hands back,
 * through getFilePath.
 */
package com.dranemex.module.clean.deep.piccache;

/** A picture-cache folder of the asset database, with its path resolved. */
public class CachePicPathLib {
    private String appName;
    private String filePath;
    private String garbageName;
    private String garbagetype;
    private String packageName;
    private String rootPath;

    public void setAppName(String appName) { this.appName = appName; }
    /**
     * Returns null until setFilePath has been called.
     */
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public void setGarbageName(String garbageName) { this.garbageName = garbageName; }
    public void setGarbagetype(String garbagetype) { this.garbagetype = garbagetype; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setRootPath(String rootPath) { this.rootPath = rootPath; }
}
