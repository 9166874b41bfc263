/*
 * Serializable response for the constellation list: a String code and a list of per-constellation
 * summary records. StarMainPresenter copies the list into its injected list on each response and
 * asks the view to refresh. Unlike the other response beans, the code here is a String and the
 * list accessors are plainly getData and setData.
 */
package com.garmedex.star.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class StarMainDataList implements Serializable {

    private String code;
    /**
     * Null when the payload has no list, in which case StarMainPresenter leaves its list cleared
     * and skips refresh.
     */
    private List<ConstellationBean> data;

    public String getCode() {
        return code;
    }

    public List<ConstellationBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<ConstellationBean> data) {
        this.data = data;
    }

    /**
     * One list row: text for name, summary, date, color, starIcon and dateTime, plus int work,
     * money, love, health, all and number. A missing int key leaves the default 0 and a missing
     * string key leaves null.
     */
    public static class ConstellationBean implements Serializable {

        private String name;
        private String summary;
        private String date;
        private int work;
        private int money;
        private int love;
        private int health;
        private String color;
        private int number;
        private String starIcon;
        private int all;
        private String dateTime;
        /**
         * Capital-Q field read through getQFriend and setQFriend; the detail bean uses qFriend, so
         * field-based JSON mapping looks for different keys in the two responses.
         */
        private String QFriend;
        /**
         * Per-item code, distinct from the response-level code string.
         */
        private int err_code;

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public String getDate() {
            return date;
        }

        public int getWork() {
            return work;
        }

        public int getMoney() {
            return money;
        }

        public int getLove() {
            return love;
        }

        public int getHealth() {
            return health;
        }

        public String getColor() {
            return color;
        }

        public int getNumber() {
            return number;
        }

        public String getStarIcon() {
            return starIcon;
        }

        public int getAll() {
            return all;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getQFriend() {
            return QFriend;
        }


        public int getErr_code() {
            return err_code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setWork(int work) {
            this.work = work;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setLove(int love) {
            this.love = love;
        }

        public void setHealth(int health) {
            this.health = health;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setStarIcon(String starIcon) {
            this.starIcon = starIcon;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setQFriend(String QFriend) {
            this.QFriend = QFriend;
        }


        public void setErr_code(int err_code) {
            this.err_code = err_code;
        }
    }
}
