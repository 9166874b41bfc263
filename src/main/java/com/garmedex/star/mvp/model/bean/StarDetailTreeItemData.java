/*
 * Serializable title tree: an int status and a list of child items, each pairing a name with an
 * int courseId. StarDetailActivityPresenter builds it with Gson from a bundled JSON asset, and
 * StarService can also fetch it.
 */
package com.garmedex.star.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class StarDetailTreeItemData implements Serializable {
    private static final long serialVersionUID = 0x1L;
    /**
     * No accessor exists for status, so only field-based parsing fills it.
     */
    private int status;
    private List<TitleItemBean> children;


    public List<TitleItemBean> getChildren() {
        return children;
    }

    public void setChildren(List<TitleItemBean> children) {
        this.children = children;
    }

    public static class TitleItemBean implements Serializable {
        private String name;
        private int courseId;

        public int getCourseId() {
            return courseId;
        }

        public String getName() {
            return name;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
