/*
 * Pairs an int file type with a path string, set at construction and changeable later, and prints
 * both through toString.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean;

public class WxAndQqScanPathInfo {

    private int fileType;
    private String currentPath;

    public WxAndQqScanPathInfo(int fileType, String currentPath) {
        this.fileType = fileType;
        this.currentPath = currentPath;
    }

    /**
     * Accessor names differ from the fields: getFilePath and setPath cover currentPath, while
     * getType and setType cover fileType.
     */
    public String getFilePath() {
        return currentPath;
    }

    public int getType() {
        return fileType;
    }

    public void setPath(String currentPath) {
        this.currentPath = currentPath;
    }

    public void setType(int fileType) {
        this.fileType = fileType;
    }

    @Override
    public String toString() {
        return "WxAndQqScanPathInfo{" +
                "fileType=" + fileType +
                ", currentPath='" + currentPath + '\'' +
                '}';
    }
}
