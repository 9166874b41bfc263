/*
 * Serializable response for one constellation's fortune details: an int error code and a list of
 * detail records, each mixing int scores with text. StarDetailPresenter appends the list to its
 * injected list and hands that list to the view. The list accessors are named
 * getConstellationBeans and setConstellationBeans while the field is data, so a mapper that binds
 * fields, as Gson does, reads and writes the JSON key data.
 */
package com.garmedex.star.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class StarDetailDataList implements Serializable {

    private int errorCode;
    /**
     * Null when the payload has no list; StarDetailPresenter checks for null before appending, so
     * an absent list adds nothing.
     */
    private List<ConstellationDetailBean> data;

    public List<ConstellationDetailBean> getConstellationBeans() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setConstellationBeans(List<ConstellationDetailBean> data){
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * One fortune record. The health, money, work, love and all scores are ints, so a missing key
     * leaves the default 0, which cannot be told apart from a real zero; text fields that are left
     * out stay null.
     */
    public static class ConstellationDetailBean implements Serializable {
        /**
         * 幸运数字
         */
        private  int number;
        /**
         *健康指数
         */
        private  int health;
        /**
         *财运指数
         */
        private  int money;
        /**
         * 幸运颜色
         */
        private  String color;
        /**
         * 查询时间
         */
        private  String dateTime;
        /**
         * 综合指数
         */
        private  int all;
        /**
         * 星座名称
         */
        private  String name;
        /**
         * The getter and setter keep this lowercase q, while StarMainDataList's bean spells its
         * field QFriend, so under field-based mapping the two expect different JSON keys.
         */
        private  String qFriend;
        private  String starDetail;
        private  String title;
        private  int work;
        private  String workluck;
        private  int love;
        /**
         * Per-record code, kept apart from the outer errorCode of the response.
         */
        private   int err_code;
        private   String loveluck;
        private String moneyluck;

        public int getNumber() {
            return number;
        }

        public int getHealth() {
            return health;
        }

        public int getMoney() {
            return money;
        }

        public String getColor() {
            return color;
        }

        public String getDateTime() {
            return dateTime;
        }

        public int getAll() {
            return all;
        }

        public String getName() {
            return name;
        }


        public String getqFriend() {
            return qFriend;
        }

        public String getStarDetail() {
            return starDetail;
        }

        public String getTitle() {
            return title;
        }

        public int getWork() {
            return work;
        }

        public int getLove() {
            return love;
        }

        public int getErr_code() {
            return err_code;
        }

        public String getLoveluck() {
            return loveluck;
        }

        public String getMoneyluck() {
            return moneyluck;
        }

        public String getWorkluck() {
            return workluck;
        }

        /**
         * Setters assign without checks, so negative or out-of-range scores are stored as given.
         */
        public void setNumber(int number) {
            this.number = number;
        }

        public void setHealth(int health) {
            this.health = health;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public void setName(String name) {
            this.name = name;
        }


        public void setqFriend(String qFriend) {
            this.qFriend = qFriend;
        }

        public void setStarDetail(String starDetail) {
            this.starDetail = starDetail;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWork(int work) {
            this.work = work;
        }

        public void setLove(int love) {
            this.love = love;
        }

        public void setErr_code(int err_code) {
            this.err_code = err_code;
        }

        public void setLoveluck(String loveluck) {
            this.loveluck = loveluck;
        }

        public void setMoneyluck(String moneyluck) {
            this.moneyluck = moneyluck;
        }

        public void setWorkluck(String workluck) {
            this.workluck = workluck;
        }
    }
}
