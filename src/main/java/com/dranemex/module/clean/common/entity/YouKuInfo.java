/*
 * Stores five values filled from an HTTP response through the same xUtils parser annotation as
 * TudouInfo; each accessor reads or writes one field with no checks.
 */
package com.dranemex.module.clean.common.entity;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class YouKuInfo {

    private long createtime;
    private int seconds;
    /**
     * size is a long here, so it can hold values past the int limit of 2,147,483,647, unlike the
     * int size in TudouInfo.
     */
    private long size;
    private String title;
    private String imgUrl;

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
