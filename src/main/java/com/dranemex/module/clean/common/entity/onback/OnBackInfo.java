/*
 * Carries a funcId, an icon resource ID, three string resource IDs and two flags. Callers can use
 * either the getters and setters or the public fields directly, and toString prints every field.
 */
package com.dranemex.module.clean.common.entity.onback;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class OnBackInfo {
    /**
     * funcId has no getter or setter, so it can only be read and written as a public field.
     */
    public int funcId;
    @DrawableRes
    public int iconId;
    /**
     * title, desc and btnDesc hold string resource IDs, not text; the annotation lets Android lint
     * flag a value that is not a string resource.
     */
    @StringRes
    public int title;
    @StringRes
    public int desc;
    @StringRes
    public int btnDesc;
    public boolean isFinish;
    /**
     * isStartAnim starts true while isFinish starts false, so a new instance reports isStartAnim()
     * as true until setStartAnim(false) is called.
     */
    public boolean isStartAnim = true;

    public int getBtnDesc() {
        return btnDesc;
    }

    public int getDesc() {
        return desc;
    }

    public int getIconId() {
        return iconId;
    }

    public int getTitle() {
        return title;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public boolean isStartAnim() {
        return isStartAnim;
    }

    public void setBtnDesc(int btnDesc) {
        this.btnDesc = btnDesc;
    }

    public void setDesc(int desc) {
        this.desc = desc;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setStartAnim(boolean startAnim) {
        isStartAnim = startAnim;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "OnBackInfo{" +
                "funcId=" + funcId +
                ", iconId=" + iconId +
                ", title=" + title +
                ", desc=" + desc +
                ", btnDesc=" + btnDesc +
                ", isFinish=" + isFinish +
                ", isStartAnim=" + isStartAnim +
                '}';
    }
}
