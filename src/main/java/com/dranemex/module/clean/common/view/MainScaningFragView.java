/*
 * Animates small bitmaps around a center point in two phases. While scanning, each fragment flies
 * inward, speeding up and fading in, and respawns on an outer arc when it nears the center. While
 * finishing, fragments drift outward, slowing and fading out. Each onDraw call both paints and
 * advances every fragment, so motion speed follows the redraw rate. Fragments keep a
 * back-reference to this view for the step factors, the reset distance, the finishing flag and the
 * completion counters, and onDraw calls release() once both phases are done.
 */
package com.dranemex.module.clean.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.dranemex.module.clean.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainScaningFragView extends View {

    final int finishFragCount = 50;
    final int scanFragCount = 10,
            scanFragLimit = 10;

    int colorStyle = 0;//0:橙色 1:红色

    public void setColorStyle(int colorStyle) {
        this.colorStyle = colorStyle;
    }

    //scan完成的数量,finish完成的数量
    int finishedScanFrags, finishedFinishFrags;

    /**
     * One inward-flying fragment. left and top are its distances from the center along x and y,
     * leftOrRight and topOrBottom pick the quadrant, and both color bitmaps are kept so that
     * colorStyle can change between frames.
     */
    class ScanFrag {

        float angle;
        int bitmapDegrees; //节点的角度
        int alpha;  //透明度
        float scale;
        float left;//左距离
        float top;//上距离
        float leftDecrement;//下一次left的增量
        float topDecrement;//下一次top的增量
        int bitmapIndex;
        Bitmap bitmapRed;
        Bitmap bitmapOrange;

        boolean leftOrRight; //区分是中心点的左边还是右边,true为左边
        boolean topOrBottom; //区分中心点的上边还是下边,true为上面
        boolean smoothFinish;

        MainScaningFragView owner;

        /**
         * Moves one frame closer to the center, then grows both decrements by scaleUp so the
         * fragment speeds up; with a 2 px step the moves are 2, 2.06, 2.12 px. Alpha climbs by 5
         * per frame from the respawn value of 50 and hits the 255 cap after 41 frames.
         */
        public void advanceScan() {
            if (!smoothFinish) {
                left -= leftDecrement;
                top -= topDecrement;
                leftDecrement *= owner.scaleUp;
                topDecrement *= owner.scaleUp;
                if (alpha < 255) {
                    alpha += 5;
                    if (alpha >= 255) {
                        alpha = 255;
                    }
                }
                // This fires on either axis, so a fragment respawns once it nears the x or y axis
                // through the center. If finishing is set, the respawned fragment is retired
                // instead.
                if (left <= (owner).resetDistance || top <= (owner).resetDistance) {
                    alpha = 50;
                    owner.resetScanFrag(this);
                    if (owner.finishing) {
                        smoothFinish = true;
                        owner.finishedScanFrags++;
                    }
                }
            }
        }

        @Override
        public String toString() {
            return "ScanFrag{" +
                    "degrees=" + angle +
                    ", alpha=" + alpha +
                    ", scale=" + scale +
                    ", left=" + left +
                    ", top=" + top +
                    ", leftDecrement=" + leftDecrement +
                    ", topDecrement=" + topDecrement +
                    ", bitmapIndex=" + bitmapIndex +
                    ", bitmapRed=" + bitmapRed +
                    ", bitmapOrange=" + bitmapOrange +
                    ", bitmapDegrees=" + bitmapDegrees +
                    ", leftOrRight=" + leftOrRight +
                    ", topOrBottom=" + topOrBottom +
                    ", smoothFinish=" + smoothFinish +
                    '}';
        }
    }

    class FinishFrag {
        float angle;
        int alpha;
        float scale;
        float left;
        float top;
        float leftDecrement;
        float topDecrement;
        int bitmapIndex;
        Bitmap bitmapRed;
        Bitmap bitmapOrange;
        int bitmapDegrees; //节点的角度
        boolean leftOrRight; //区分是中心点的左边还是右边,true为左边
        boolean topOrBottom; //区分中心点的上边还是下边,true为上面
        boolean smoothFinish;
        MainScaningFragView owner;

        /**
         * Steps away from the center and shrinks both increments by scaleDown, so the motion slows
         * while alpha drops by 3 per frame. A fragment that starts at 255 moves for 85 frames, and
         * the call after alpha reaches 0 retires it and counts it once.
         */
        public void advanceFinish() {
            if (!smoothFinish) {
                if (alpha > 0) {
                    left += leftDecrement;
                    top += topDecrement;
                    leftDecrement *= owner.scaleDown;
                    topDecrement *= owner.scaleDown;
                    alpha -= 3;
                } else {
                    smoothFinish = true;
                    owner.finishedFinishFrags++;
                }
            }

        }

        @Override
        public String toString() {
            return "FinishFrag{" +
                    "degrees=" + angle +
                    ", alpha=" + alpha +
                    ", scale=" + scale +
                    ", left=" + left +
                    ", top=" + top +
                    ", leftDecrement=" + leftDecrement +
                    ", topDecrement=" + topDecrement +
                    ", bitmapIndex=" + bitmapIndex +
                    ", leftOrRight=" + leftOrRight +
                    ", topOrBottom=" + topOrBottom +
                    ", smoothFinish=" + smoothFinish +
                    '}';
        }
    }

    List<ScanFrag> scanFrags = new ArrayList<>();

    List<FinishFrag> finishFrags = new ArrayList<>();
    ValueAnimator animator;

    List<Bitmap> orangeBitmaps = new ArrayList<>();//橘色背景图片

    List<Bitmap> redBitmaps = new ArrayList<>();//红色背景图片

    Random random = new Random();
    int centerX;//中心x坐标
    int centerY;//中心y坐标
    int step;//left的每次增量
    int minStep;
    int innerRadius = 0;//内圈半径,为centerX的一半
    int spacing = 0;
    int padding = 0;
    /**
     * advanceScan checks this against left and top separately, so a fragment respawns when it
     * comes within this distance of either axis through the center.
     */
    int resetDistance; //重置碎片的阈值
    /**
     * Once this is true, each scan fragment is retired at its next respawn instead of being
     * reused, and onDraw moves to the finish phase after ten retirements.
     */
    boolean finishing;//是否开始释放已经显示的东西

    float scaleUp; //scan阶段增量的放大倍率
    float scaleDown; //finish阶段增量的缩小倍率
    Paint paint = new Paint();
    int headerOffset = 0;//header高度的一半

    public MainScaningFragView(Context context) {
        this(context, null);
    }

    /**
     * Respawns a fragment on an arc around the center, aimed straight at the center.
     */
    private void resetScanFrag(ScanFrag sf) {
        if (centerX - innerRadius <= 0) {
            sf.left = random.nextInt(centerX - innerRadius) + innerRadius + padding / 2;
        } else {
            sf.left = random.nextInt(centerX) + padding / 2;
        }
        //x轴左边还是右边
        sf.leftOrRight = random.nextInt(2) == 0;
        //随机y轴方向
        boolean topOrBottom = random.nextInt(2) == 0;
        sf.topOrBottom = topOrBottom;
        // x2 + y2 = a2
        double a = topOrBottom ? centerX : centerX * 1.2f;  //斜边
        // Solves x^2 + y^2 = a^2 for y, so the start lies on a circle of radius centerX in the top
        // half and 1.2 times centerX in the bottom half. For a = 540 and left 324, top is 432.
        sf.top = (int) Math.sqrt((Math.pow(a, 2) - Math.pow(sf.left, 2))); //随机y轴
        sf.leftDecrement = step;
        // Using top/left as the per-frame ratio keeps the fragment on the line to the center:
        // 432/324 gives a top step 1.33 times the left step.
        sf.topDecrement = sf.leftDecrement * (sf.top / sf.left);
    }

    public boolean isFinishAnimDone() {
        return finishedFinishFrags >= 10;
    }

    public boolean isScanAnimDone() {
        return finishedScanFrags >= 10;
    }

    /**
     * Cancels the animator, recycles every bitmap in both color lists and empties all four lists,
     * so no fragment is left to draw afterwards.
     */
    public void release() {
        if (animator != null) {
            animator.cancel();
        }
        if (redBitmaps != null) {
            for (Bitmap b : redBitmaps) {
                b.recycle();
            }
            redBitmaps.clear();
        }
        if (orangeBitmaps != null) {
            for (Bitmap b : orangeBitmaps) {
                b.recycle();
            }
            orangeBitmaps.clear();
        }
        if (scanFrags != null) {
            scanFrags.clear();
        }
        if (finishFrags != null) {
            finishFrags.clear();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Shifts the origin to (centerX, centerY), so each fragment's left and top are drawn as
        // offsets from the center.
        canvas.translate(centerX, centerY);

        // The finish fragments are drawn only after finishing is set and ten scan fragments have
        // retired. Until then, every frame runs the scan branch.
        if (finishing && isScanAnimDone()) {
            //draw finish;
            if (finishing && !isFinishAnimDone()) {
                for (FinishFrag ff : finishFrags) {
                    paint.setAlpha(ff.alpha);
                    Bitmap bitmap = (colorStyle == 0) ? ff.bitmapOrange : ff.bitmapRed;
                    try {
                        //让节点旋转一定角度
                        canvas.save();
                        // save and restore bracket each fragment, so its rotation about the
                        // center, and here its scale, do not carry over to the next fragment.
                        canvas.rotate(ff.bitmapDegrees);
                        canvas.scale(ff.scale, ff.scale);
                        // release() recycles the shared bitmaps, and drawing a recycled bitmap
                        // throws, so fragments holding one are skipped.
                        if (!bitmap.isRecycled()) {
                            try {
                                // Negating left or top mirrors the fragment into the left or upper
                                // half, as leftOrRight and topOrBottom select.
                                canvas.drawBitmap(bitmap, ff.leftOrRight ? -(ff.left) - 0 : ff.left, ff.topOrBottom ? -(ff.top) : ff.top, paint);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        canvas.restore();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ff.advanceFinish();
                }
            } else {
                release();
            }

        } else {
            //scan
            for (ScanFrag sf : scanFrags) {
                if (sf.smoothFinish) {
                    continue;
                }
                paint.setAlpha(sf.alpha);
                Bitmap bitmap = (colorStyle == 0) ? sf.bitmapOrange : sf.bitmapRed;
                //让节点旋转一定角度
                canvas.save();
                canvas.rotate(sf.bitmapDegrees);
                if (!bitmap.isRecycled()) {
                    try {
                        canvas.drawBitmap(bitmap, sf.leftOrRight ? -sf.left : sf.left, sf.topOrBottom ? -sf.top : sf.top, paint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                canvas.restore();
                sf.advanceScan();
            }
        }


    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    public MainScaningFragView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainScaningFragView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#FF4540"));
        padding = context.getResources().getDimensionPixelOffset(R.dimen.public_mar_or_padding_12dp);
        // The center x is half the width from ScreenUtils.getScreenWidth(), not this view's measured size; onSizeChanged
        // does not change it.
        int srcWidth = ScreenUtils.getScreenWidth();
        centerX = srcWidth / 2;
        int scaningViewHeight = getResources().getDimensionPixelSize(R.dimen.scaning_home_anim_header_landscape) / 2;
        headerOffset = scaningViewHeight;
        centerY = scaningViewHeight + DisplayUtil.dip2px(getContext(), 17);
        step = DisplayUtil.dip2px(getContext(), 0.5f);
        minStep = DisplayUtil.dip2px(getContext(), 2);
        scaleUp = 1.03f;
        scaleDown = 0.98f;
        spacing = DisplayUtil.dip2px(getContext(), 5);
        // With a 1080 px screen, centerX is 540 and innerRadius is 270, so centerX - innerRadius
        // is positive and resetScanFrag takes its second branch.
        innerRadius = centerX / 2;

        resetDistance = DisplayUtil.dip2px(getContext(), 20);
    }
}
