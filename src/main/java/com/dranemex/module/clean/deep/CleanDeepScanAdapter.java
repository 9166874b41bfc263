/*
 * Binds picture-cache entries into a short preview strip. Each row loads the file as a thumbnail
 * and hides its image if loading throws. Only the first four positions stay visible. The fourth
 * shows a "+N" count when there are more than four entries.
 */
package com.dranemex.module.clean.deep;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.deep.piccache.CleanPicCacheInfo;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;

import java.io.File;

public class CleanDeepScanAdapter extends BaseQuickAdapter<CleanPicCacheInfo, BaseViewHolder> {

    /**
     * Never assigned in the code shown. Half of it is the width and height passed to the image
     * loader.
     */
    int thumbnailSize;

    @Override
    protected void convert(BaseViewHolder helper, CleanPicCacheInfo item) {

        ImageView photoImage = helper.getView(R.id.iv_photo_mouth);

        try {
            File file = new File(item.getFilePath());
            ImageLoaderUtils.displayFileOverrideWH(photoImage, file, getContext(), thumbnailSize / 2, thumbnailSize / 2, 5);

            photoImage.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            photoImage.setVisibility(View.GONE);
        }

        // The position comes from a linear indexOf on the data, so equal items resolve to the
        // first match.
        int index = getData().indexOf(item);

        TextView tvMoreNum = helper.getView(R.id.tv_wx_mine_num);

        if (index >= 4) {
            helper.findView(R.id.rl_root).setVisibility(View.GONE);
        } else {
            helper.findView(R.id.rl_root).setVisibility(View.VISIBLE);
        }

        // For example, with 6 entries the item at index 3 shows "+3", from (6 + 1) - 4, and
        // indexes 4 and 5 are hidden.
        if (isMoreItem(index)) {
            tvMoreNum.setText("+" + ((getData().size() + 1) - 4));
            tvMoreNum.setVisibility(View.VISIBLE);
        } else {
            tvMoreNum.setVisibility(View.GONE);
        }
    }

    /**
     * True only for index 3, and only when the list holds more than four entries. With exactly
     * four entries no count is shown.
     */
    public boolean isMoreItem(int index) {
        if (3 == index && getData().size() > 4) {
            return true;
        } else {
            return false;
        }
    }

    protected CleanDeepScanAdapter() {
        super(0);
    }
}
