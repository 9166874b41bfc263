/*
 * Settings menu with six rows, all handled in onClick by view id. One row switches the
 * personalized-recommendation flag in SharedPreferencesManager and swaps its icon to match. One
 * row opens StarPermissionsSettingActivity. Three rows open web pages through Utils.navigation,
 * each with a title and a URL taken from string resources and the "/frame/SimpleWebActivity"
 * route. The remaining "all settings" row only writes a log line.
 */
package com.garmedex.star.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.garmedex.armscomponent.commonsdk.utils.Utils;
import com.garmedex.star.R;
import com.garmedex.star.cache.SharedPreferencesManager;

import timber.log.Timber;

public class StarSettingActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout allSettingsLayout;
    private RelativeLayout userInfoLayout;
    /**
     * The toggle icon is changed only in onClick, each time the flag is flipped.
     */
    private ImageView userInfoImage;
    private LinearLayout permissionsLayout;
    private LinearLayout otherLayout;
    private LinearLayout privacyPolicyLayout;
    private LinearLayout privacyOtherLayout;
    private TextView toolbarTitle;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        allSettingsLayout = (LinearLayout)findViewById(R.id.star_setting_all);
        userInfoLayout = (RelativeLayout)findViewById(R.id.star_setting_userinfo);
        permissionsLayout  = (LinearLayout)findViewById(R.id.star_setting_pre);
        otherLayout  = (LinearLayout)findViewById(R.id.star_setting_other);
        privacyPolicyLayout  = (LinearLayout)findViewById(R.id.star_setting_privacy_policy);
        privacyOtherLayout  = (LinearLayout)findViewById(R.id.star_setting_privacy_other);
        toolbarTitle = (TextView)findViewById(R.id.public_toolbar_title);
        userInfoImage = (ImageView)findViewById(R.id.star_setting_userinfo_img);


        // Each clickable row uses this activity as its listener, so each id must have a branch in
        // onClick to do anything.
        allSettingsLayout.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
        permissionsLayout.setOnClickListener(this);
        otherLayout.setOnClickListener(this);
        privacyPolicyLayout.setOnClickListener(this);
        privacyOtherLayout.setOnClickListener(this);
        toolbarTitle.setText(getResources().getString(R.string.star_setting_setting));

    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.star_activity_setting;
    }

    /**
     * No Dagger component is built here, so nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {


    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.star_setting_all) {
            Timber.tag("dev").i("setting_all");


        }else if (id == R.id.star_setting_userinfo) {
            // A missing key reads as true. So the first tap on a fresh install stores false and
            // shows the off icon, and the next tap stores true and shows the on icon.
            boolean isOpen = SharedPreferencesManager.getInstance().getBoolean("STAR_PERSONALIZED_RECOMMENDATION",true);
           if(isOpen){
               userInfoImage.setImageResource(R.drawable.star_setting_off);
               SharedPreferencesManager.getInstance().putBoolean("STAR_PERSONALIZED_RECOMMENDATION",false);
           }else {
               userInfoImage.setImageResource(R.drawable.star_setting_on);
               SharedPreferencesManager.getInstance().putBoolean("STAR_PERSONALIZED_RECOMMENDATION",true);
           }

        }else if (id == R.id.star_setting_pre) {
            // Explicit intent, so no routing is involved for the permissions screen.
            Intent intent = new Intent(StarSettingActivity.this,StarPermissionsSettingActivity.class);
            startActivity(intent);

        }else if (id == R.id.star_setting_other) {
            // The URL is read through the application's resources and the page title through this
            // activity's. The route string must name a page that Utils.navigation can open.
            String url =  getApplication().getString(R.string.other_info_share_list_url);
            Utils.navigation(this,getResources().getString(R.string.star_my_share_List),url,"/frame/SimpleWebActivity");
        }else if (id == R.id.star_setting_privacy_policy) {
            Timber.tag("dev").i("click setting_privacy_policy");
            String url =  getApplication().getString(R.string.user_privacy_policy_default_url);
            Utils.navigation(this,getResources().getString(R.string.star_my_privacy_policy),url,"/frame/SimpleWebActivity");

        }else if (id == R.id.star_setting_privacy_other) {
            Timber.tag("dev").i("click setting_privacy_other");
            String url =  getApplication().getString(R.string.personal_info_display_list_url);
            Utils.navigation(this,getResources().getString(R.string.star_setting_personal_information),url,"/frame/SimpleWebActivity");

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

}
