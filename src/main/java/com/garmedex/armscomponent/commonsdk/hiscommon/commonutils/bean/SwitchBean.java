package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean;

import java.io.Serializable;
import java.util.List;

/** Request body of the switch query: the common device fields and the switches asked for. */
public class SwitchBean extends HttpCommentBean implements Serializable {
    private List<SwitchBeanInfo> switchInfos;

    public List<SwitchBeanInfo> getSwitchInfos() {
        return switchInfos;
    }

    public void setSwitchInfos(List<SwitchBeanInfo> switchInfos) {
        this.switchInfos = switchInfos;
    }

    /** One switch: its label, its key (code) and the value used until the server answers. */
    public static class SwitchBeanInfo implements Serializable {
        private String name;
        private String code;
        private String status;

        public SwitchBeanInfo(String name, String code, String status) {
            this.name = name;
            this.code = code;
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getStatus() {
            return status;
        }
    }
}
