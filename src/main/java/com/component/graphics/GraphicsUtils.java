/*
 * Static helpers that turn bitmaps and style attributes into drawing resources, with no shared
 * state. cropBitmap scales a bitmap into a target rect, either by center-crop or by stretching,
 * and can blur the result with RenderScript. createDrawable reads colours, stroke and shape from
 * StyleAttributes, resolves each colour through withAlpha, then builds either a
 * RoundGradientDrawable via createGradientDrawable or a TriangleDrawable. resolvePercent is a
 * separate helper that treats values in [-1, 1] as fractions of a base size.
 */
package com.component.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;

import com.baidu.mobads.container.util.DeviceUtils;
import com.baidu.mobads.container.util.SdkLogger;
import com.baidu.mobads.container.util.ScreenUtils;
import com.component.ad.style.model.StyleAttributes;

/**
 * some graphics tools.
 */
public class GraphicsUtils {

    /**
     * resize or scale the bitmap to fill / fit the target rect.
     *
     * @param ctx       Context
     * @param source    source bitmap
     * @param target    target rect
     * @param type      1 to center crop, otherwise stretch to the target rect
     * @param extraRate extra scale rate
     * @param blur      true if blur
     * @return the new bitmap, or null if the source is unusable or creating it failed
     */
    public static Bitmap cropBitmap(Context ctx, Bitmap source, RectF target, int type, float extraRate, boolean blur) {
        // Any Throwable from scaling, bitmap creation or RenderScript is logged and turns into a
        // null return.
        try {
            if (source != null && !source.isRecycled()) {
                int dx = 0, dy = 0;
                Matrix matrix = new Matrix();

                int srcWidth = source.getWidth();
                int srcHeight = source.getHeight();
                // With a null target or a zero-sized source, dx and dy stay 0 and only extraRate
                // can change the matrix, so the whole bitmap is copied.
                if (target != null) {
                    float dstWidth = target.width();
                    float dstHeight = target.height();
                    if (srcWidth > 0 && srcHeight > 0) {
                        if (type == 1) {
                            float rate;
                            // Compares aspect ratios by cross-multiplying. For a 200x100 source
                            // into a 100x100 target, 200*100 > 100*100, so rate = 100/100 = 1 and
                            // dx = round((200 - 100) * 0.5) = 50, which keeps the middle 100
                            // columns.
                            if (srcWidth * dstHeight > srcHeight * dstWidth) {
                                // 宽图直接铺满，并居中
                                rate = dstHeight / srcHeight;
                                dx = Math.round((srcWidth - dstWidth / rate) * 0.5f);
                            } else {
                                // 长图直接铺满，并居中
                                rate = dstWidth / srcWidth;
                                // Taller sources are scaled to the target width, and dy trims rows
                                // equally from top and bottom.
                                dy = Math.round((srcHeight - dstHeight / rate) * 0.5f);
                            }
                            matrix.setScale(rate, rate);

                        } else {
                            // Stretch mode scales each axis on its own, so the aspect ratio may
                            // change.
                            matrix.setScale(dstWidth / srcWidth, dstHeight / srcHeight);
                        }
                    }
                }

                // Applied after the fit scale; zero or negative values are ignored.
                if (extraRate > 0) {
                    matrix.postScale(extraRate, extraRate);
                }

                // dx and dy are removed from both sides, so the cropped region stays centered
                // before the matrix scales it. Filtering is on.
                Bitmap ret = Bitmap.createBitmap(source, dx, dy, srcWidth - dx * 2, srcHeight - dy * 2, matrix, true);

                // blur bitmap
                if (blur && DeviceUtils.getInstance(null).getSdkInt() >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    final float radius = 9.5f;
                    RenderScript rs = RenderScript.create(ctx);
                    Element ele = Element.U8_4(rs);
                    ScriptIntrinsicBlur si = ScriptIntrinsicBlur.create(rs, ele);

                    // Input and output allocations share one type, and the blurred pixels are
                    // copied back into ret in place.
                    Allocation ain = Allocation.createFromBitmap(rs, ret);
                    Allocation aout = Allocation.createTyped(rs, ain.getType());
                    si.setRadius(radius);
                    si.setInput(ain);
                    si.forEach(aout);
                    aout.copyTo(ret);

                    rs.destroy();
                }
                return ret;
            }
        } catch (Throwable e) {
            SdkLogger.getInstance().d(e);
        }
        return null;
    }

    /**
     * create a Drawable from style attributes.
     */
    public static Drawable createDrawable(Context ctx, StyleAttributes sa) {
        // Null attributes or empty JSON give a null drawable.
        if (sa != null && sa.getJson().length() > 0) {
            // 公共属性
            String shape = sa.getShape("round_rect");
            float alpha = 1.0f, angle;
            int color = sa.getColor(Color.WHITE);
            alpha = sa.getAlpha(alpha);
            // When the JSON has neither an "alpha" nor a "color" key, the fill becomes fully
            // transparent instead of the default white.
            if (TextUtils.isEmpty(sa.getJson().optString("alpha", "")) && TextUtils.isEmpty(sa.getJson().optString("color", "")))
                alpha = 0.0f;
            color = withAlpha(color, alpha);
            // The stroke width is converted from dp to px. The default of 0 means no stroke, since
            // createGradientDrawable only strokes widths above 0.
            int strokeWidth = ScreenUtils.dp2px(ctx, sa.getStrokeWidth(0));
            int strokeColor = withAlpha(sa.getStrokeColor(Color.WHITE), sa.getStrokeAlpha(1.0f));

            // 区分属性
            int[] colors = new int[]{color};
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
            // Orientation 1 gives a vertical start-to-end gradient and 2 a horizontal one. Any
            // other value keeps the single fill colour.
            if (sa.getGradientOrientation() == 1) {
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                colors = new int[]{withAlpha(sa.getStartColor(Color.WHITE), sa.getStartAlpha(1.0f)),
                        withAlpha(sa.getEndColor(Color.WHITE), sa.getEndAlpha(1.0f))};
            } else if (sa.getGradientOrientation() == 2) {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                colors = new int[]{withAlpha(sa.getStartColor(Color.WHITE), sa.getStartAlpha(1.0f)),
                        withAlpha(sa.getEndColor(Color.WHITE), sa.getEndAlpha(1.0f))};
            }

            // 创建Drawable
            Drawable ret = null;
            if ("round_rect".equals(shape)) {
                // Eight values are needed, one x/y pair per corner. A shorter array is replaced by
                // zeros, and each value is converted from dp to px.
                float[] radius = sa.getCornerRadii(new float[8]);
                angle = sa.getAngle(-2.0f);
                if (radius.length < 8) {
                    radius = new float[8];
                }
                for (int i = 0; i < 8; ++i) {
                    radius[i] = ScreenUtils.dp2px(ctx, radius[i]);
                }
                ret = createGradientDrawable(GradientDrawable.RECTANGLE, orientation, colors,
                        strokeColor, strokeWidth, radius, angle);
            } else if ("oval".equals(shape)) {
                // Ovals use a fixed angle and no corner radii.
                angle = -2.0f;
                ret = createGradientDrawable(GradientDrawable.OVAL, orientation, colors,
                        strokeColor, strokeWidth, null, angle);
            } else if ("triangle".equals(shape)) {
                // Triangles use only the fill colour, ignoring gradient and stroke. Any other
                // shape name returns null.
                ret = new TriangleDrawable(color);
            }
            return ret;
        }
        return null;
    }

    /**
     * Builds a linear RoundGradientDrawable. A single colour is also set as a solid fill, and a
     * null array becomes solid white. A stroke is added only for a positive width, and corner
     * radii only for rectangles with at least eight values.
     */
    public static Drawable createGradientDrawable(int shape, GradientDrawable.Orientation orientation,
                                                  int[] colors, int strokeColor, int strokeWidth,
                                                  float[] radius, float angle) {
        // 如果不是渐变色，直接赋值为单值色
        if (colors == null) {
            colors = new int[]{Color.WHITE};
        }
        RoundGradientDrawable gd = new RoundGradientDrawable(orientation, colors, angle);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        if (colors.length == 1) {
            gd.setColor(colors[0]);
        }
        if (strokeWidth > 0) {
            gd.setStroke(strokeWidth, strokeColor);
        }

        gd.setShape(shape);
        if (shape == GradientDrawable.RECTANGLE) {
            if (radius != null && radius.length >= 8) {
                gd.setCornerRadii(radius);
            }
        }
        return gd;
    }

    /**
     * 根据Alpha值计算透明的Color
     *
     * @param color color
     * @param alpha alpha
     */
    public static int withAlpha(int color, float alpha) {
        // Alpha is clamped to [0, 1] and then rounded into the top byte. For example, 0.5 gives
        // (int)(127.5 + 0.5) = 128, so 0xFF112233 becomes 0x80112233.
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 1) {
            alpha = 1;
        }
        return (color & 0x00FFFFFF) | (((int) (255 * alpha + 0.5f)) << 24);
    }

    /**
     * Values inside [-1, 1] are fractions. A negative value uses base when base > 0; otherwise
     * defaultBase is used when it is positive. For example, base 200 and value -0.25 give 50,
     * while value 0.25 with defaultBase 400 gives 100. Values outside the range, or with no
     * positive base to use, return defaultValue unchanged.
     */
    public static float resolvePercent(float base, float defaultBase, float value, float defaultValue) {
        if (value >= -1 && value <= 1) {
            if (value < 0 && base > 0) {
                defaultValue = base * Math.abs(value);

            } else if (defaultBase > 0) {
                defaultValue = defaultBase * Math.abs(value);
            }
        }
        return defaultValue;
    }
}
