/*
 * GradientDrawable that sets its corner radius again each time its bounds change, unless corner
 * radii were set.
 */
package com.component.graphics;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

/**
 * A gradient drawable whose corner radius follows its height: without corner radii of its own, an
 * angle of -2 or less gives fully round ends (radius half the height); another angle >= 0 is a fixed
 * radius in px. Corner radii that were set stay.
 */
public class RoundGradientDrawable extends GradientDrawable {
    private final float angle;

    public RoundGradientDrawable(Orientation orientation, int[] colors, float angle) {
        super(orientation, colors);
        this.angle = angle;
    }

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        if (getCornerRadii() != null) {
            return;
        }
        // For example, angle -2 with bounds 40 px tall gives radius 20. Angles between -2 and 0,
        // such as -1, leave the radius as it was.
        if (angle <= -2.0f) {
            setCornerRadius(r.height() / 2f);
        } else if (angle >= 0) {
            setCornerRadius(angle);
        }
    }
}
