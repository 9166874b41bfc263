/*
 * Serializable response shape for general switches: a top-level code and expand string, plus a
 * list of per-switch entries that each carry their own code, name, status and attach text. Every
 * value is a String, so callers compare status text instead of testing booleans.
 */
package com.garmedex.armscomponent.commonservice.generalswitch.bean;

import java.io.Serializable;
import java.util.List;

public class GeneralSwitchBean implements Serializable {

    private String code;
    private String expand;
    /**
     * Stays null until set, because no empty list is created, so check it before iterating.
     */
    private List<GeneralSwitchBeanInfo> data;

    public String getCode() {
        return code;
    }

    public List<GeneralSwitchBeanInfo> getData() {
        return data;
    }

    public String getExpand() {
        return expand;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<GeneralSwitchBeanInfo> data) {
        this.data = data;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }


    /**
     * Static nested class, so entries can be created and deserialized without an outer
     * GeneralSwitchBean.
     */
    public static class GeneralSwitchBeanInfo implements Serializable {

        private String attach;
        private String name;
        private String code;
        /**
         * Kept as text; the class gives it no on or off meaning.
         */
        private String status;

        public String getAttach() {
            return attach;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public void setAttach(String attach) {
            this.attach = attach;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        /**
         * Prints every field, and a null field shows as 'null' inside the quotes.
         */
        @Override
        public String toString() {
            return "GeneralSwitchBeanInfo{" +
                    "attach='" + attach + '\'' +
                    ", name='" + name + '\'' +
                    ", code='" + code + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }


}
