/*
 * Hosts a screen whose layout is inflated here and whose presenter is supplied by Dagger.
 * setupFragmentComponent performs the injection, initView returns the inflated layout and initData
 * injects route arguments. The click handler and lifecycle overrides add nothing beyond the
 * superclass calls.
 */
package com.dranemex.module.picrepair.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.dranemex.module.picrepair.R;
import com.dranemex.module.picrepair.contract.PicRepairPresenterContract;
import com.dranemex.module.picrepair.di.DaggerHealthyMainFragmentComponent;
import com.dranemex.module.picrepair.mvp.presenter.HealthyMainFragmentPresenter;

/**
 * Other modules can get this fragment through ARouter by this path string without referencing the
 * class.
 */
@Route(path = "/healthy/HealthyMainFragment")
public class HealthyMainFragment extends BaseFragment<HealthyMainFragmentPresenter> implements View
        .OnClickListener, PicRepairPresenterContract {

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.healthy_main_fragment, container, false);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fills this fragment's route-argument fields from ARouter.
        ARouter.getInstance().inject(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {}
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component, binds this fragment as the
        // view, then injects this fragment's fields.
        DaggerHealthyMainFragmentComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }
}
