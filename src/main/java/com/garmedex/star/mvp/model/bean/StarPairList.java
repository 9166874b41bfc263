/*
 * Serializable response for constellation pairing: an int error code and a list of pairing
 * records, returned by StarService.getStarPairDataList for a given name. As in StarDetailDataList,
 * the list field is data but its accessors are getConstellationBeans and setConstellationBeans, so
 * field-based mapping uses the JSON key data.
 */
package com.garmedex.star.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class StarPairList implements Serializable {

    /**
     * Response-level int code, which stays at the default 0 when the key is absent.
     */
    private int errorCode;
    /**
     * Null when the payload omits the list, so callers must check before iterating.
     */
    private List<StarPairListBean> data;

    public List<StarPairListBean> getConstellationBeans() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setConstellationBeans(List<StarPairListBean> data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * One pairing record; every field is a String, and absent keys leave null.
     */
    public static class StarPairListBean implements Serializable {

        private String pairManInfo;
        private String pairInfo;
        /**
         * Points arrive as text and need parsing before any comparison: Integer.parseInt("85")
         * gives 85, while blank or non-numeric text throws NumberFormatException.
         */
        private String points;
        private String pairGirl;
        private String pairMan;
        private String pairGirlInfo;
        private String name;
        private String starIcon;

        public String getPairManInfo() {
            return pairManInfo;
        }

        public String getPairInfo() {
            return pairInfo;
        }

        public String getPoints() {
            return points;
        }

        public String getPairGirl() {
            return pairGirl;
        }

        public String getPairMan() {
            return pairMan;
        }

        public String getPairGirlInfo() {
            return pairGirlInfo;
        }

        public String getName() {
            return name;
        }

        public String getStarIcon() {
            return starIcon;
        }

        public void setPairManInfo(String pairManInfo) {
            this.pairManInfo = pairManInfo;
        }

        public void setPairInfo(String pairInfo) {
            this.pairInfo = pairInfo;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public void setPairGirl(String pairGirl) {
            this.pairGirl = pairGirl;
        }

        public void setPairMan(String pairMan) {
            this.pairMan = pairMan;
        }

        public void setPairGirlInfo(String pairGirlInfo) {
            this.pairGirlInfo = pairGirlInfo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStarIcon(String starIcon) {
            this.starIcon = starIcon;
        }
    }
}
