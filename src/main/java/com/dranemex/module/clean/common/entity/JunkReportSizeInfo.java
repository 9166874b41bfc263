/*
 * Collects per-category garbage sizes for one feature, chosen by a FUNCTION_TYPE code, for
 * reporting as JSON. getDetailInfo gets or creates the entry for a category code so callers can
 * add to its garbageSize. detailInfosToJson serializes only the list, not functionType. Category
 * codes only mean something within one function type, because the nested constant groups reuse the
 * same numbers.
 */
package com.dranemex.module.clean.common.entity;

import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class JunkReportSizeInfo {

    public static final int FUNCTION_TYPE_JUNK = 1;//垃圾
    public static final int FUNCTION_TYPE_WX = 2; //微信专清
    public static final int FUNCTION_TYPE_SHORTVIDEO = 3;//短视频
    public static final int FUNCTION_TYPE_PIC_CACHE = 4;//图片缓存
    public static final int FUNCTION_TYPE_WX_FILE = 5; //微信的垃圾文件，表情，语音，聊天，朋友圈

    /**
     * One category code with its accumulated size. The constant groups overlap: 1 is
     * JUNK_TYPE_CACHE, WX_TYPE_FILE, SHORT_VIDEO_TYPE, PIC_CACHE_TYPE_JUNK and WX_FILE_TYPE_PIC at
     * once. garbageType therefore has to be read together with the outer functionType.
     */
    public static class JunkReportDetailInfo {

        //垃圾
        public static final int JUNK_TYPE_AD_CACHE = 2; // 广告垃圾
        public static final int JUNK_TYPE_APK = 4; //安装包
        public static final int JUNK_TYPE_CACHE = 1; //手机缓存
        public static final int JUNK_TYPE_MEMORY = 6;//内存加速
        public static final int JUNK_TYPE_OTHER = 5; //其它垃圾
        public static final int JUNK_TYPE_RESIDUE = 3; //残留垃圾

        //微信
        public static final int WX_TYPE_FILE = 1; //文件残留
        public static final int WX_TYPE_CACHE_EMOJI = 2; //缓存表情
        public static final int WX_TYPE_OTHER_CACHE = 3; //缓存清理
        public static final int WX_TYPE_MOMENTS = 4; //朋友圈
        public static final int WX_TYPE_TIKTOKS = 5; //tiktok

        public static final int SHORT_VIDEO_TYPE = 1;

        //图片缓存
        public static final int PIC_CACHE_TYPE_JUNK = 1;
        public static final int PIC_CACHE_TYPE_CACHE = 2;

        //微信垃圾文件
        public static final int WX_FILE_TYPE_PIC = 1;
        public static final int WX_FILE_TYPE_VIDEO = 2;
        public static final int WX_FILE_TYPE_VOICE = 3;
        public static final int WX_FILE_TYPE_RECEIVE_FILE = 4;
        public static final int WX_FILE_TYPE_EMOJI = 5;
        public static final int WX_FILE_TYPE_SAVE_PIC = 6;
        public static final int WX_FILE_TYPE_SAVE_VIDEO = 7;
        public static final int WX_FILE_TYPE_TIKTOK_CACHE = 8;

        public int garbageType;
        public long garbageSize;

        /**
         * Package-private, so code outside this package gets entries only through getDetailInfo.
         * garbageSize starts at 0.
         */
        JunkReportDetailInfo(int garbageType) {
            this.garbageType = garbageType;
        }

        @Override
        public String toString() {
            return "JunkReportDetailInfo{" +
                    "garbageType=" + garbageType +
                    ", garbageSize=" + garbageSize +
                    '}';
        }
    }

    public int functionType;
    public List<JunkReportDetailInfo> detailInfos;

    public JunkReportSizeInfo(int functionType) {
        // The list starts empty, so detailInfosToJson yields an empty JSON array until categories
        // are requested.
        detailInfos = new ArrayList<>();
        this.functionType = functionType;
    }

    public String detailInfosToJson() {
        return GsonUtils.toJson(detailInfos);
    }

    /**
     * Searches linearly and returns the first entry with this code. On a miss it appends a new
     * zero-size entry and returns that. Example: calling getDetailInfo(4) twice returns the same
     * entry, so sizes added through it accumulate in one place.
     */
    public JunkReportDetailInfo getDetailInfo(int garbageType) {
        for (JunkReportDetailInfo detailInfo : detailInfos) {
            if (detailInfo.garbageType == garbageType) {
                return detailInfo;
            }
        }

        JunkReportDetailInfo reportDetailInfo = new JunkReportDetailInfo(garbageType);
        detailInfos.add(reportDetailInfo);
        return reportDetailInfo;
    }

    @Override
    public String toString() {
        return "JunkReportSizeInfo{" +
                "functionType=" + functionType +
                ", detailInfos=" + detailInfos +
                '}';
    }
}
