/*
 * A back button that takes its icon from an XML attribute, passes taps on its inner layout to an
 * optional listener, and fades in or out over 200 ms. Hiding only changes alpha, so the view keeps
 * its space in the layout while its inner layout stops handling taps.
 */
package com.cyranor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyranor.design.R;

/**
 * 透明渐变编辑模式返回按钮，有显示和隐藏动画
 */
public class EditBackView extends RelativeLayout {

    private RelativeLayout backLayout;
    private OnEditBackListener listener;

    public EditBackView(Context context) {
        super(context);
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.edit_back_layout, this, true);
        ImageView backImage = contentView.findViewById(R.id.iv);
        // With the one-argument constructor attrs is null, so the default icon below is used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditBackViewStyle);
        // 返回图标，未配置时使用默认白色返回图标
        backImage.setBackgroundResource(typedArray.getResourceId(R.styleable.EditBackViewStyle_editBack_res,
                R.drawable.white_back_selector));
        backLayout = contentView.findViewById(R.id.layout);
        // 添加响应事件
        backLayout.setOnClickListener(v -> {
            // Taps before a listener is set do nothing.
            if (null != listener) {
                listener.editBack();
            }
        });
        // The TypedArray must not be read after recycling.
        typedArray.recycle();
    }

    /**
     * 隐藏编辑模式
     */
    public void hide() {
        // Clickability is turned off before the fade starts, so taps during the fade-out cannot
        // fire editBack.
        backLayout.setClickable(false);
        measure(0, 0);
        animate().setDuration(200)
                .alpha(0.0f)
                .setInterpolator(new DecelerateInterpolator());
    }

    /**
     * 设置监听器
     */
    public void setOnEditBackListener(OnEditBackListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Taps work again at once, while the view is still fading in.
        backLayout.setClickable(true);
        animate().setDuration(200)
                .alpha(1.0f)
                .setInterpolator(new DecelerateInterpolator());
    }

    public EditBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EditBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public interface OnEditBackListener {
        void editBack();
    }

}
