/*
 * Adds vertical spacing between RecyclerView items: every item gets an 11 dp top gap converted to
 * pixels, and the item at the last adapter position also gets an 11 dp bottom gap.
 */
package com.dranemex.permissionsdk.sdk23permission;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;

/**
 * 每项顶部留 11dp 间距，最后一项底部也留 11dp
 */
public class PermissionItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 列数
        int spanCount = 1;
        int childPosition = parent.getChildAdapterPosition(view);
        // Assumes the RecyclerView already has an adapter.
        int itemCount = parent.getAdapter().getItemCount();
        Context context = parent.getContext();
        outRect.top = DisplayUtil.dip2px(context, 11f);
        // With spanCount 1 and 5 items, only position 4 matches, so the bottom gap closes the
        // list.
        if (childPosition == (itemCount - spanCount)){
            outRect.bottom = DisplayUtil.dip2px(context, 11f);
        }
    }

}
