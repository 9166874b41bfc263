/*
 * Shows scanned photos as rows with a thumbnail, a check box and a checked marker. Each thumbnail
 * is loaded from either a storage-access Uri or a plain file path, at a size taken from the
 * thumbSizePx field, which the constructor computes once. Tapping the row forwards the tap to the
 * check box, so the adapter's child-click handling receives row taps too.
 */
package com.dranemex.module.clean.picgallery;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.deep.piccache.CleanPicCacheInfo;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;

import java.io.File;
import java.util.List;

public class CleanAllDiskPhotoListAdapter extends BaseQuickAdapter<CleanPicCacheInfo, BaseViewHolder> {

    /**
     * Pixel size of 85dp, fixed at construction; thumbnails are requested at one third of it.
     */
    int thumbSizePx = 0;

    public CleanAllDiskPhotoListAdapter(Context context, List<CleanPicCacheInfo> data) {
        super(R.layout.item_photo_disk_scan, data);
        // With dp2px at density 2.0, 85dp gives 170px, so the requested thumbnail is 170 / 3 =
        // 56px per side by integer division.
        thumbSizePx = DisplayUtil.dp2px(context, 85.0F);
        // Registers the check box so the adapter's child-click listener is told when it is
        // clicked, including the forwarded row click.
        addChildClickViewIds(R.id.cb_item_check);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CleanPicCacheInfo item) {

        ImageView ivMouth = helper.getView(R.id.iv_photo_mouth);
        //显示图片
        try {

            // Storage-access paths go through a Uri with the default drawable as placeholder and
            // error image, while other paths are read as files.
            if (AndroidDataUtil.isPathSAF_Uri(item.getFilePath())) {
                AndroidDataUtil.loadImageFile(getContext(), Uri.parse(item.getFilePath()), R.drawable.clean_wxclean_default, R.drawable.clean_wxclean_default, ivMouth);
            } else {
                File imageFile = new File(item.getFilePath());
                ImageLoaderUtils.displayFileOverrideWH(ivMouth, imageFile, getContext(), thumbSizePx / 3, thumbSizePx / 3, 5);
                ivMouth.setVisibility(View.VISIBLE);

            }

        } catch (Exception e) {
            // Any failure while loading hides the thumbnail view.
            ivMouth.setVisibility(View.GONE);
        }
        if (null != item) {
            ((CheckBox) helper.getView(R.id.cb_item_check)).setChecked(item.isChecked());
            // The box and the overlay both mirror the item's flag on every bind, since rows are
            // reused.
            helper.setVisible(R.id.iv_photo_checked, item.isChecked());
        }
        helper.getView(R.id.rl_item_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the box and fires its click handling as if it were tapped.
                helper.getView(R.id.cb_item_check).performClick();

            }
        });

    }
}
