/*
 * Plain data holder with a nested PageDataBean. Field names keep their underscore style, and each
 * getter and setter mirrors one field, such as getDanmaku_count for danmaku_count.
 */
package com.dranemex.module.clean.common.entity;

import org.xutils.http.annotation.HttpResponse;

/**
 * With this annotation, xUtils hands the HTTP response to JsonResponseParser when this class is
 * the declared result type of a request.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class BiliBiliBeanInfo {

    private int avid;
    private String cover;
    private int danmaku_count;
    /**
     * These byte counts are int, so each is limited to 2,147,483,647 (just under 2 GiB). The
     * guessed total is stored apart from total_bytes, and no setter checks one against the other
     * or against downloaded_bytes.
     */
    private int downloaded_bytes;
    private int guessed_total_bytes;
    /**
     * The getter for this boolean is isIs_completed, because the bean "is" prefix is added to the
     * full field name.
     */
    private boolean is_completed;
    /**
     * Stays null until setPage_data is called, so readers of getPage_data must handle a missing
     * nested object.
     */
    private PageDataBean page_data;
    private int prefered_video_quality;
    private int seasion_id;
    private int spid;
    /**
     * Both timestamps are long, unlike the int size and time fields, and the class fixes no unit
     * for them.
     */
    private long time_create_stamp;
    private long time_update_stamp;
    private String title;
    private int total_bytes;
    /**
     * Held as int like the byte counts, so it shares the same upper bound of 2,147,483,647.
     */
    private int total_time_milli;
    private String type_tag;

    public int getAvid() {
        return avid;
    }

    public String getCover() {
        return cover;
    }

    public int getDanmaku_count() {
        return danmaku_count;
    }

    public int getDownloaded_bytes() {
        return downloaded_bytes;
    }

    public int getGuessed_total_bytes() {
        return guessed_total_bytes;
    }

    public PageDataBean getPage_data() {
        return page_data;
    }

    public int getPrefered_video_quality() {
        return prefered_video_quality;
    }

    public int getSeasion_id() {
        return seasion_id;
    }

    public int getSpid() {
        return spid;
    }

    public long getTime_create_stamp() {
        return time_create_stamp;
    }

    public long getTime_update_stamp() {
        return time_update_stamp;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal_bytes() {
        return total_bytes;
    }

    public int getTotal_time_milli() {
        return total_time_milli;
    }

    public String getType_tag() {
        return type_tag;
    }

    public boolean isIs_completed() {
        return is_completed;
    }

    public void setAvid(int avid) {
        this.avid = avid;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDanmaku_count(int danmaku_count) {
        this.danmaku_count = danmaku_count;
    }

    public void setDownloaded_bytes(int downloaded_bytes) {
        this.downloaded_bytes = downloaded_bytes;
    }

    public void setGuessed_total_bytes(int guessed_total_bytes) {
        this.guessed_total_bytes = guessed_total_bytes;
    }

    public void setIs_completed(boolean is_completed) {
        this.is_completed = is_completed;
    }

    public void setPage_data(PageDataBean page_data) {
        this.page_data = page_data;
    }

    public void setPrefered_video_quality(int prefered_video_quality) {
        this.prefered_video_quality = prefered_video_quality;
    }

    public void setSeasion_id(int seasion_id) {
        this.seasion_id = seasion_id;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public void setTime_create_stamp(long time_create_stamp) {
        this.time_create_stamp = time_create_stamp;
    }

    public void setTime_update_stamp(long time_update_stamp) {
        this.time_update_stamp = time_update_stamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_bytes(int total_bytes) {
        this.total_bytes = total_bytes;
    }

    public void setTotal_time_milli(int total_time_milli) {
        this.total_time_milli = total_time_milli;
    }

    public void setType_tag(String type_tag) {
        this.type_tag = type_tag;
    }

    /**
     * A static nested class holds no reference to an enclosing BiliBiliBeanInfo, so it can be
     * created and filled on its own before being passed to setPage_data.
     */
    public static class PageDataBean {

        /**
         * The identifier-like fields mix types: cid and tid are int, while vid is a String.
         */
        private int cid;
        private String from;
        private boolean has_alias;
        private int page;
        private String part;
        private int tid;
        private String vid;
        private String weblink;

        public int getCid() {
            return cid;
        }

        public String getFrom() {
            return from;
        }

        public int getPage() {
            return page;
        }

        public String getPart() {
            return part;
        }

        public int getTid() {
            return tid;
        }

        public String getVid() {
            return vid;
        }

        public String getWeblink() {
            return weblink;
        }

        /**
         * As with is_completed, the "is" prefix is added to the full name, giving isHas_alias.
         */
        public boolean isHas_alias() {
            return has_alias;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setHas_alias(boolean has_alias) {
            this.has_alias = has_alias;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPart(String part) {
            this.part = part;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setWeblink(String weblink) {
            this.weblink = weblink;
        }
    }
}
