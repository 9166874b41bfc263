/*
 * A routed lazy-load fragment that inflates the main activity layout and styles the status bar on
 * resume. Its data hooks, including lazyLoadData, are empty.
 */
package com.garmedex.frame.app.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.frame.app.R;

@Route(path = "/frame/TestFragment")
public class TestFragment extends BaseLazyLoadFragment {


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frame_activity_main, container, false);
    }


    /**
     * Empty, so the lazy-load hook does nothing for this page.
     */
    @Override
    protected void lazyLoadData() {
    }




    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onResume() {
        // The bar is set on the host activity rather than the fragment, with the primary dark
        // color, and before super.onResume runs.
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.public_colorPrimaryDark)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();

    }

}
