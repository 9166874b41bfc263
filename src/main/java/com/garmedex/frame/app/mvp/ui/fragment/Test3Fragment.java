/*
 * A fragment with no logic that only inflates the splash layout; it does no injection and loads no
 * data.
 */
package com.garmedex.frame.app.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.garmedex.frame.app.R;

public class Test3Fragment extends BaseFragment {


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {
        // Reuses the splash activity layout as this fragment's view.
        return inflater.inflate(R.layout.frame_activity_splash, container, false);
    }

    /**
     * Nothing to load, and setupFragmentComponent below injects nothing either.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }



}
