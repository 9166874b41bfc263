package com.garmedex.frame.app.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.component.DaggerChangeIconComponent;
import com.garmedex.frame.app.config.AppIconSwitcher;
import com.garmedex.frame.app.contract.ChangeIconView;
import com.garmedex.frame.app.mvp.presenter.ChangeIconPresenter;
import com.garmedex.frame.app.mvp.ui.adapter.ChangeIconAdapter;

/**
 * 更换图标: a grid of the launcher icons; the chosen one is enabled by "use" (AppIconSwitcher).
 */
@Route(path = "/frame/FrameChangeIconActivity")
public class FrameChangeIconActivity extends BaseActivity<ChangeIconPresenter> implements ChangeIconView {

    ChangeIconAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    private int selectedPosition = -1;
    private int payType;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChangeIconComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.frame_activity_change_icon;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.frame_change_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.frame_change_recyclerview);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        mPresenter.setupAdapterClickListener();
        TextView use = findViewById(R.id.frame_use_icon_tv);
        use.setOnClickListener(v -> {
            if (selectedPosition >= 0) {
                AppIconSwitcher.changeIcon(this, AppIconSwitcher.getAlias(selectedPosition));
            }
        });
    }

    @Override
    public void selectIcon(int position) {
        selectedPosition = position;
        ((TextView) findViewById(R.id.frame_change_info_text)).setText(adapter.getItemCount() > position
                ? getString(R.string.frame_change_icon_chosen) : "");
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setPayType(int payType) {
        this.payType = payType;
    }
}
