/*
 * Base screen for FragmentActivity subclasses. onCreate sets the layout from getLayoutId, runs
 * initData, optionally styles the status bar with ImmersionBar, then calls initViews and tells
 * PushAgent that the app started. The immersion, color and dark-font setters only affect creation
 * if they are called before that styling step, for example from initData or before super.onCreate.
 * onResume and onPause report page start and end to UMengAgent under the runtime class's simple
 * name. The title helpers set text on a tv_title view and wire a back view to the back action.
 */
package com.dranemex.module.clean.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.fragment.app.FragmentActivity;

import com.dranemex.module.clean.R;
import com.gyf.immersionbar.ImmersionBar;
import com.open.umeng.push.UMengAgent;
import com.umeng.message.PushAgent;

public abstract class BaseActivity extends FragmentActivity {
    private static final String TAG = BaseActivity.class.getSimpleName();
    private boolean immersionEnabled = true;
    public ImmersionBar immersionBar;

    /**
     * Zero means unset; onCreate then falls back to R.color.public_white.
     */
    private int statusBarColor = 0;
    private boolean statusBarDarkFont = true;

    @Override
    public void onBackPressed() {
       super.onBackPressed();
    }

    protected FragmentActivity getActivity() {
        return this;
    }

    /**
     * Goes through onBackPressed so that any subclass override of it also applies to the title-bar
     * back button.
     */
    public void goBack() {
       onBackPressed();
    }

    public <T extends View> T findView(int resId) {
        return findViewById(resId);
    }

    /**
     * Binds the back view only when tv_title is found in this activity's layout.
     */
    public void setTitleText(String title) {
        TextView tv = findView(R.id.tv_title);
        if (tv != null) {
            tv.setText(title);
            findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
        }
    }

    /**
     * With a null customTitleBar the activity's own layout is used; otherwise both ids are looked
     * up inside customTitleBar, and each view is optional there.
     */
    protected void initTitleBar(String title, View customTitleBar) {
        if (customTitleBar == null) {
            setTitleText(title);
        } else {
            TextView tv = customTitleBar.findViewById(R.id.tv_title);
            if (tv != null) {
                tv.setText(title);
            }
            View backView = customTitleBar.findViewById(R.id.back);
            if (backView != null) {
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            }
        }
    }

    /**
     * Hook that runs after setContentView and before the status-bar setup, so a subclass can still
     * change the immersion settings here.
     */
    protected void initData() {

    }

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }


    /**
     * 设置是否启用沉浸式状态栏
     */
    public void setImmersionEnabled(boolean enabled) {
        this.immersionEnabled = enabled;
    }

    /**
     * 设置状态栏颜色
     */
    public void setStatusBarColor(@ColorRes int color) {
        // Expects a color resource id, which is handed to ImmersionBar.statusBarColor as a
        // resource.
        this.statusBarColor = color;
    }

    /**
     * 设置状态栏字体颜色（true为黑色字体，false为白色字体）
     */
    public void setStatusBarDarkFont(boolean darkFont) {
        this.statusBarDarkFont = darkFont;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before initData and initViews so that their view lookups succeed.
        setContentView(getLayoutId());
        initData();
        if (immersionEnabled) {
            immersionBar = ImmersionBar.with(this);
            
            if (statusBarColor != 0) {
                immersionBar.statusBarColor(statusBarColor)
                    .statusBarDarkFont(statusBarDarkFont, 0.2f)
                    .init();
            } else {
                immersionBar.statusBarColor(R.color.public_white)
                    .statusBarDarkFont(statusBarDarkFont, 0.2f)
                    .init();
            }
        }

        initViews();
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onDestroy() {
        // immersionBar is only non-null when onCreate ran with immersion enabled, so ImmersionBar
        // is torn down only in that case.
        if (immersionBar != null) {
            ImmersionBar.destroy(this, null);
        }
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        super.onPause();
        UMengAgent.onPause(this);
        // Page end is reported under the concrete subclass name, which matches the onPageStart
        // call in onResume.
        UMengAgent.onPageEnd(this.getClass().getSimpleName());
    }
    @Override
    protected void onResume() {
        super.onResume();
        UMengAgent.onResume(this);
        UMengAgent.onPageStart(this.getClass().getSimpleName());
    }
}
