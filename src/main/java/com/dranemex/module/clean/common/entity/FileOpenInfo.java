/*
 * Public-field record for one file entry: id, name, size, path, modification time, a count, and
 * flags for hidden, directory, read, write, selected and started.
 */
package com.dranemex.module.clean.common.entity;

public class FileOpenInfo {
    public long dbId;
    public String fileName;
    public long fileSize;
    public String filePath;
    public long ModifiedDate;
    public int Count;
    public boolean isHidden;
    public boolean IsDir;
    public boolean canRead;
    public boolean canWrite;
    public boolean Selected;
    public boolean Started;
}
