/*
 * Binds each ImgInfo to a square grid cell whose side is computed once in the constructor from the
 * screen width, then loads the item's file into that cell at half the side length. The size and
 * margin fields are set in the constructor and read by convert for every bound item.
 */
package com.dranemex.module.picrestore.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.mvp.ui.bean.ImgInfo;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import timber.log.Timber;

import java.util.List;

public class PicRestoreHistoryAdapter extends BaseQuickAdapter<ImgInfo, BaseViewHolder> {

    private Context context;
    int itemSize;
    int itemMargin;

    public PicRestoreHistoryAdapter(int layoutResId, Context context, @Nullable List<ImgInfo> data) {
        super(layoutResId, data);
        this.context = context;
        // Subtracts five 2dp gaps from the screen width and splits the rest into four columns with
        // integer division; for example, a 1080-pixel screen with a 6-pixel gap gives (1080 - 30)
        // / 4 = 262.
        itemSize = (int) (ScreenUtils.getScreenWidth()-(DisplayUtil.dip2px(context,2f)*5))/4;
        // Applied as the top and bottom margin of every cell.
        itemMargin = DisplayUtil.dip2px(context, 1f);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImgInfo item) {
        // The item's file must be non-null, since its name is read for logging.
        Timber.tag(Logger.acan).d("historyAdapter item "+item.getFile().getName());

        // The cell root's layout params are cast to MarginLayoutParams, so the item layout's
        // parent must supply margin-capable params.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) helper.getView(R.id.rl_restore_history_item).getLayoutParams();
        mlp.width = itemSize;
        mlp.height = itemSize;
        mlp.topMargin = itemMargin;
        mlp.bottomMargin = itemMargin;

        ImageView imageView = helper.getView(R.id.iv_img);

        // The image is requested at half the cell side, for example 131 by 131 for a 262-pixel
        // cell, which lowers decoding cost in the small thumbnails.
        ImageLoaderUtils.displayFileOverrideWH(imageView, item.getFile(), context,itemSize/2,itemSize/2,0);
    }
}
