/*
 * Plain holder of a process's id, uid and name, filled through setters and read back unchanged,
 * with no checks.
 */
package com.dranemex.module.clean.common.entity;

/** A running process found by the speed-up scan. */
public class AppMemoryInfo {
    private int id;
    private int uid;
    private String name;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
