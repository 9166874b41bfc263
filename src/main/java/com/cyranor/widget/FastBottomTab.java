/*
 * Handles a bottom bar of three toggle tabs and a save button, mapping the tab frames to indexes
 * 0, 1 and 2 and routing them through checkSomeOne. checkSomeOne highlights tab one for index 0,
 * tab two for index 1 and neither for index 2, then reports the index and remembers it. Tapping
 * the remembered tab again clears the highlights and asks the listener to close all fragments
 * instead. lastSelected and currentIndex together carry that toggle state between calls.
 */
package com.cyranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyranor.design.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

public class FastBottomTab extends RelativeLayout implements View.OnClickListener {

    private ImageView ivOne, ivTwo, ivThree;

    private TextView tvOne, tvTwo, tvThree, tvEight;

    private LinearLayout llOne, llThree, llTwo, llEight;


    /**
     * Public and writable from outside; the toggle-off branch fires only while it is true.
     */
    public boolean lastSelected;

    private int currentIndex = -1;

    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.fast_botttom_tab_layout, this, true);
        ivOne = v.findViewById(R.id.iv_one);
        ivTwo = v.findViewById(R.id.iv_two);
        ivThree = v.findViewById(R.id.iv_three);
        tvOne = v.findViewById(R.id.tv_one);
        tvTwo = v.findViewById(R.id.tv_two);
        tvThree = v.findViewById(R.id.tv_three);
        tvEight = v.findViewById(R.id.tv_eight);

        llOne = v.findViewById(R.id.ll_one);
        llThree = v.findViewById(R.id.ll_three);
        llTwo = v.findViewById(R.id.ll_two);
        llEight = v.findViewById(R.id.ll_eight);

        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        llThree.setOnClickListener(this);
        llEight.setOnClickListener(this);
    }

    /**
     * Selecting the already selected tab again clears the selection and closes all fragments.
     */
    public void checkSomeOne(int index) {
        // The toggle needs a listener: with none set, repeating the same index just reselects it.
        // Example: index 1 twice selects tab two, then clears it and calls closeAllFragment(1); a
        // third call finds lastSelected false and selects tab two again. currentIndex is left
        // unchanged on toggle off.
        if (lastSelected && listener != null && currentIndex == index) {
            lastSelected = false;
            ivOne.setSelected(false);
            tvOne.setSelected(false);
            ivTwo.setSelected(false);
            tvTwo.setSelected(false);
            listener.closeAllFragment(index);
            return;
        }
        switch (index) {
            case 1:
                ivOne.setSelected(false);
                tvOne.setSelected(false);
                ivTwo.setSelected(true);
                tvTwo.setSelected(true);
                lastSelected = true;
                break;
            case 2:
                ivOne.setSelected(false);
                tvOne.setSelected(false);
                ivTwo.setSelected(false);
                tvTwo.setSelected(false);
                lastSelected = true;
                break;

            // Covers index 0 and any other value not matched above.
            default:
                ivOne.setSelected(true);
                tvOne.setSelected(true);
                ivTwo.setSelected(false);
                tvTwo.setSelected(false);
                lastSelected = true;
        }
        if (null != listener) {
            listener.checkBottomTabCurrent(index);
        }


        // Saved after the listener call, so during checkBottomTabCurrent the previous index is
        // still stored.
        currentIndex = index;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_one) {
            checkSomeOne(0);
        } else if (id == R.id.ll_two) {
            checkSomeOne(1);
        } else if (id == R.id.ll_three) {
            checkSomeOne(2);
        } else if (id == R.id.ll_eight) {
            // Rapid repeat taps on save are dropped before the listener sees them.
            if (AppUtils.isFastClick())
                return;
            if (null != listener) {
                listener.checkSave();
            }
        }
    }


    /**
     * Resetting currentIndex to -1 means the next tap on any tab selects it rather than toggling
     * off; lastSelected is not changed.
     */
    public void setAllGone(){
        ivOne.setSelected(false);
        tvOne.setSelected(false);
        ivTwo.setSelected(false);
        tvTwo.setSelected(false);
        currentIndex = -1;
    }


    /**
     * Only the clickable flag changes; the frame stays visible.
     */
    public void setEightClickEnable(boolean enable) {
        if (llEight != null) {
            llEight.setClickable(enable);
        }
    }

    /**
     * @param visible 是否选中
     */
    public void setOneVisible(boolean visible) {
        if (null != ivOne) {
            ivOne.setSelected(visible);
        }

        if (null != tvOne) {
            tvOne.setSelected(visible);
        }
    }

    private OnFastBottomTabListener listener;

    public void setOnFastBottomTabListener(OnFastBottomTabListener listener) {
        this.listener = listener;
    }

    public FastBottomTab(Context context) {
        super(context);
        initView(context);
    }


    public FastBottomTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FastBottomTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public interface OnFastBottomTabListener {

        void checkSave();

        void closeAllFragment(int index);

        void checkBottomTabCurrent(int index);
    }
}
