/*
 * A RelativeLayout that switches between a loading indicator and a lazily inflated
 * connection-error panel, recording which one it shows in showState. onFinishInflate binds the
 * loading view, so it must have run before hide, showLoading, showNoNetwork or showLoadError. The
 * first showNoNetwork or showLoadError call inflates the ViewStub and caches the error panel, its
 * two buttons and its text in fields that later calls reuse. The setting button opens network
 * settings, and the refresh button forwards to the RefreshListener given to setRefreshListener.
 */
package com.garmedex.frame.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.NetWorkUtils;
import com.garmedex.frame.app.R;

/**
 * 加载失败view
 */

public class MainCommonLoadingView extends RelativeLayout implements
        View.OnClickListener {
    /**
     * 0 初始, 1 loading, 2 加载完毕, 3 加载错误, 4 网络不好
     */
    private int showState = 0;
    /**
     * Looked up again on each error call; inflating a ViewStub replaces it in the hierarchy, so
     * the lookup returns null on every later call.
     */
    private ViewStub emptyViewStub;
    private DotAlternatelyView loadingView;
    private View connectErrorLayout;
    private RelativeLayout settingButton;
    private RelativeLayout refreshButton;
    private TextView connectErrorText;
    private RefreshListener refreshListener;
    private Context context;

    public MainCommonLoadingView(Context context) {
        this(context, null);
    }

    public MainCommonLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置加载完成gone
     */
    public void hide() {
        // Hides the whole view, not just the spinner, and marks the state as loaded.
        showState = 2;
        loadingView.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    public void showLoading() {
        showState = 1;
        setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        // Stays null until an error call has inflated the stub, so it must be checked before
        // hiding.
        if (connectErrorLayout != null) {
            connectErrorLayout.setVisibility(View.GONE);
        }
    }

    public void showNoNetwork() {
        showState = 4;
        setVisibility(View.VISIBLE);
        // Only the first error call gets a non-null stub here; later calls skip the block and use
        // the fields cached on that first inflate.
        emptyViewStub = findViewById(R.id.stu_emptyview);
        if (emptyViewStub != null) {
            emptyViewStub.inflate();
            connectErrorLayout = findViewById(R.id.ll_connect_error);

            settingButton = (RelativeLayout) findViewById(R.id.bt_connect_error_setting);
            refreshButton = findViewById(R.id.bt_connect_error_refresh);

            connectErrorText = findViewById(R.id.connect_error_txt);
        }
        // These calls depend on the ids inside the stub's layout matching the lookups above; a
        // missing id leaves a null field here.
        settingButton.setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.VISIBLE);
        connectErrorLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        connectErrorText.setText(getResources().getString(R.string.frame_text_no_net));
        // Re-attaches this view as the click handler, replacing any listener set through
        // reloading.
        settingButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
    }

    public void showLoadError() {
        showState = 3;
        setVisibility(View.VISIBLE);
        emptyViewStub = findViewById(R.id.stu_emptyview);
        if (emptyViewStub != null) {
            emptyViewStub.inflate();
            connectErrorLayout = findViewById(R.id.ll_connect_error);
            settingButton = (RelativeLayout) findViewById(R.id.bt_connect_error_setting);
            refreshButton = findViewById(R.id.bt_connect_error_refresh);
            connectErrorText = findViewById(R.id.connect_error_txt);
        }
        settingButton.setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.VISIBLE);
        connectErrorLayout.setVisibility(View.VISIBLE);
        connectErrorText.setText(getResources().getString(R.string.frame_text_no_net));
        loadingView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        connectErrorLayout.setVisibility(View.VISIBLE);
        settingButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
    }

    public RefreshListener getRefreshListener() {
        return refreshListener;
    }

    /**
     * Returns one of the codes 0 to 4 listed on the field; it stays 0 until a show or hide call.
     */
    public int getShowState() {
        return showState;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id and ignores other ids; refresh does nothing while no
        // listener is set.
        int i = v.getId();
        if (i == R.id.bt_connect_error_setting) {
            NetWorkUtils.enterNetWorkSetting(CommonApplication.getInstance());

        } else if (i == R.id.bt_connect_error_refresh) {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the loading indicator once the children exist; the show and hide methods use it
        // without a null check.
        loadingView =  findViewById(R.id.rlt_loading);
    }

    /**
     * Replaces the refresh button's handler, so clicks skip the RefreshListener. It has no effect
     * before the error panel is inflated, and the next showNoNetwork or showLoadError call puts
     * this view back as the handler.
     */
    public void reloading(OnClickListener onClickListener) {
        if (refreshButton != null) {
            refreshButton.setOnClickListener(onClickListener);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public interface RefreshListener {
        /**
         * Called when user clicks the refresh button when a loading error
         * occurs.
         */
        void onRefresh();
    }
}
