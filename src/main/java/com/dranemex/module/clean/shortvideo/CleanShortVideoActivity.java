/*
 * Hosts the short-video cleaning screen: it reads an optional source tag from the launching
 * intent, hands it to a newly created CleanShortVideoNewsFragment, places that fragment in the
 * container view, and logs a show event. All cleaning UI lives in the fragment.
 */
package com.dranemex.module.clean.shortvideo;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.BaseFragmentActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.open.umeng.push.UMengAgent;

public class CleanShortVideoActivity  extends BaseFragmentActivity implements View.OnClickListener {


    FrameLayout container;

    private String comeFrom="";
    private CleanShortVideoNewsFragment newsFragment;

    @Override
    public int getLayoutId() {
        setImmersionEnabled(true);
        setStatusBarColor(R.color.transparent);
        return R.layout.activity_only_short_video;
    }

    @Override
    public void initViews() {
        // getStringExtra returns null when the extra is absent, so comeFrom can end up null rather
        // than its empty default.
        if (getIntent() != null) {
            comeFrom = getIntent().getStringExtra("clean_comefrom");
        }

        container = findViewById(R.id.container);

        newsFragment = new CleanShortVideoNewsFragment();
        newsFragment.setSourceName(comeFrom);

        // commitAllowingStateLoss lets the transaction go through even if the activity state was
        // already saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().add(R.id.container, newsFragment).commitAllowingStateLoss();

        UMengAgent.onEvent(CommonApplication.getAppContext(), "sclean_home_show");

    }

    @Override
    public void afterInit() {


    }

    @Override
    public void initData() {
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves an empty bundle instead of the real state
        Bundle bundleEmtpy = new Bundle();
        // Whatever the superclass records lands in the throwaway bundle, so outState itself gets
        // nothing from this call.
        super.onSaveInstanceState(bundleEmtpy);
    }

    @Override
    public void onClick(View view) {
    }



}
