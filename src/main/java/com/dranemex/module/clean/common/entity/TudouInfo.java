/*
 * Stores one set of values parsed from an HTTP response, plus a list of per-segment entries held
 * in the nested SegInfosBean. It has no logic of its own: each getter returns its field as stored,
 * and each setter overwrites it without checks. Any range or format rule on these values therefore
 * belongs to the code that fills or reads them. Fields start at Java defaults (0, false or null)
 * until set, so a value that never arrived reads the same as a real zero or false.
 */
package com.dranemex.module.clean.common.entity;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * The xUtils HttpResponse annotation names the parser that turns a response body into an instance
 * of this type when this type is a call's result type; JsonResponseParser is not imported, so it
 * must live in this same package.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class TudouInfo {

    private boolean canPlay;
    private String cats;
    /**
     * createtime, finishtime, getUrlTime and starttime are the only long fields; every other
     * numeric field here is int.
     */
    private long createtime;
    /**
     * downloadedsize, segdownloadedsize and size are int, so none can hold more than
     * 2,147,483,647; YouKuInfo keeps its size as a long instead.
     */
    private int downloadedsize;
    private int exceptionid;
    private long finishtime;
    private int format;
    private long getUrlTime;
    private boolean isEncryption;
    /**
     * isPanorama is an int, not a boolean like the other is-prefixed fields, so callers compare it
     * against a number rather than testing it directly.
     */
    private int isPanorama;
    private boolean isShowWatermark;
    private boolean isSubtitlesDownloadFinished;
    private boolean isVerticalVideo;
    private String language;
    private int lastPlayTime;
    private int playTime;
    private int progress;
    private String savepath;
    private int seconds;
    private int segcount;
    private int segdownloadedsize;
    /**
     * segsseconds and segssize are kept as raw strings; nothing here splits or converts them, so
     * any structure inside them must be handled by the reader.
     */
    private String segsseconds;
    private String segssize;
    private int segstep;
    private int show_videoseq;
    private int showepisode_total;
    private String showid;
    private String showname;
    private int size;
    private long starttime;
    private int state;
    private String taskid;
    private String title;
    private int versionCode;
    private String vid;
    /**
     * Null until set; a non-null list is never checked against segcount, so the two values can
     * disagree.
     */
    private List<SegInfosBean> segInfos;

    public boolean isCanPlay() {
        return canPlay;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    public String getCats() {
        return cats;
    }

    public void setCats(String cats) {
        this.cats = cats;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getDownloadedsize() {
        return downloadedsize;
    }

    public void setDownloadedsize(int downloadedsize) {
        this.downloadedsize = downloadedsize;
    }

    public int getExceptionid() {
        return exceptionid;
    }

    public void setExceptionid(int exceptionid) {
        this.exceptionid = exceptionid;
    }

    public long getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(long finishtime) {
        this.finishtime = finishtime;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public long getGetUrlTime() {
        return getUrlTime;
    }

    public void setGetUrlTime(long getUrlTime) {
        this.getUrlTime = getUrlTime;
    }

    /**
     * Boolean getters for fields already named isX get a second is, giving isIsEncryption,
     * isIsShowWatermark, isIsSubtitlesDownloadFinished and isIsVerticalVideo, while canPlay keeps
     * the single form isCanPlay.
     */
    public boolean isIsEncryption() {
        return isEncryption;
    }

    public void setIsEncryption(boolean isEncryption) {
        this.isEncryption = isEncryption;
    }

    /**
     * Returns the stored int unchanged; there is no boolean view of this flag.
     */
    public int getIsPanorama() {
        return isPanorama;
    }

    public void setIsPanorama(int isPanorama) {
        this.isPanorama = isPanorama;
    }

    public boolean isIsShowWatermark() {
        return isShowWatermark;
    }

    public void setIsShowWatermark(boolean isShowWatermark) {
        this.isShowWatermark = isShowWatermark;
    }

    public boolean isIsSubtitlesDownloadFinished() {
        return isSubtitlesDownloadFinished;
    }

    public void setIsSubtitlesDownloadFinished(boolean isSubtitlesDownloadFinished) {
        this.isSubtitlesDownloadFinished = isSubtitlesDownloadFinished;
    }

    public boolean isIsVerticalVideo() {
        return isVerticalVideo;
    }

    public void setIsVerticalVideo(boolean isVerticalVideo) {
        this.isVerticalVideo = isVerticalVideo;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getLastPlayTime() {
        return lastPlayTime;
    }

    public void setLastPlayTime(int lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getSavepath() {
        return savepath;
    }

    public void setSavepath(String savepath) {
        this.savepath = savepath;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getSegcount() {
        return segcount;
    }

    public void setSegcount(int segcount) {
        this.segcount = segcount;
    }

    public int getSegdownloadedsize() {
        return segdownloadedsize;
    }

    public void setSegdownloadedsize(int segdownloadedsize) {
        this.segdownloadedsize = segdownloadedsize;
    }

    public String getSegsseconds() {
        return segsseconds;
    }

    public void setSegsseconds(String segsseconds) {
        this.segsseconds = segsseconds;
    }

    public String getSegssize() {
        return segssize;
    }

    public void setSegssize(String segssize) {
        this.segssize = segssize;
    }

    public int getSegstep() {
        return segstep;
    }

    public void setSegstep(int segstep) {
        this.segstep = segstep;
    }

    public int getShow_videoseq() {
        return show_videoseq;
    }

    public void setShow_videoseq(int show_videoseq) {
        this.show_videoseq = show_videoseq;
    }

    public int getShowepisode_total() {
        return showepisode_total;
    }

    public void setShowepisode_total(int showepisode_total) {
        this.showepisode_total = showepisode_total;
    }

    public String getShowid() {
        return showid;
    }

    public void setShowid(String showid) {
        this.showid = showid;
    }

    public String getShowname() {
        return showname;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing entries through the result
     * changes this object.
     */
    public List<SegInfosBean> getSegInfos() {
        return segInfos;
    }

    /**
     * Stores the given reference, null included, so later changes the caller makes to that list
     * show up here.
     */
    public void setSegInfos(List<SegInfosBean> segInfos) {
        this.segInfos = segInfos;
    }



    /**
     * A static nested class, so segment entries are created and filled without any outer TudouInfo
     * instance; like the outer class, it only stores values.
     */
    public static class SegInfosBean {
        /**
         * curPos, id and size are int and start at 0; fileid and url start as null.
         */
        private int curPos;
        private String fileid;
        private int id;
        private int size;
        private String url;

        public int getCurPos() {
            return curPos;
        }

        public void setCurPos(int curPos) {
            this.curPos = curPos;
        }

        public String getFileid() {
            return fileid;
        }

        public void setFileid(String fileid) {
            this.fileid = fileid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * This size is separate from the outer size field; nothing here sums segment sizes into
         * it.
         */
        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
