/*
 * Builds the list of guide entries from three parallel resource arrays of titles, descriptions and
 * icons, matched by index, leaving out at most one entry: the one whose index equals the remove
 * argument.
 */
package com.dranemex.module.clean.wxclean;

import android.content.Context;
import android.content.res.TypedArray;

import com.dranemex.module.clean.R;

import java.util.ArrayList;
import java.util.List;

public class GuideItemLoader {
    public static List<GuideItem> getGuideItems(Context context, int remove) {
        List<GuideItem> list = new ArrayList<>();

        String[] titles = context.getResources().getStringArray(R.array.wechat_android11_titles);
        String[] describes = context.getResources().getStringArray(R.array.wechat_android11_describes);
        TypedArray drawables = context.getResources().obtainTypedArray(R.array.wechat_android11_drawables);

        for (int i = 0; i < titles.length; i++) {

            // An index outside the arrays, such as -1, removes nothing; passing 2 drops the third
            // entry and shifts later entries down by one in the result.
            if (remove == i) continue;

            // A missing icon entry yields -1 as the icon id. The titles array sets the count, so
            // the descriptions array must be at least as long.
            int icon = drawables.getResourceId(i, -1);
            GuideItem item = new GuideItem();
            item.setIconResId(icon);
            item.setTitle(titles[i]);
            item.setDescribe(describes[i]);
            list.add(item);
        }
        return list;
    }
}
