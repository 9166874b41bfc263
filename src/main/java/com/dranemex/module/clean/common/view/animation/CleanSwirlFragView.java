/*
 * Draws a swirl of sixteen small icons that fly outward from the view's centre and fade. Each
 * redraw, such as the one setProgress requests, advances the animation by one frame. init turns
 * seven drawables into three sizes each. onSizeChanged sets the centre, spawn radius, speeds and
 * growth factor, then builds the icons once, and onDraw paints each icon at a mirrored position
 * before advancing it. The inner SwirlIcon holds per-icon position, step and alpha, reads the
 * outer random, radius, speeds, scale and scaleStep, and so depends on onSizeChanged having run
 * first.
 */
package com.dranemex.module.clean.common.view.animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.dranemex.module.clean.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CleanSwirlFragView extends View {
    final String className = this.getClass().getSimpleName();
    int centerX;
    int centerY;
    /**
     * Exclusive upper bound for each icon's starting x and y offsets from the centre, set to 48%
     * of half the width.
     */
    int radius;
    float speedSlow;
    float speedMedium;
    float speedFast;
    /**
     * Factor that multiplies each icon's step every frame; it starts at 1.05 on a size change and
     * onDraw lets it creep up until it reaches 1.1, so icons accelerate as they fly out.
     */
    float scale;
    List<SwirlIcon> icons = new ArrayList<>();
    final int iconCount = 16;
    int iconSizeSmall;
    int iconSizeMedium;
    int iconSizeLarge;
    /**
     * Seven drawables at three sizes each, 21 bitmaps in all; each icon picks one at random once
     * and keeps it across respawns.
     */
    List<Bitmap> bitmaps = new ArrayList<>();
    Random random = new Random(System.currentTimeMillis());
    Paint paint;

    /**
     * 旋转圆的缩放比率
     */
    float scaleStep = 1.0f;
    float rate = 1.0F;
    float offset = 0.0F;
    private boolean providable = true;
    boolean frameFlip = false;

    public boolean isProvidable() {
        return this.providable;
    }

    public void setProvidable(boolean providable) {
        this.providable = providable;
    }

    public CleanSwirlFragView(Context context) {
        super(context);
        this.init(null, 0);
    }

    public CleanSwirlFragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(attrs, 0);
    }

    public CleanSwirlFragView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(attrs, defStyle);
    }

    /**
     * Appends small, medium and large copies in that order, so the list holds three consecutive
     * entries per drawable.
     */
    private void addIconBitmaps(@DrawableRes int id) {
        Drawable drawable = this.getContext().getResources().getDrawable(id);
        this.bitmaps.add(ImageLoaderUtils.drawableToBitmap(drawable, this.iconSizeSmall, this.iconSizeSmall));
        this.bitmaps.add(ImageLoaderUtils.drawableToBitmap(drawable, this.iconSizeMedium, this.iconSizeMedium));
        this.bitmaps.add(ImageLoaderUtils.drawableToBitmap(drawable, this.iconSizeLarge, this.iconSizeLarge));
    }

    private void init(AttributeSet attrs, int defStyle) {
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.CleanSwirlAnimationView, defStyle, 0);
        this.iconSizeSmall = this.getContext().getResources().getDimensionPixelSize(R.dimen.clean_piccache_junk_icon_view_icon_width1);
        this.iconSizeMedium = this.getContext().getResources().getDimensionPixelSize(R.dimen.clean_piccache_junk_icon_view_icon_width2);
        this.iconSizeLarge = this.getContext().getResources().getDimensionPixelSize(R.dimen.clean_piccache_junk_icon_view_icon_width3);
        // The bitmaps must exist before createIcons picks from them, since random.nextInt on an
        // empty list's size of zero throws.
        this.addIconBitmaps(R.drawable.ic_icon_cleaning_piccache1);
        this.addIconBitmaps(R.drawable.ic_icon_cleaning_piccache2);
        this.addIconBitmaps(R.drawable.ic_icon_cleaning_piccache3);
        this.addIconBitmaps(R.drawable.ic_icon_cleaning_piccache4);
        this.addIconBitmaps(R.drawable.ic_icon_cleaning_piccache5);
        this.addIconBitmaps(R.drawable.ic_icon_cleaning_piccache6);
        this.addIconBitmaps(R.drawable.ic_icon_cleaning_piccache7);
        a.recycle();
        this.initPaint();
    }

    private void createIcons() {
        // Builds icons only the first time; later size changes keep them, and the new radius and
        // speeds take effect as each icon respawns.
        if (this.icons.size() <= 0) {
            for (int i = 0; i < 16; i++) {
                CleanSwirlFragView.SwirlIcon icon = new CleanSwirlFragView.SwirlIcon();
                icon.index = i;
                icon.reset();

                List<Bitmap> bitmaps = this.bitmaps;
                int randId = this.random.nextInt(bitmaps.size());
                icon.bitmap = bitmaps.get(randId);
                // Spreads icons over the four quadrants by mirroring: i%4 of 0 draws at (-x,-y), 1
                // at (x,-y), 2 at (x,y) and 3 at (-x,y), giving four icons in each quadrant.
                switch (i % 4) {
                    case 1:
                        icon.leftOrRight = true;
                        break;
                    case 2:
                        icon.leftOrRight = true;
                        icon.topOrBottom = true;
                        break;
                    case 3:
                        icon.topOrBottom = true;
                    default:
                }

                this.icons.add(icon);
            }
        }
    }

    private void initPaint() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate((float) this.centerX, (float) this.centerY);
        // Grows scale geometrically with a slowly rising step: frame one keeps 1.05 with step 1.0,
        // frame two gives 1.05*1.0001, and once scale reaches 1.1 both values stop changing.
        if (this.scale < 1.1F) {
            this.scale *= this.scaleStep;
            this.scaleStep += 1.0E-4F;
        }

        this.frameFlip = !this.frameFlip;

        for (int i = 0; i < this.icons.size(); ++i) {
            CleanSwirlFragView.SwirlIcon icon = this.icons.get(i);
            // The single paint is shared, so alpha is set per icon just before its draw.
            this.paint.setAlpha(icon.alpha);
            // Coordinates are relative to the translated centre and place the bitmap's top-left
            // corner.
            canvas.drawBitmap(icon.bitmap, icon.leftOrRight ? icon.x : -icon.x, icon.topOrBottom ? icon.y : -icon.y, this.paint);
            // Advancing after drawing means a freshly respawned icon is shown once at its spawn
            // point before it moves.
            icon.advance();
        }

    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.centerX = w / 2;
        this.centerY = h / 2;
        // For example, width 500 gives centerX 250 and radius (int)(250*0.48)=120; the radius must
        // come out at least 1, because reset calls nextInt(radius).
        this.radius = (int) ((float) this.centerX * 0.48000002F);
        // Base per-frame speeds for the three tiers that reset picks from, converted with
        // DisplayUtil.dip2pxf from 0.2, 0.3 and 0.4.
        this.speedSlow = DisplayUtil.dip2pxf(this.getContext(), 0.2F);
        this.speedMedium = DisplayUtil.dip2pxf(this.getContext(), 0.3F);
        this.speedFast = DisplayUtil.dip2pxf(this.getContext(), 0.4F);
        this.scale = 1.05F;
        // Icons are built only after the centre, radius and speeds are set, because reset reads
        // them.
        this.createIcons();
    }

    /**
     * The argument is not read; the call only posts a redraw, which may be requested from any
     * thread, and that redraw moves every icon one step.
     */
    public void setProgress(int progressValue) {
        this.postInvalidate();
    }

    public void setRate(float v) {
        this.rate = v;
    }

    private class SwirlIcon {
        public int index;
        public float x;
        public float y;
        public float z;
        public int alpha;
        public int alphaStep;
        public Bitmap bitmap;
        float leftDecrement;
        float topDecrement;
        public boolean isFinish = false;
        boolean leftOrRight = false;
        boolean topOrBottom = false;

        public SwirlIcon() {
        }

        /**
         * Respawns the icon at a random (x,y), each in [0,radius), with alpha 200 and a random
         * speed tier that also sets the fade rate.
         */
        public void reset() {
            this.x = (float) CleanSwirlFragView.this.random.nextInt(CleanSwirlFragView.this.radius);
            this.y = (float) CleanSwirlFragView.this.random.nextInt(CleanSwirlFragView.this.radius);
            this.alpha = 200;
            this.z = (float) ((int) Math.sqrt((double) (this.x * this.x + this.y * this.y)));
            int in = CleanSwirlFragView.this.random.nextInt(3);
            float v;
            switch (in) {
                case 0:
                    v = CleanSwirlFragView.this.speedSlow;
                    this.alphaStep = 2;
                    break;
                case 1:
                    v = CleanSwirlFragView.this.speedMedium;
                    this.alphaStep = 3;
                    break;
                default:
                    v = CleanSwirlFragView.this.speedFast;
                    this.alphaStep = 4;
            }

            // Splits speed v along the ray from the centre: x=30 and y=40 give z=50, so the steps
            // are 0.6v and 0.8v, moving the icon outward at v per frame.
            this.leftDecrement = this.x / this.z * v;
            this.topDecrement = this.y / this.z * v;
            this.isFinish = false;
        }

        public void advance() {
            // The fade is scaled by scaleStep and truncated to int: alpha 200, alphaStep 2 and
            // scaleStep 1.0 give 198, so an icon lives roughly 50 to 100 frames depending on its
            // tier.
            this.alpha = (int) ((float) this.alpha - (float) this.alphaStep * CleanSwirlFragView.this.scaleStep);
            if (this.alpha > 0) {
                this.x += this.leftDecrement;
                this.y += this.topDecrement;
                // Steps grow by at least 5% each frame, so an icon moves faster the farther out it
                // gets.
                this.leftDecrement *= CleanSwirlFragView.this.scale;
                this.topDecrement *= CleanSwirlFragView.this.scale;

                this.isFinish = true;
            } else {
                // Once alpha reaches zero or below, the icon respawns near the centre with its
                // bitmap and quadrant unchanged.
                this.reset();
            }

        }

        public String toString() {
            return "Icon{id=" + this.index + ", x=" + this.x + ", y=" + this.y + ", z=" + this.z + ", alpha=" + this.alpha + ", alphad=" + this.alphaStep + ", bitmap=" + this.bitmap + ", leftDecrement=" + this.leftDecrement + ", topDecrement=" + this.topDecrement + ", isFinish=" + this.isFinish + ", leftOrRight=" + this.leftOrRight + ", topOrBottom=" + this.topOrBottom + '}';
        }
    }
}
