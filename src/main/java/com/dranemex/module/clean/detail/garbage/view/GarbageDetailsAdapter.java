/*
 * Binds each cache-garbage row: app icon, name cut to nine characters plus an ellipsis, formatted
 * size, and a circular progress showing the item's share of the size set by setMaxTotalSize. Rows
 * whose type is not 1, or that are not OnelevelGarbageInfo, are left unbound.
 */
package com.dranemex.module.clean.detail.garbage.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.entity.OnelevelGarbageInfo;
import com.dranemex.module.clean.common.utils.PackageUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

import java.util.List;

public class GarbageDetailsAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Denominator for every row's progress. It stays 0 until setMaxTotalSize is called and is
     * stored as a float, so the division in convert is floating-point.
     */
    float maxTotalSize = 0;
    private final int maxNameLength = 9;

    public GarbageDetailsAdapter(int layoutId, @Nullable List<MultiItemEntity> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 1 && item instanceof OnelevelGarbageInfo) {
            OnelevelGarbageInfo onelevelGarbageInfo = (OnelevelGarbageInfo) item;
            ImageView garbageDetailCacheIcon = (ImageView) helper.getView(R.id.garbage_detail_cache_icon);
            TextView garbageDetailCacheTitle = (TextView) helper.getView(R.id.garbage_detail_cache_title);
            TextView garbageDetailCacheSize = (TextView) helper.getView(R.id.garbage_detail_cache_size);
            ProgressCirce garbage_detail_cache_bar = (ProgressCirce) helper.getView(R.id.garbage_detail_cache_bar);

            // A maximum of 100 matches the percentage computed below.
            garbage_detail_cache_bar.setProgressMax(100L);
            garbage_detail_cache_bar.setGradientLeftColor(Color.parseColor("#DDDDDD"));
            garbage_detail_cache_bar.setGradientRightColor(Color.parseColor("#DDDDDD"));

            PackageUtils.loadIcon(onelevelGarbageInfo.getGarbageCatalog(), onelevelGarbageInfo.getPackageName(), garbageDetailCacheIcon, R.drawable.clean_big_unusedpackage);

            String name = onelevelGarbageInfo.getAppName();
            if (!TextUtils.isEmpty(name)) {
                // For example, a 12-character name shows its first 9 characters followed by "...".
                if (name.length() > maxNameLength) {
                    name = name.substring(0, maxNameLength) + "...";
                }
            }
            garbageDetailCacheTitle.setText(name);
            garbageDetailCacheSize.setText(AppUtils.formetFileSize(onelevelGarbageInfo.getTotalSize(), false));
            // For example, a 30 MB item against a 200 MB maximum gives 3000 / 200 = 15, which the
            // cast then truncates to a whole number.
            float l = onelevelGarbageInfo.getTotalSize() * 100L / maxTotalSize;
            int progressVal = (int) l;
            Logger.exi("GarbageDetailsAdapter" , "GarbageDetailsAdapter progress " + progressVal + "--" + onelevelGarbageInfo.getTotalSize() + "  -- " + maxTotalSize);
            // Values below 2, including 0, are raised to 2 so the smallest items still show a
            // sliver of progress.
            if (progressVal < 2) {
                progressVal = 2;
            }
            garbage_detail_cache_bar.setProgress(progressVal);
        }
    }

    public void setMaxTotalSize(long maxTotalSize) {
        this.maxTotalSize = maxTotalSize;
    }
}
