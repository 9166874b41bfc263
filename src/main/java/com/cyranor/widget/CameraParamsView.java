/*
 * A side panel with three toggle items (filter, beauty, ZHISHI) that act like a radio group in
 * which tapping the selected item again clears it. Taps go through onClick to checkValue, which
 * keeps the current selection in lastTv and lastIv and reports paramsChange on select or
 * paramsCloseChange on deselect. setFunctionGone clears the selection from outside, and show and
 * hide slide the whole panel horizontally while reporting paramsHide.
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

import com.cyranor.design.R;

public class CameraParamsView extends RelativeLayout implements View.OnClickListener {

    public LinearLayout ll_filter;
    public LinearLayout ll_beauty;
    public LinearLayout ll_zhishi;
    public ImageView iv_filter;
    public ImageView iv_beauty;
    public ImageView iv_zhishi;
    public TextView tv_filter;
    public TextView tv_beauty;
    public TextView tv_zhishi;

    /**
     * Text and icon of the selected item, or both null when none is selected; checkValue compares
     * against these to tell a new pick from a repeat tap.
     */
    public TextView lastTv;
    public ImageView lastIv;
    private OnCameraParamsListener listener;
    public enum ParamsType{
        FILTER, BEAUTY, ZHISHI
    }

    /**
     * Every constructor inflates the layout, so the view fields are ready for the setters.
     */
    public CameraParamsView(Context context) {
        super(context);
        initView(context, null);
    }

    public CameraParamsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CameraParamsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        LayoutInflater inflater = LayoutInflater.from(context);
        View mRootView = inflater.inflate(R.layout.camera_params_layout, this, true);
        ll_filter = mRootView.findViewById(R.id.ll_filter);
        ll_beauty = mRootView.findViewById(R.id.ll_beauty);
        ll_zhishi = mRootView.findViewById(R.id.ll_zhishi);
        iv_filter = mRootView.findViewById(R.id.iv_filter);
        iv_beauty = mRootView.findViewById(R.id.iv_beauty);
        iv_zhishi = mRootView.findViewById(R.id.iv_zhishi);
        tv_filter = mRootView.findViewById(R.id.tv_filter);
        tv_beauty = mRootView.findViewById(R.id.tv_beauty);
        tv_zhishi = mRootView.findViewById(R.id.tv_zhishi);

        // Tapping right_layout slides the panel away through hide.
        mRootView.findViewById(R.id.right_layout).setOnClickListener(v -> hide());
        ll_filter.setOnClickListener(this);
        ll_beauty.setOnClickListener(this);
        ll_zhishi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_filter){
            checkValue(tv_filter, iv_filter, ParamsType.FILTER);
        }else if (id == R.id.ll_beauty){
            checkValue(tv_beauty, iv_beauty, ParamsType.BEAUTY);
        }else if (id == R.id.ll_zhishi){
            checkValue(tv_zhishi, iv_zhishi, ParamsType.ZHISHI);
        }
    }

    /**
     * 重新设置功能按钮
     */
    public void setFunctionGone(ParamsType type){
        // Forgetting the remembered item first means the next tap on any item, even the one that
        // was selected, counts as a new selection.
        lastTv = null;
        lastIv = null;
        // A null type clears all three items; a given type clears only that item, leaving the
        // others' selected look as it was even though lastTv and lastIv are already null.
        if (type == null){
            iv_filter.setSelected(false);
            tv_filter.setSelected(false);
            iv_beauty.setSelected(false);
            tv_beauty.setSelected(false);
            iv_zhishi.setSelected(false);
            tv_zhishi.setSelected(false);
            return;
        }
        try {
            switch (type){
                case FILTER:
                    iv_filter.setSelected(false);
                    tv_filter.setSelected(false);
                    break;
                case BEAUTY:
                    iv_beauty.setSelected(false);
                    tv_beauty.setSelected(false);
                    break;
                case ZHISHI:
                    iv_zhishi.setSelected(false);
                    tv_zhishi.setSelected(false);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void checkValue(TextView lastTv, ImageView lastIv, ParamsType type){
        // The previous selection is deselected first in every case; the branch below then decides
        // whether to select the tapped item.
        if (this.lastIv != null){
            this.lastIv.setSelected(false);
        }
        if (this.lastTv != null){
            this.lastTv.setSelected(false);
        }
        // Example: with nothing selected, tapping filter finds both fields differ from null, so
        // filter turns selected and paramsChange(FILTER) fires. Tapping filter again finds the
        // fields match, so filter stays deselected, the fields clear and paramsCloseChange(FILTER)
        // fires. Tapping beauty while filter is on deselects filter above and makes beauty the
        // selection.
        if (lastTv != this.lastTv && lastIv != this.lastIv){
            lastTv.setSelected(true);
            lastIv.setSelected(true);
            if (listener != null){
                listener.paramsChange(type);
            }
            this.lastTv = lastTv;
            this.lastIv = lastIv;
        }else {
            this.lastTv = null;
            this.lastIv = null;
            if (listener != null){
                listener.paramsCloseChange(type);
            }
        }

    }

    public void setOnCameraParamsListener(OnCameraParamsListener listener){
        this.listener = listener;
    }

    public interface OnCameraParamsListener {
        void paramsChange(ParamsType type);
        void paramsCloseChange(ParamsType type);
        void paramsHide(boolean flag);
    }

    public void show(){
        // translationX 0 returns the panel to its laid-out position over 200 ms.
        animate().setDuration(200).translationX(0);
        if (listener != null){
            // show reports true and hide reports false, at the moment each animation starts rather
            // than when it ends.
            listener.paramsHide(true);
        }
    }

    public void hide(){
        // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredWidth gives the panel's natural
        // width, and translating by that width moves it right by its own width.
        measure(0, 0);
        animate().setDuration(200).translationX(getMeasuredWidth());
        if (listener != null){
            listener.paramsHide(false);
        }
    }

    public void hideShowComposition(boolean flag){
        if (flag){
            show();
        }else {
            hide();
        }
    }

}
