/*
 * Wraps one feed entry as a collection, a video or an ad, chosen by its type string. Only the
 * member that matches the type is set; the others stay null. Progress lives in the video when
 * there is one, otherwise in a local float.
 */
package com.baidu.mobads.container.nativecpu.playlet.model;

import com.baidu.mobads.container.XAdInstanceInfoExt;
import com.baidu.mobads.container.util.ErrorLogger;
import com.baidu.mobads.container.nativecpu.playlet.core.PlayletType;

import org.json.JSONObject;

/**
 * 以子类型分出不同的item
 */
public class PlayletItem {

    private PlayletType type;
    private PlayletCollection collection;
    private PlayletVideo video;
    private XAdInstanceInfoExt adInfo;
    /**
     * -1 means no progress for items without a video.
     */
    private float progress = -1;

    public PlayletItem(PlayletVideo playletVideo) {
        type = PlayletType.DRAMA_TYPE_VIDEO;
        video = playletVideo;
    }

    private static final String TYPE_COLLECTION = "playletCol";
    private static final String TYPE_SELECTION_VIDEO = "playletSelectionVideo";
    private static final String TYPE_DRAW_VIDEO = "playletDrawVideo";
    private static final String TYPE_AD = "ad";


    public PlayletItem(JSONObject jsonObject) {
        try {
            String typeStr = jsonObject.optString("type", "");
            String dataStr = jsonObject.optString("data", "");

            // Escaped quotes are unescaped before parsing, so {\"title\":\"x\"} parses as
            // {"title":"x"}. A missing data key gives an empty string, which fails to parse.
            JSONObject dataObject = new JSONObject(dataStr.replace("\\\"", "\""));
            // 添加广告类型
            if (TYPE_AD.equals(typeStr)) {
                adInfo = new XAdInstanceInfoExt(dataObject);
                type = PlayletType.DRAMA_TYPE_AD;

            } else if (TYPE_COLLECTION.equals(typeStr)) {
                collection = new PlayletCollection(dataObject);
                type = PlayletType.DRAMA_TYPE_CONTENT;

            } else if (TYPE_SELECTION_VIDEO.equals(typeStr)) {
                video = new PlayletVideo(dataObject);
                type = PlayletType.DRAMA_TYPE_VIDEO;

            } else if (TYPE_DRAW_VIDEO.equals(typeStr)) {
                // Both video kinds map to DRAMA_TYPE_VIDEO, so the type alone cannot tell them
                // apart.
                video = new PlayletVideo(dataObject);
                type = PlayletType.DRAMA_TYPE_VIDEO;
            }
        } catch (Throwable t) {
            // Any failure, including a null jsonObject, is logged and swallowed, leaving type
            // null. An unknown type string also leaves type null, but without a log.
            ErrorLogger.getInstance().log("Create CPU template instance error for parsing Json.");
        }
    }

    public void setProgress(float progress) {
        if (video != null) {
            // Truncates toward zero, so 3.7 is stored as index 3 and getProgress then returns 3.0.
            video.setLastIndex((int) progress);

        } else {
            this.progress = progress;
        }
    }

    public float getProgress() {
        return video != null ? video.getLastIndex() : progress;
    }

    public PlayletType getType() {
        return type;
    }

    public PlayletCollection getCollection() {
        return collection;
    }

    public PlayletVideo getVideo() {
        return video;
    }

    public XAdInstanceInfoExt getAdInfo() {
        return adInfo;
    }
}
