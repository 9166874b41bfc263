/*
 * Report record for one user event, built on HttpCommentBean: a millisecond timestamp, an event ID
 * and name, and the event's parameters packed into one string. It has only getters and setters;
 * callers fill it before sending it.
 */
package com.seldeno.adlibrary.finishpage.ad.bean;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.HttpCommentBean;

import java.io.Serializable;

public class UserEventInfo extends HttpCommentBean implements Serializable {
    private long reportTime;  //统计时间戳  毫秒
    private String eventId; //事件id
    private String eventName;  //事件名
    /**
     * The event's parameters are held as a single string; any structure inside it is up to the
     * caller that builds it.
     */
    private String paramInfo; //事件参数

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getParamInfo() {
        return paramInfo;
    }

    public long getReportTime() {
        return reportTime;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setParamInfo(String paramInfo) {
        this.paramInfo = paramInfo;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }
}
