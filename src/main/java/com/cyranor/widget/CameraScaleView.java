/*
 * A zoom picker with three text items mapped to scale values 0.5, 1.0 and 2.0; the chosen item is
 * enlarged to 1.2x and marked selected, and the previous one shrinks back to 1.0x. Both taps and
 * setDefaultValue go through checkValue, which tracks the current item in lastView and passes the
 * value to OnCameraScaleViewListener. show and hide only fade the view's alpha.
 */
package com.cyranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyranor.design.R;

public class CameraScaleView extends RelativeLayout implements View.OnClickListener{
    private TextView tvOnePoint;
    private TextView tvTwoPoint;
    private TextView tvThreePoint;
    /**
     * Item that is currently enlarged and selected; null until the first checkValue call.
     */
    private TextView lastView;
    private OnCameraScaleViewListener listener;

    /**
     * This constructor also inflates the layout, so the text fields are ready for checkValue.
     */
    public CameraScaleView(Context context) {
        super(context);
        initView(context, null);
    }

    public CameraScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CameraScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.camera_scale_layout, this, true);
        tvOnePoint = rootView.findViewById(R.id.tv_one_point);
        tvTwoPoint = rootView.findViewById(R.id.tv_two_point);
        tvThreePoint = rootView.findViewById(R.id.tv_three_point);

        tvOnePoint.setOnClickListener(this);
        tvTwoPoint.setOnClickListener(this);
        tvThreePoint.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_one_point){
            checkValue(0.5F, tvOnePoint, true);
        }else if (v.getId() == R.id.tv_two_point){
            checkValue(1.0F, tvTwoPoint, true);
        }else if (v.getId() == R.id.tv_three_point){
            checkValue(2.0F, tvThreePoint, true);
        }
    }

    public void checkValue(float value, TextView view, boolean flag){
        // Tapping the current item again still restores it and then re-enlarges it, and the
        // listener receives the same value again.
        if (lastView != null){
            lastView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
            lastView.setSelected(false);
        }
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).start();
        view.setSelected(true);
        if (listener != null){
            listener.checkCameraScaleValue(value);
        }
        lastView = view;
    }

    public void setDefaultValue(float value){
        // Floats are compared exactly, so any value other than 0.5 or 1.0, for example 1.5 or 3.0,
        // falls to the 2.0 item and the listener is told 2.0.
        if (value == 0.5f){
            checkValue(0.5F, tvOnePoint, true);
        }else if (value == 1.0f){
            checkValue(1.0F, tvTwoPoint, true);
        }else {
            checkValue(2.0F, tvThreePoint, true);
        }
    }

    public void setOnCameraScaleViewListener(OnCameraScaleViewListener listener){
        this.listener = listener;
    }

    public interface OnCameraScaleViewListener{
        void checkCameraScaleValue(float scale);
    }

    public void show(){
        // Only alpha changes, so at alpha 0 the view keeps its space in the layout.
        animate().setDuration(200).alpha(1.0f);
    }

    public void hide(){
        animate().setDuration(200).alpha(0.0f);
    }

}
