/*
 * Holds one icon-choice row: it looks up the image and text views once when created, then setData
 * fills them from a ChangeIconBean and adds a rounded highlight background when the bean is
 * selected.
 */
package com.garmedex.frame.app.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.mvp.model.bean.ChangeIconBean;

public class ChangeIconItemHolder extends BaseHolder<ChangeIconBean> {
    private ImageView icon;
    private TextView title;

    public ChangeIconItemHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.change_icon_img);
        title = itemView.findViewById(R.id.change_icon_txt);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }

    @Override
    public void setData(@NonNull ChangeIconBean data, int pos) {
        // Position 0 always shows the fixed label instead of the bean's own title.
        if(pos == 0){
            title.setText("默认");
        }else{
            title.setText(data.getTitle());
        }
        icon.setImageResource(data.getDrawable());
        if (data.isSelected()) {
            itemView.setBackground(itemView.getContext().getDrawable(R.drawable.frame_solid_ececff_corners_12));
        }else{
            // Holders are reused, so the highlight must be cleared explicitly; otherwise a
            // recycled row would keep a selected background.
            itemView.setBackground(null);
        }
    }


}
