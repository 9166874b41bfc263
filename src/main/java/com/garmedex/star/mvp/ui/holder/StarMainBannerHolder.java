/*
 * Fills one banner page with a constellation entry. onBind looks up the page's views, stores them
 * in fields and then calls bindData, which loads the icon and writes four progress bars, their
 * numeric labels, the name, summary, overall score and date. The fields are shared state between
 * the two methods, so bindData only works after onBind has filled them for the same page.
 */
package com.garmedex.star.mvp.ui.holder;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.utils.TextUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;
import com.garmedex.star.R;
import com.garmedex.star.mvp.model.bean.StarMainDataList;
import com.zhpan.bannerview.holder.ViewHolder;

public class StarMainBannerHolder implements ViewHolder {

    private ImageView bannerImage;//头像照片

    private ProgressBar healthProgress;//健康
    private ProgressBar workProgress;//工作
    private ProgressBar loveProgress;//爱情
    private ProgressBar wealthProgress;//财运
    private TextView dateText;//生日
    private TextView summaryText;//简介
    private TextView otherInfoView;//其他信息
    private TextView nameText;//名称
    private TextView allText;//综合运势

    private TextView healthPercent;//健康百分数
    private TextView workPercent;//工作百分数
    private TextView lovePercent;//爱情百分数
    private TextView wealthPercent;//财运百分数

    private DisplayMetrics mDisplayMetrics;
    private float widthRatio = 0.78f;//宽度占屏幕宽度的比例

    @Override
    public int getLayoutId() {
        // Layout used for each banner page; every view id looked up in onBind has to exist in it,
        // or findViewById returns null and bindData throws on that view.
        return R.layout.star_main_fragment_item_view;
    }

    @Override
    public void onBind(View itemView, Object item, int position, int pageSize) {
        // The banner item must be a ConstellationBean; any other type throws ClassCastException
        // here.
        StarMainDataList.ConstellationBean data = (StarMainDataList.ConstellationBean) item;
        mDisplayMetrics = itemView.getContext().getResources().getDisplayMetrics();
        // Views are looked up again on every bind, so the fields always point at the page bound
        // last.
        bannerImage = (ImageView) itemView.findViewById(R.id.star_banner_image);
        healthProgress = (ProgressBar) itemView.findViewById(R.id.star_progress_health);
        workProgress = (ProgressBar) itemView.findViewById(R.id.star_progress_work);
        loveProgress = (ProgressBar) itemView.findViewById(R.id.star_progress_love);
        wealthProgress = (ProgressBar) itemView.findViewById(R.id.star_progress_wealth);
        dateText = (TextView) itemView.findViewById(R.id.star_data_view);
        summaryText = (TextView) itemView.findViewById(R.id.star_info_view);
        allText = (TextView) itemView.findViewById(R.id.star_all_id);

        healthPercent = (TextView) itemView.findViewById(R.id.star_tv_health_percent);
        workPercent = (TextView) itemView.findViewById(R.id.star_tv_work_percent);
        lovePercent = (TextView) itemView.findViewById(R.id.star_tv_love_percent);
        wealthPercent = (TextView) itemView.findViewById(R.id.star_tv_wealth_percent);

        otherInfoView = (TextView) itemView.findViewById(R.id.star_info_other_view);
        nameText = (TextView) itemView.findViewById(R.id.star_main_name);

        bindData(data, itemView.getContext());
    }

    public void bindData(@NonNull StarMainDataList.ConstellationBean data, Context context){
        // With no icon the method returns before any view is written, so a reused page keeps its
        // previous bars and texts.
        if (TextUtils.isEmpty(data.getStarIcon())){
            return;
        }

        // Loads the icon URL into the image, with the shared gray drawable passed as the
        // placeholder.
        ImageLoaderUtils.displayNormal(context, bannerImage, data.getStarIcon(), com.garmedex.armscomponent.commonresource.R.drawable.public_default_gray_placeholder);

        healthProgress.setProgress(data.getHealth());
        workProgress.setProgress(data.getWork());
        loveProgress.setProgress(data.getLove());
        wealthProgress.setProgress(data.getMoney());

        // Each score is also shown as text: a health value of 85 sets the bar to 85 and the label
        // to "85".
        healthPercent.setText(data.getHealth() + "");
        workPercent.setText(data.getWork() + "");
        lovePercent.setText(data.getLove() + "");
        wealthPercent.setText(data.getMoney() + "");

        nameText.setText(data.getName());
        summaryText.setText(data.getSummary());
        allText.setText(data.getAll() + "");
        dateText.setText(data.getDateTime());
    }
}
