/*
 * Hosts the photo-repair screen: the routed activity inflates a container layout and adds a
 * PicRepairFragment, built with newInstance(true), into it. On each resume it reapplies the status
 * bar styling through ImmersionBar before the base class resumes.
 */
package com.dranemex.module.picrepair.mvp.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.dranemex.module.picrepair.R;
import com.dranemex.module.picrepair.mvp.ui.fragment.PicRepairFragment;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/pricepair/PicRepairActivity")
public class PicRepairActivity extends BaseActivity {

    /**
     * Left empty, so no dependencies are injected from AppComponent into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned layout must contain R.id.fragmentContainer, the target of the fragment add
        // in initData.
        return R.layout.pic_container_activity;
    }

    /**
     * Adds the fragment only on first creation; a recreated activity keeps the fragment restored
     * from saved state.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fragmentManager= getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=  fragmentManager.beginTransaction();

        PicRepairFragment picRepairFragment= PicRepairFragment.newInstance(true);
        fragmentTransaction.add(R.id.fragmentContainer,picRepairFragment);

        // commit only schedules the transaction; the fragment is attached when the manager next
        // runs pending transactions, not before initData returns.
        fragmentTransaction.commit();

    }

    @Override
    public void onResume() {
        // Runs on every return to the foreground, so the status bar colour and dark icons are
        // restored after another screen changed them.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.public_color_systemwindows_colors).statusBarDarkFont(true, 0.2F).init();
        super.onResume();
    }

}
