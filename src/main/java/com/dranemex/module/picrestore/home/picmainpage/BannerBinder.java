/*
 * Binds one banner page: the item's name becomes the button text, and its count value is used as
 * the image's background drawable resource. Tapping either the button or the image opens the
 * restore screen through ARouter with pic_scan_mode 1. getLayoutId supplies the layout whose views
 * onBind looks up by id.
 */
package com.dranemex.module.picrestore.home.picmainpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.mvp.model.bean.PicRestoreItem;
import com.zhpan.bannerview.holder.ViewHolder;

public class BannerBinder implements ViewHolder<Object> {
    @Override
    public void onBind(View view, Object o, int position, int size) {
        // The cast assumes every banner entry is a PicRestoreItem; any other type throws
        // ClassCastException before anything is bound.
        PicRestoreItem data = (PicRestoreItem) o;
        TextView btn = view.findViewById(R.id.banner_btn);
        btn.setText(data.getName());
        ImageView ivBg = view.findViewById(R.id.banner_img);
        ivBg.setBackgroundResource(data.getCount());
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/restore/PicRestoreRefactorActivity")
                        .withInt("pic_scan_mode", 1)
                        .navigation(view.getContext());
            }
        });
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/restore/PicRestoreRefactorActivity")
                        .withInt("pic_scan_mode", 1)
                        .navigation(view.getContext());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.restore_banner_item_view;
    }
}
