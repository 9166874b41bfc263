/*
 * Installs a static helper on RoundRectDrawableWithShadow that draws rounded rectangles with
 * Canvas.drawRoundRect, using one radius for both axes.
 */
package com.cyranor.widget.cardview;

import androidx.annotation.RequiresApi;

@RequiresApi(17)
class CardViewApi17Impl extends CardViewBaseImpl {

    @Override
    public void initStatic() {
        RoundRectDrawableWithShadow.sRoundRectHelper =
                (canvas, bounds, cornerRadius, paint) ->
                        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }
}
