/*
 * Expandable header node for a grouped garbage list adapter. It carries one garbage category, its
 * total size, a select-all flag and its child nodes. It also owns two 150 ms linear animators that
 * turn a value from 0 to 180 and from 180 to 360. animStatus records which of them is running,
 * using the ANIM_STATUS constants. Both animators are transient, so Java serialization skips them
 * and a deserialized copy has them null, because this constructor is not run on that path.
 */
package com.dranemex.module.clean.common.entity;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GarbageHeaderInfo extends BaseExpandNode implements Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {

    /**
     * Values for animStatus; STOP is the starting value.
     */
    public static final int ANIM_STATUS_STOP = 0;
    public static final int ANIM_STATUS_TRIGGER_UP = 1;
    public static final int ANIM_STATUS_TRIGGER_DOWN = 2;

    /**
     * getChildNode returns this exact list, so callers that add to it change this header's
     * children.
     */
    private List<BaseNode> baseNodes = new ArrayList<>();
    private int id;
    private GarbageType garbagetype;//垃圾的类型(大类垃圾)
    private long totalSize;//该类垃圾总大小
    private boolean isAllchecked;//是否全选
    private int animStatus = ANIM_STATUS_STOP;//列表展示动画的状态
    private transient ValueAnimator upAnimator;//列表展开的动画
    private transient ValueAnimator downAnimator;//列表收起的动画

    public GarbageHeaderInfo() {
        // Both animators run once (repeat count 0) at constant speed over 150 ms. Their two ranges
        // join end to end and together cover 0 to 360.
        upAnimator = ValueAnimator.ofFloat(0, 180f);
        upAnimator.setDuration(150);
        upAnimator.setRepeatCount(0);
        upAnimator.setInterpolator(new LinearInterpolator());

        downAnimator = ValueAnimator.ofFloat(180f, 360f);
        downAnimator.setDuration(150);
        downAnimator.setRepeatCount(0);
        downAnimator.setInterpolator(new LinearInterpolator());
    }

    public int getAnimStatus() {
        return animStatus;
    }

    public void setAnimStatus(int animStatus) {
        this.animStatus = animStatus;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return baseNodes;
    }

    @Override
    public int getItemType() {
        // Always 0, so every header reports the same item type to the adapter.
        return 0;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public boolean isAllchecked() {
        return isAllchecked;
    }

    public void setAllchecked(boolean allchecked) {
        isAllchecked = allchecked;
    }

    public GarbageType getGarbagetype() {
        return garbagetype;
    }

    public void setGarbagetype(GarbageType garbagetype) {
        this.garbagetype = garbagetype;
    }

    public ValueAnimator getUpAnimator() {
        return upAnimator;
    }

    /**
     * A replacement animator does not inherit the duration, repeat count or interpolator that the
     * constructor set.
     */
    public void setUpAnimator(ValueAnimator upAnimator) {
        this.upAnimator = upAnimator;
    }

    public ValueAnimator getDownAnimator() {
        return downAnimator;
    }

    public void setDownAnimator(ValueAnimator downAnimator) {
        this.downAnimator = downAnimator;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "GarbageHeaderInfo{" +
                "id=" + id +
                ", garbagetype=" + garbagetype +
                ", totalSize=" + totalSize +
                ", isAllchecked=" + isAllchecked +
                ", animStatus=" + animStatus +
                '}';
    }
}
