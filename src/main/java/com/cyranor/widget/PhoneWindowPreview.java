/*
 * Draws a phone-shaped frame sized from the screen, holding a real screenshot layer, a long list
 * image and a top image, and lets a vertical drag slide the content layer upward to reveal the
 * list. init computes the frame size and parentHeight once. While the finger moves, setTouch
 * applies drag offsets through translate; on release, translateAnima snaps the layer fully open or
 * back to 0. Both paths derive the list scale and the top image offset from the same translation
 * through getScaleValue and getTransValue. isMoving, set by the snap animation's listener, blocks
 * setTouch while a snap runs, and loadPhoneRealPicture resets the view to the closed state.
 */
package com.cyranor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyranor.design.R;
import com.cyranor.widget.cardview.CardView;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

public class PhoneWindowPreview extends RelativeLayout {
    //手机界面分辨率
    public static final float pixel = 0.67f;
    //手机效果图距离左右边距
    public static final int PAGE_PADDING = 66;
    //手机效果图距离左右边距
    public static final int PAGE_MARGIN = 5;
    //最大缩放
    public static final float MAX_SCALE = 4f;
    private ImageView ivPhoneReal;
    private ImageView phoneList;

    int mLastX;
    int mLastY;
    //是否在执行动画
    private boolean isMoving;
    //滑动的距离
    private float tranY;
    //父布局高度
    private int parentHeight;
    //相对布局
    private RelativeLayout phoneLayout;
    private float lastTranY;
    private ImageView phoneTop;

    /**
     * This constructor also runs init, so the image fields and parentHeight are set.
     */
    public PhoneWindowPreview(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Maps a translation to a list scale that falls linearly from MAX_SCALE as |y| grows. With
     * parentHeight 1000, y = 0 gives 4 and y = -500 gives 0.5 × 4 = 2. y = -800 gives 0.8, which
     * is clamped up to 1, so the list never shrinks below natural size.
     */
    public float getScaleValue(float y) {
        float cy = ((float) parentHeight - Math.abs(y)) / (float) parentHeight;
        float value = cy * MAX_SCALE;
        if (value >= MAX_SCALE) {
            value = MAX_SCALE;
        }
        if (value <= 1) {
            value = 1;
        }
        return value;
    }

    /**
     * Applies the same ratio to the top image's travel distance, which is its height plus 20 dp.
     * measure(0,0) asks for an unconstrained size, so the height does not depend on a layout pass.
     * Example: travel 100 px, parentHeight 1000, y = -250 gives 0.75 × 100 = 75.
     */
    public float getTransValue(float y) {
        phoneTop.measure(0,0);
        //top图距离底部的距离，20为距离底部的距离
        int start = phoneTop.getMeasuredHeight() + DisplayUtil.dp2px(getContext(),20);
        float cy = ((float) parentHeight - Math.abs(y)) / (float) parentHeight;
        float value = cy * start;
        if (value >= start) {
            value = start;
        }
        if (value <= 0) {
            value = 0;
        }
        return value;
    }

    public PhoneWindowPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Frame width is the screen width minus padding and margin on both sides. At density 3 on a
     * 1080 px screen, that is 1080 - (198 × 2 + 15 × 2) = 654 px.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void init(Context context, AttributeSet attrs) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.phone_window_preview, this, true);
        ImageView iv_phone = view.findViewById(R.id.iv_phone);
        RelativeLayout layout = view.findViewById(R.id.layout);
        CardView card = view.findViewById(R.id.card);
        ivPhoneReal = view.findViewById(R.id.iv_phone_real);
        phoneList = view.findViewById(R.id.phone_list);
        phoneLayout = view.findViewById(R.id.phone_layout);
        phoneTop = view.findViewById(R.id.phone_top);
        // PAGE_PADDING plus PAGE_MARGIN on each side.
        int width = DisplayUtil.getScreenWidth(context) - (DisplayUtil.dp2px(context, PAGE_PADDING) * 2 + DisplayUtil.dp2px(context, PAGE_MARGIN) * 2);
        // parentHeight is both the frame height and the full upward travel of the content layer;
        // for example, a 2340 px tall screen gives 1567.
        parentHeight = (int) (DisplayUtil.getScreenHeight(context) * pixel);

        //设置手机外壳图片宽高
        ViewGroup.LayoutParams layoutParams = iv_phone.getLayoutParams();
        // The shell image, the layout and the card all get the same width and height, so they
        // overlap exactly.
        layoutParams.height = parentHeight;
        layoutParams.width = width;
        iv_phone.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = layout.getLayoutParams();
        layoutParams1.height = parentHeight;
        layoutParams1.width = width;
        layout.setLayoutParams(layoutParams1);

        //真实图片上下内边距
        int backHeight = DisplayUtil.dp2px(context, 11) * 2;
        //真实图片左右内边距
        int difWidth = DisplayUtil.dp2px(context, 11) * 2;
        // The real screenshot is inset by 11 dp on each side, so it is 22 dp narrower and 22 dp
        // shorter than the frame.
        int realWidth = width - difWidth;
        int realHeight = parentHeight - backHeight;
        ViewGroup.LayoutParams realParams = ivPhoneReal.getLayoutParams();
        realParams.width = realWidth;
        realParams.height = realHeight;
        ivPhoneReal.setLayoutParams(realParams);

        //设置card宽高
        ViewGroup.LayoutParams cardParams = card.getLayoutParams();
        cardParams.height = parentHeight;
        cardParams.width = width;
        card.setLayoutParams(cardParams);

        RelativeLayout.LayoutParams topParams = (LayoutParams) phoneTop.getLayoutParams();
        // Pinned 20 dp above the bottom; the same 20 dp is part of the travel distance in
        // getTransValue.
        topParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        topParams.bottomMargin = DisplayUtil.dp2px(context,20);
        phoneTop.setLayoutParams(topParams);
    }

    public void loadPhoneRealPicture(String url) {
        if(ivPhoneReal == null || TextUtils.isEmpty(url)){
            return;
        }
        // Resets to the closed state before loading. translate(0) puts the layer at 0 and the top
        // image at full offset, and the list is hidden again afterwards because scalePhoneList
        // made it visible.
        ivPhoneReal.setVisibility(INVISIBLE);
        translate(0);
        //设置长图缩放
        phoneList.setScaleX(4f);
        phoneList.setScaleY(4f);
        phoneList.setVisibility(INVISIBLE);
        phoneLayout.animate().setDuration(0).translationY(0).start();
        ImageLoaderUtils.displayNormal(getContext(), ivPhoneReal, url, R.drawable.public_default_gray_placeholder);
    }

    /**
     * Stops the layer and list animations; meant for when the host is being torn down.
     */
    public void onDestroy(){
        if(phoneLayout.animate()!=null)
            phoneLayout.animate().cancel();
        if(phoneList.animate()!=null)
            phoneList.animate().cancel();
    }

    public void scalePhoneList(float y) {
        phoneList.setVisibility(VISIBLE);
        //获取缩放比
        float scale = getScaleValue(y);
        phoneList.setScaleX(scale);
        phoneList.setScaleY(scale);
    }

    /**
     * While isEnd is false, the new translation is the layer's current translation plus (y -
     * startY), and it is applied only strictly inside (-parentHeight, 0), so the layer can only be
     * pushed upward. On release, a move of more than 15 px up snaps open to -parentHeight, more
     * than 15 px down snaps closed to 0, and a smaller move leaves the layer where it is.
     */
    public void setTouch(float y,float startY, boolean isEnd,int width,int height){
        if (isMoving) return;
        if (!isEnd) {
            ivPhoneReal.setVisibility(VISIBLE);
            tranY = phoneLayout.getTranslationY() + (int) (y - startY);
            Logger.exi(Logger.ljl, "PhoneWindowPreview-setTouch-252-", "transY ", tranY);
            // Example with parentHeight 1000: translation -300 plus delta -50 gives -350, which is
            // applied; a result of 0 or more, or of -1000 or less, is dropped.
            if (tranY >= 0 || Math.abs(tranY) >= parentHeight) return;
            translate(tranY);
            lastTranY = tranY;
        } else {
            float tranY = phoneLayout.getTranslationY();
            // A translation of 0 means the layer is already closed, so there is nothing to snap.
            if(tranY == 0 || tranY == parentHeight){
                return;
            }
            if (startY - y > 15) {  //向上滑
                Logger.exi(Logger.ljl, "PhoneWindowPreview-onTouch-139-", "向上滑");
                translateAnima(-parentHeight);
            } else if (y - startY > 15) {
                translateAnima(0);
            }
        }
    }

    /**
     * Applies a translation at once; deriving the list scale and the top offset from the same y
     * keeps all three views in step during a drag.
     */
    public void translate(float y) {
        Logger.exi(Logger.ljl, "PhoneWindowPreview-translate-234-", "y", y);
        //列表的放大效果
        scalePhoneList(y);
        //顶部图标的移动
        translatePhoneTop(y);
        phoneLayout.setTranslationY(y);
        lastTranY = y;
    }

    /**
     * Cancels earlier animations on all three views so a new snap does not fight an old one, then
     * runs three 500 ms animations to the target. y = 0 ends at scale 4 with the full top offset;
     * y = -parentHeight ends at scale 1 with top offset 0.
     */
    public void translateAnima(float y) {
        if(phoneLayout.animate()!=null)
            phoneLayout.animate().cancel();
        if(phoneList.animate()!=null)
            phoneList.animate().cancel();
        if(phoneTop.animate()!=null)
            phoneTop.animate().cancel();

        //计算顶部图标的目标位移
        float top = getTransValue(y);
        //移动顶部图标
        phoneTop.animate().translationY(top).setDuration(500).start();
        //计算动画的缩放大小
        float scale = getScaleValue(y);
        //缩放列表的大小
        phoneList.animate().scaleX(scale).scaleY(scale).setDuration(500).start();

        // Only the layer animation carries the listener, so isMoving follows it. At its end the
        // real screenshot is hidden, and when closing to 0 the list is hidden too.
        phoneLayout.animate().setDuration(500).translationY(y).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Logger.exi(Logger.ljl, "PhoneWindowPreview-onAnimationEnd-215-", "animation end");
                ivPhoneReal.setVisibility(INVISIBLE); //滑动结束后隐藏真实图片
                if (y == 0) phoneList.setVisibility(INVISIBLE);
                isMoving = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isMoving = true;
            }
        }).start();
    }

    public void translatePhoneTop(float y) {
        float top = getTransValue(y);
        phoneTop.setTranslationY(top);
    }


    public PhoneWindowPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
