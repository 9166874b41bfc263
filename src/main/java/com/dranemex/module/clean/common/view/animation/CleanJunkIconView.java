/*
 * Draws eight icon bitmaps that drift down the view from random horizontal positions while fading
 * in. Construction loads the bitmaps at a fixed pixel size from resources, then pairs each with
 * one particle holding its position, alpha and scale. Each onDraw paints every particle at its
 * current position and alpha and then advances it, so the icons move one step per draw call. After
 * recycle() releases the bitmaps, drawing skips them but keeps advancing the particles.
 */
package com.dranemex.module.clean.common.view.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dranemex.module.clean.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CleanJunkIconView extends View {
    final String className = getClass().getSimpleName();

    /**
     * Must not exceed the number of bitmaps loaded in init, because createParticles reads
     * bitmaps.get(i) for each index below this count.
     */
    final int maxIconCount = 8;
    Paint bitmapPaint;
    Paint strokePaint;
    int iconWidth;
    List<IconParticle> particles = new ArrayList<>();


    //动画
    ValueAnimator animator;
    float duration = 1000;
    List<Bitmap> bitmaps = new ArrayList<>();


    //粒子参数
    int width = 0;
    int height = 0;
    /**
     * Pixels each particle moves down per update, set in init to 3dp.
     */
    int speed = 0;

    Random random = new Random();
    Matrix matrix = new Matrix();
    Camera camera = new Camera();

    public CleanJunkIconView(Context context) {
        super(context);
        init(null, 0);
    }

    public CleanJunkIconView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        init(attrSet, 0);
    }

    public CleanJunkIconView(Context context, AttributeSet attrSet, int defStyleAttr) {
        super(context, attrSet, defStyleAttr);
        init(attrSet, defStyleAttr);
    }

    private void drawParticles(Canvas canvas) {
        for (int i = 0; i < particles.size(); i++) {
            IconParticle particle = particles.get(i);
            // Once recycle() has run, bitmaps are skipped here instead of being drawn, but
            // update() below still runs.
            if (!particle.bitmap.isRecycled()) {
                bitmapPaint.setAlpha(particle.alpha);
                canvas.drawBitmap(particle.bitmap, particle.x, particle.y, bitmapPaint);
            }
            // Advancing after the draw means the next frame uses the new position and alpha.
            particle.update();
        }
    }


    private void init(AttributeSet attrs, int defStyle) {

        initPaints();

        // The icon size in pixels; it sizes the loaded bitmaps and keeps each x far enough from
        // the right edge for a full icon to fit.
        iconWidth = this.getContext().getResources().getDimensionPixelSize(R.dimen.clean_junk_icon_view_icon_width);

        width = this.getContext().getResources().getDimensionPixelSize(R.dimen.clean_junk_icon_view_width);
        height = this.getContext().getResources().getDimensionPixelSize(R.dimen.clean_junk_icon_view_height);
        speed = DisplayUtil.dip2px(CommonApplication.getAppContext(), 3);

        bitmaps.add(ImageLoaderUtils.loadDrawableToBitmap(getContext(), R.drawable.icon_cleaning_junk1, iconWidth, iconWidth));
        bitmaps.add(ImageLoaderUtils.loadDrawableToBitmap(getContext(), R.drawable.icon_cleaning_junk2, iconWidth, iconWidth));
        bitmaps.add(ImageLoaderUtils.loadDrawableToBitmap(getContext(), R.drawable.icon_cleaning_junk3, iconWidth, iconWidth));
        bitmaps.add(ImageLoaderUtils.loadDrawableToBitmap(getContext(), R.drawable.icon_cleaning_junk4, iconWidth, iconWidth));
        bitmaps.add(ImageLoaderUtils.loadDrawableToBitmap(getContext(), R.drawable.icon_cleaning_junk5, iconWidth, iconWidth));
        bitmaps.add(ImageLoaderUtils.loadDrawableToBitmap(getContext(), R.drawable.icon_cleaning_junk6, iconWidth, iconWidth));
        bitmaps.add(ImageLoaderUtils.loadDrawableToBitmap(getContext(), R.drawable.icon_cleaning_junk7, iconWidth, iconWidth));
        bitmaps.add(ImageLoaderUtils.loadDrawableToBitmap(getContext(), R.drawable.icon_cleaning_junk8, iconWidth, iconWidth));

        // Must run after the bitmaps are loaded, since each particle takes the bitmap at its own
        // index.
        createParticles();
    }

    private void initPaints() {
        bitmapPaint = new Paint();
        bitmapPaint.setColor(Color.WHITE);
        bitmapPaint.setFilterBitmap(true);


        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);

    }


    private void createParticles() {
        // Stops a second call from adding a duplicate set of particles.
        if (particles.size() >= maxIconCount) {
            return;
        }

        for (int i = 0; i < maxIconCount; i++) {
            IconParticle particle = new IconParticle();
            particle.bitmap = bitmaps.get(i);

            // Starting y falls in [10dp, height + 10dp); height must be positive, or nextInt
            // throws IllegalArgumentException.
            particle.y = random.nextInt(height) + DisplayUtil.dip2px(getContext(), 10);
            randomizeX(particle);
            particles.add(particle);
        }
    }

    private void randomizeX(IconParticle particle) {
        // x falls in [0, width - iconWidth), so the icon never crosses the right edge; for example
        // width 300 and iconWidth 40 give x from 0 to 259. width must exceed iconWidth, or nextInt
        // throws.
        int centerX = random.nextInt(width - iconWidth);
        particle.x = centerX;

    }


    /**
     * Particles keep references to these bitmaps, so after this call drawParticles skips them.
     */
    public void recycle() {
        for (Bitmap bitmap : bitmaps) {
            bitmap.recycle();
        }

        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawParticles(canvas);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    /**
     * Non-static inner class, so update() reads the view's speed and height and calls its
     * randomizeX.
     */
    public class IconParticle {
        public Bitmap bitmap;
        public int x;
        public int y;
        public int alpha = 0;
        public float scale = 0.5f;

        public void update() {

            y += speed;
            // A particle that passes the bottom respawns at 20dp with a new x and with alpha and
            // scale reset, so it fades in again.
            if (y > height) {
                y = DisplayUtil.dip2px(getContext(), 20);
                randomizeX(this);
                alpha = 0;
                scale = 0.5f;
            }

            // Alpha rises by 5 per update and reaches the 255 cap after 51 updates; it starts at
            // 0, so the first draw is invisible.
            alpha += 5;
            if (alpha > 255) {
                alpha = 255;
            }

            // Scale grows by 0.05 per update and is capped at 1 after ten updates from 0.5.
            scale += 0.05f;
            if (scale >= 1) {
                scale = 1;
            }

        }

    }

}
