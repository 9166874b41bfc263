/*
 * Binds each CleanResidueInfo row in the residue list. It picks the icon, the size text, the
 * loading spinner and the checkbox state from the item's flag, its children and its checked
 * totals. Clicks on the checkbox frame are reported as child clicks to the hosting activity, which
 * changes the item and then asks the adapter to redraw.
 */
package com.dranemex.module.clean.deep.residue;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.clean.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

import java.util.List;

public class CleanResidueAdapter extends BaseQuickAdapter<CleanResidueInfo,BaseViewHolder> {

    public CleanResidueAdapter(int layoutResId, @Nullable List<CleanResidueInfo> data) {
        super(layoutResId, data);
        // Taps on fl_checkbox go to the adapter's OnItemChildClickListener instead of the row
        // click listener.
        addChildClickViewIds(R.id.fl_checkbox);
    }

    @Override
    protected void convert(BaseViewHolder helper, CleanResidueInfo item) {
        CheckBox checkBox=helper.getView(R.id.cb_all);
        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_size,getContext().getString(R.string.clean_residue_item_junk, AppUtils.formetSizeThreeNumber(item.totalSize)))
                .setTextColor(R.id.tv_size,ContextCompat.getColor(getContext(),R.color.public_color_999999));
        helper.setImageResource(R.id.iv_icon,R.drawable.icon_residue_3);
        ImageView iv_pb = helper.getView(R.id.iv_pb);
        // 扫描中显示加载动画、隐藏checkbox；扫描完成后隐藏加载动画
        //加载动画
        if(item.flag==1){
            // The cast requires the iv_pb drawable in the item layout to be an AnimationDrawable.
            // The isRunning check avoids restarting the spinner on each rebind.
            AnimationDrawable drawables = (AnimationDrawable)iv_pb.getDrawable();
            if(!drawables.isRunning()){
                drawables.start();
            }
            helper.setVisible(R.id.fl_checkbox,true);
            iv_pb.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
        }else{
            AnimationDrawable drawables = (AnimationDrawable)iv_pb.getDrawable();
            drawables.stop();
            // A finished item with no children has nothing to select, so the whole checkbox frame
            // is hidden.
            if(item.children.size()==0){
                helper.setVisible(R.id.fl_checkbox,false);
                iv_pb.setVisibility(View.GONE);
                checkBox.setVisibility(View.INVISIBLE);
            }else{
                helper.setVisible(R.id.fl_checkbox,true);
                iv_pb.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
            }

        }


        TextView tv_found=helper.getView(R.id.tv_found);
        if(item.children.size()==0){
            tv_found.setText(getContext().getString(R.string.clean_residue_not_found));
            tv_found.setTextColor(ContextCompat.getColor(getContext(),R.color.color_cccccc));
        }else{
            // With nothing checked, the row shows the item's total. Otherwise it shows only the
            // checked part. For example, a total of 300 with 100 checked shows 100.
            if(item.checkedCount==0){
                tv_found.setText(AppUtils.formetSizeThreeNumber(item.totalSize));
                tv_found.setTextColor(ContextCompat.getColor(getContext(),R.color.public_color_666666));
            }else{
                tv_found.setText(AppUtils.formetSizeThreeNumber(item.checkedSize));
                tv_found.setTextColor(ContextCompat.getColor(getContext(),R.color.public_color_666666));
            }

        }
        // The checkbox follows checkedSize rather than checkedCount, so an item whose checked
        // children add up to 0 shows as unchecked.
        checkBox.setChecked(item.checkedSize>0);
    }
}
