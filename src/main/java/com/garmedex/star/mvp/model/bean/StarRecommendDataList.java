/*
 * Serializable response for the recommendation list: an int error code and a list of records, each
 * holding info, dateTime and name strings. StarRecommendPresenter copies the list into its
 * injected list, and the list is read and written through getConstellationBeans and
 * setConstellationBeans over the field data.
 */
package com.garmedex.star.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class StarRecommendDataList implements Serializable {

    private int errorCode;
    /**
     * Null when the payload has no list; StarRecommendPresenter then shows an empty list.
     */
    private List<StarRecommendDataListBean> data;

    public List<StarRecommendDataListBean> getConstellationBeans() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setConstellationBeans(List<StarRecommendDataListBean> data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public static class StarRecommendDataListBean implements Serializable{

        private String info;
        private String dateTime;
        private String name;

        public String getInfo() {
            return info;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getName() {
            return name;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
