/*
 * Report record that pairs a millisecond timestamp with the app package, page, style and action of
 * an injection event. It is built on HttpCommentBean and adds a toString for logging.
 */
package com.seldeno.adlibrary.finishpage.ad.bean;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.HttpCommentBean;

import java.io.Serializable;

public class InfusionInfo extends HttpCommentBean implements Serializable {
    private long reportTime;  //统计时间戳  毫秒
    private String infusionPkg;  //注入APP
    private String infusionPage; //注入页面
    private String infusionStyle; //注入样式
    private String infusionAction;//注入行为

    public String getInfusionAction() {
        return infusionAction;
    }

    public String getInfusionPage() {
        return infusionPage;
    }

    public String getInfusionPkg() {
        return infusionPkg;
    }

    public String getInfusionStyle() {
        return infusionStyle;
    }

    public long getReportTime() {
        return reportTime;
    }

    public void setInfusionAction(String infusionAction) {
        this.infusionAction = infusionAction;
    }

    public void setInfusionPage(String infusionPage) {
        this.infusionPage = infusionPage;
    }

    public void setInfusionPkg(String infusionPkg) {
        this.infusionPkg = infusionPkg;
    }

    public void setInfusionStyle(String infusionStyle) {
        this.infusionStyle = infusionStyle;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    /**
     * Prints the four string fields first and reportTime last, as raw milliseconds.
     */
    @Override
    public String toString() {
        return "InfusionInfo{" +
                "infusionPkg='" + infusionPkg + '\'' +
                ", infusionPage='" + infusionPage + '\'' +
                ", infusionStyle='" + infusionStyle + '\'' +
                ", infusionAction='" + infusionAction + '\'' +
                ", reportTime=" + reportTime +
                '}';
    }
}
