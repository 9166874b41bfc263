/*
 * Binds one video row of the expandable grid: it loads a thumbnail, shows the file size and the
 * check state, and opens the video in an external viewer when the row is tapped. Taps on the
 * checkbox or its wider box run toggleVideo, which updates the parent CleanVideoHeadInfo's checked
 * flag and selectSize. It then notifies the SelectionListener and refreshes the whole adapter, so
 * HeaderNodeProvider rebinds the group header with the new totals.
 */
package com.dranemex.module.clean.shortvideo.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.entity.CleanShortVideoInfo;
import com.dranemex.module.clean.common.entity.CleanVideoHeadInfo;
import com.dranemex.module.clean.common.utils.FileOpenUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;

import java.io.File;

public class VideoNodeProvider extends BaseNodeProvider {
    int thumbSize = 0;

    CleanGridViewExpandableItemAdapter.SelectionListener listener;

    public VideoNodeProvider(CleanGridViewExpandableItemAdapter.SelectionListener listener){
        this.listener = listener;
        // Thumbnails are requested at half of 80dp, for example 240px at density 3.0 gives a
        // 120x120 load.
        thumbSize = DisplayUtil.dp2px(CommonApplication.getAppContext(),80);
    }

    @Override
    public int getItemViewType() {
        // View type 2 marks video rows, apart from the header rows that HeaderNodeProvider
        // registers as type 1 in the same adapter.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_clean_video_pic;
    }

    /**
     * Recomputes the group check from all children and changes selectSize by this child's size
     * alone, so selectSize stays right only if it began consistent.
     */
    private void toggleVideo(CleanShortVideoInfo child, CleanVideoHeadInfo headInfo) {
        // The child is flipped before the loop, so the scan already sees its new state.
        child.setChecked(!child.isChecked());
        if(headInfo.getChildNode()!=null){
            boolean collect = true;
            for (BaseNode data : headInfo.getChildNode()) {
                CleanShortVideoInfo childInfo = (CleanShortVideoInfo) data;
                if(childInfo.isChecked()){
                }else{
                    // A single unchecked child is enough to leave the header unchecked, so the
                    // loop stops there.
                    collect = false;
                    break;
                }
            }
            // Example: with three children of which two are checked, checking the third makes
            // collect true and the header becomes checked.
            headInfo.setChecked(collect);
            if(child.isChecked()){
                // Example: selectSize 300 with a 100-byte child checked becomes 400, and
                // unchecking it brings it back to 300.
                headInfo.setSelectSize(headInfo.getSelectSize()+child.getSize());
            }else{
                headInfo.setSelectSize(headInfo.getSelectSize()-child.getSize());
            }
            headInfo.setSelectSize(headInfo.getSelectSize());
        }
        if(
                listener!=null){
            listener.onSelectionChanged();
        }
        // A full refresh rather than a single-item update, so the header row also rebinds its
        // checkbox and size text.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BaseNode data) {
        final CleanShortVideoInfo child = (CleanShortVideoInfo) data;
        // When the child has no url, no thumbnail is requested, and the image view keeps whatever
        // it last showed.
        if (child != null && child.getUrl() != null) {


            if (AndroidDataUtil.isPathSAF_Uri(child.getUrl().getAbsolutePath())) {
                AndroidDataUtil.loadImageFile(CommonApplication.getAppContext(), Uri.parse(child.getUrl().getAbsolutePath()),
                        R.drawable.clean_wxclean_default,
                        R.drawable.clean_wxclean_default, (ImageView) holder.getView(R.id.iv_photo_mouth));
            } else {
                ImageLoaderUtils.displayOverrideWH(CommonApplication.getAppContext(),"file://" + child.getUrl().getAbsolutePath(), (ImageView) holder.getView(R.id.iv_photo_mouth),thumbSize/2,thumbSize/2, R.drawable.clean_wxclean_default,R.drawable.clean_wxclean_default);

            }
        }

        CheckBox checkBox = (CheckBox)holder.getView(R.id.cb_item_check);
        // Checked state is set on every bind, because recycled holders keep the previous item's
        // checkbox state.
        checkBox.setChecked(child.isChecked());
        // Both overlay views are made visible on every bind, so the size label always shows on
        // video rows.
        holder.setVisible(R.id.v_item_video_bg, true)
                .setVisible(R.id.rl_wx_video_text, true).setText(R.id.tv_wx_video_text, AppUtils.formetFileSize(child.getSize(), false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    // The exception is swallowed, so a missing viewer app does nothing visible.
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The Uri comes from FileOpenUtil, and the read-permission flag lets the
                    // receiving app open it.
                    i.setDataAndType(FileOpenUtil.getUri(getContext(), child.getUrl()), "video/*");
                    getContext().startActivity(i);
                }catch (Exception e){

                }
            }
        });

        holder.getView(R.id.rl_item_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwarding the tap to the checkbox makes both touch areas share one toggle path.
                holder.getView(R.id.cb_item_check).performClick();
            }
        });

        holder.getView(R.id.cb_item_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getHeadInfo must not be null: toggleVideo dereferences it right away.
                toggleVideo(child,child.getHeadInfo());

            }
        });


    }


}
