/*
 * Binds PicRestoreItem entries into square grid cells, each a third of the screen width less gaps.
 * convert loads the thumbnail from a bitmap, a uri or a file path in that order of preference,
 * then shows the item's selection state, video flag and size. A corner label shows a free-trial
 * tag on position 0 for non-vip users when enabled, otherwise an HD tag for large items, except in
 * restore modes 4 and 5 where only the free-trial tag can appear.
 */
package com.dranemex.module.picrestore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.picrestore.mvp.ui.bean.PicRestoreItem;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;

import java.io.File;
import java.util.List;

public class PicRestoreAdapter extends BaseQuickAdapter<PicRestoreItem, BaseViewHolder> {
    int itemSize;
    int itemMargin;
    boolean showFreeTrial;
    private int restoreMode;
    private Context context;
    boolean vip;

    public PicRestoreAdapter(int layoutResId, Context context, @Nullable List<PicRestoreItem> data, boolean vip, int restoreMode) {
        super(layoutResId, data);
        this.restoreMode = restoreMode;
        // Three columns share the screen width after five 2 dp gaps; for example a 1080 px screen
        // where 2 dp is 6 px gives (1080 - 30) / 3 = 350 px per cell.
        itemSize = (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - DisplayUtil.dip2px(context, 2) * 5) / 3;
        itemMargin = DisplayUtil.dip2px(context, 0);
        this.vip = vip;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PicRestoreItem item) {
        View rl_restore_item = helper.getView(R.id.rl_restore_item);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rl_restore_item.getLayoutParams();
        // Cells are forced square at itemSize on every bind, overriding the size the item layout
        // sets.
        layoutParams.width = layoutParams.height = itemSize;
        layoutParams.topMargin = layoutParams.bottomMargin = itemMargin;
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        // A ready bitmap takes priority; an exception while setting any image hides the view
        // instead of propagating.
        if (item.hasBitmap()) {
            try {
                iv_pic.setImageBitmap(item.getBitmap());
            } catch (Exception e) {
                iv_pic.setVisibility(View.GONE);
            }
        } else {
            try {
                iv_pic.setVisibility(View.VISIBLE);
                if (item.getUri() != null) {
                    ImageLoaderUtils.displayUri(context, item.getUri(), iv_pic, R.drawable.public_default_gray_placeholder, R.drawable.public_default_gray_placeholder);
                } else {
                    //加载本地图片
                    File file = new File(item.path);
                    // Local files are requested at half the cell size each way, e.g. 175 x 175 px
                    // for a 350 px cell.
                    ImageLoaderUtils.displayFileOverrideWH(iv_pic, file, context, itemSize / 2, itemSize / 2, 0);
                }
            } catch (Exception e) {
                iv_pic.setVisibility(View.GONE);
            }
        }
        CheckBox cb_item_check = helper.getView(R.id.cb_item_check);
        cb_item_check.setChecked(item.isSelectedFlag());
        helper.getView(R.id.iv_video_icon).setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
        ImageView recover_item_bg_iv = helper.getView(R.id.recover_item_bg_iv);
        recover_item_bg_iv.setVisibility(item.isSelectedFlag() ? View.VISIBLE : View.GONE);
        TextView tv = helper.getView(R.id.recover_hd_tv);
        if (restoreMode != 4 && restoreMode != 5) {
            // The free-trial tag goes to whichever item sits at position 0, looked up through
            // getItemPosition on every bind.
            if (getItemPosition(item) == 0 && showFreeTrial && !vip) {
                tv.setText("免费体验");
                tv.setBackground(context.getResources().getDrawable(R.drawable.public_solid_3333ff_corners_middle_half_left));
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setText("高清");
                tv.setBackground(context.getResources().getDrawable(R.drawable.public_solid_e38b24_corners_middle_half_left));
                // The HD label shows only when getSize() is at least 1024 * 500 = 512000.
                tv.setVisibility(item.getSize() >= (1024 * 500) ? View.VISIBLE : View.GONE);
            }
        } else {
            if (getItemPosition(item) == 0 && showFreeTrial && !vip) {
                tv.setText("免费体验");
                tv.setBackground(context.getResources().getDrawable(R.drawable.public_solid_3333ff_corners_middle_half_left));
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.GONE);
            }
        }

        TextView tv_picture_size = helper.getView(R.id.tv_picture_size);
        // A positive size is formatted; zero or negative falls back to the item's preset size
        // text.
        if (item.getSize() > 0)
            tv_picture_size.setText(AppUtils.formetSizeThreeNumber(item.getSize()));
        else
            tv_picture_size.setText(item.getSizeText());
    }

    @Override
    public int getItemPosition(@Nullable PicRestoreItem item) {
        return super.getItemPosition(item);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow position, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    public void setShowFreeTrial(boolean showFreeTrial) {
        // Stores the flag only; cells already bound keep their label until they are bound again.
        this.showFreeTrial = showFreeTrial;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
