/*
 * Binds a constellation entry to a list row built on the framework's BaseHolder. The constructor
 * looks up all views once, sizes the row to a fraction of the screen width and gets the app's
 * image loader. setData then fills those cached views, and it can run many times on one holder,
 * writing the same views each time.
 */
package com.garmedex.star.mvp.ui.holder;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.utils.TextUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.base.BaseHolder;
import com.garmedex.armscomponent.commonsdk.imageconfig.ImageRequestBuilder;
import com.garmedex.star.R;
import com.garmedex.star.mvp.model.bean.StarMainDataList;

/**
 * 主页面holder
 */
public class StarMainItemHolder extends BaseHolder<StarMainDataList.ConstellationBean>{

    private com.jess.arms.di.component.AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    private ImageView bannerImage;//头像照片

    private ProgressBar healthProgress;//健康
    private ProgressBar workProgress;//工作
    private ProgressBar loveProgress;//爱情
    private ProgressBar moneyProgress;//财运
    private TextView dateText;//生日
    private TextView summaryText;//简介
    private TextView otherInfoView;//其他信息
    private TextView nameText;//名称
    private TextView allText;//综合运势

    private TextView healthPercent;//健康百分数
    private TextView workPercent;//工作百分数
    private TextView lovePercent;//爱情百分数
    private TextView moneyPercent;//财运百分数

    private DisplayMetrics mDisplayMetrics;
    /**
     * Share of the screen width the row takes; it is read once, in the constructor.
     */
    private float widthRatio = 0.78f;//宽度占屏幕宽度的比例

    public StarMainItemHolder(View itemView) {
        super(itemView);
        mDisplayMetrics = itemView.getContext().getResources().getDisplayMetrics();

        bannerImage = (ImageView) itemView.findViewById(R.id.star_banner_image);
        healthProgress = (ProgressBar) itemView.findViewById(R.id.star_progress_health);
        workProgress = (ProgressBar) itemView.findViewById(R.id.star_progress_work);
        loveProgress = (ProgressBar) itemView.findViewById(R.id.star_progress_love);
        moneyProgress = (ProgressBar) itemView.findViewById(R.id.star_progress_money);
        dateText = (TextView) itemView.findViewById(R.id.star_data_view);
        summaryText = (TextView) itemView.findViewById(R.id.star_info_view);
        allText = (TextView) itemView.findViewById(R.id.star_all_id);

        healthPercent = (TextView) itemView.findViewById(R.id.star_tv_health_percent);
        workPercent = (TextView) itemView.findViewById(R.id.star_tv_work_percent);
        lovePercent = (TextView) itemView.findViewById(R.id.star_tv_love_percent);
        moneyPercent = (TextView) itemView.findViewById(R.id.star_tv_money_percent);

        otherInfoView = (TextView) itemView.findViewById(R.id.star_info_other_view);
        nameText = (TextView) itemView.findViewById(R.id.star_main_name);

        // Row width in pixels: a 1080-pixel-wide screen gives 1080 * 0.78 = 842.4, truncated to
        // 842. itemView must already carry layout params here; if getLayoutParams returns null,
        // the constructor throws.
        itemView.getLayoutParams().width = (int)(mDisplayMetrics.widthPixels * widthRatio);

        // The image loader comes from the app-wide component found through the view's context; it
        // is resolved once per holder and reused by every setData call.
        mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(@NonNull StarMainDataList.ConstellationBean data, int position) {
        // Rows without an icon return early, leaving the views with whatever an earlier bind
        // wrote.
        if (TextUtils.isEmpty(data.getStarIcon())){
            return;
        }
        // The request carries only the URL and the target view; no placeholder is set.
        mImageLoader.loadImage(itemView.getContext(), ImageRequestBuilder.newBuilder()
                .setUrl(data.getStarIcon())
                .setImageView(bannerImage)
                .build());

        healthProgress.setProgress(data.getHealth());
        workProgress.setProgress(data.getWork());
        loveProgress.setProgress(data.getLove());
        moneyProgress.setProgress(data.getMoney());

        healthPercent.setText(data.getHealth() + "");
        workPercent.setText(data.getWork() + "");
        lovePercent.setText(data.getLove() + "");
        moneyPercent.setText(data.getMoney() + "");

        // Concatenating with "" turns a null name or summary into the text "null" instead of
        // passing null to setText.
        nameText.setText(data.getName() + "");
        summaryText.setText(data.getSummary() + "");
        allText.setText(data.getAll() + "");
        // The date is shown after a fixed birthday label.
        dateText.setText("生日：" + data.getDateTime());
    }
}
