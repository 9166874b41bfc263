/*
 * Binds one page of the welcome banner, filling the title, content text and background image from
 * a WelcomeBannerData. When the image is tapped, it logs an analytics event and notifies an
 * optional click listener.
 */
package com.garmedex.frame.app.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.mvp.model.bean.WelcomeBannerData;
import com.open.umeng.push.UMengAgent;

public class WelcomeBannerHolder implements com.zhpan.bannerview.holder.ViewHolder {
    private OnBannerClickListener listener;


    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    public WelcomeBannerHolder(OnBannerClickListener listener) {
        this.listener = listener;
    }


    /**
     * Expects data to be a WelcomeBannerData, or the cast throws ClassCastException. The view must
     * contain banner_title, banner_content and banner_img from the layout given by getLayoutId.
     */
    @Override
    public void onBind(View view, Object data, int position, int size) {
        WelcomeBannerData bannerData = (WelcomeBannerData) data;
        TextView bannerTitle = view.findViewById(R.id.banner_title);
        bannerTitle.setText(bannerData.getTitle());
        TextView bannerContent = view.findViewById(R.id.banner_content);
        bannerContent.setText(bannerData.getContent());
        ImageView imageView = view.findViewById(R.id.banner_img);
        imageView.setBackgroundResource(bannerData.getDrawable());

        // A new click listener is set on every bind, replacing any listener left from an earlier
        // binding of a reused view.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengAgent.onEvent(CommonApplication.getInstance(), "guide_page_click_picture");
                if (listener != null) {
                    // Passes the fixed index 2 whatever page was tapped. A null listener is
                    // skipped only after the event has been logged.
                    listener.onBannerClick(2);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.frame_welcome_banner_item_view;
    }

}
