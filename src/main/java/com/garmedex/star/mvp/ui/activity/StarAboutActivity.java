/*
 * Shows an about screen with a version label and rows that open the user agreement and privacy
 * policy pages. initView supplies the layout. initData looks up the views, makes this activity
 * their shared click listener and fills in the title and version text. onClick tells the rows
 * apart by view id, and the status bar is restyled on every resume.
 */
package com.garmedex.star.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.utils.Utils;

import timber.log.Timber;

public class StarAboutActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout updateLayout;
    private RelativeLayout agreementLayout;
    private RelativeLayout privacyLayout;
    private TextView versionText;
    private TextView toolbarTitle;
    private View toolbarView;

    /**
     * Nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.garmedex.star.R.layout.star_activity_about;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        versionText = findViewById(com.garmedex.star.R.id.star_about_version_name);
        updateLayout = findViewById(com.garmedex.star.R.id.star_about_update);
        agreementLayout = findViewById(com.garmedex.star.R.id.star_about_agreement);
        // Every id looked up here must exist in the layout. The results are used without null
        // checks, so a missing view would throw on the calls below.
        privacyLayout=findViewById(com.garmedex.star.R.id.frame_about_privacy);


        toolbarTitle = findViewById(com.garmedex.star.R.id.public_toolbar_title);
        toolbarView = findViewById(com.garmedex.star.R.id.public_toolbar_view);

        versionText.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);

        toolbarView.setVisibility(View.GONE);

        toolbarTitle.setText(getResources().getString(com.garmedex.star.R.string.star_about_setting));

        // The version shown comes from the version_name string resource, prefixed with a fixed
        // label, not from package info.
        versionText.setText("版本名："+getResources().getString(com.garmedex.star.R.string.version_name));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.garmedex.star.R.id.star_about_update) {

        }else if (v.getId() == com.garmedex.star.R.id.star_about_agreement) {
            Timber.tag("hbq").i("click star_about_agreement");
            // Both web rows follow one pattern: read a URL from resources, then pass the title,
            // URL and route path to Utils.navigation. The branches differ only in the resources
            // they use.
            String agreementUrl=getApplication().getString(com.garmedex.star.R.string.app_user_agreement_url);
            Utils.navigation(this,getResources().getString(com.garmedex.star.R.string.star_about_agreement),
                    agreementUrl,"/frame/SimpleWebActivity");
        }else if (v.getId() ==com.garmedex.star.R.id.frame_about_privacy) {
            Timber.tag("hbq").i("click setting_privacy_policy");
            String privacyPolicyUrl=getApplication().getString(com.garmedex.star.R.string.user_privacy_policy_default_url);
            Utils.navigation(this,getResources().getString(com.garmedex.star.R.string.star_about_privacy),
                    privacyPolicyUrl,"/frame/SimpleWebActivity");
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onResume() {
        // The status bar is configured before super.onResume() on each resume, so returning from a
        // web page applies the colour and dark-font setting again.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(com.garmedex.star.R.color.public_color_F9F8FF)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
    }
}
