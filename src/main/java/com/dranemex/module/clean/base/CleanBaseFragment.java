/*
 * Base fragment that inflates its layout once, reuses that root view when the view is recreated,
 * and loads data lazily. onCreateView reads the origin tags from the arguments, detaches a cached
 * root from any old parent, runs beforeInit, initData and initViews, then attempts the lazy load.
 * onLazyLoad fires at most once per instance, and only after both the view exists and
 * setUserVisibleHint has reported the fragment visible, whichever of the two happens last.
 * getContext falls back to the context received in onAttach. onResume and onPause report page
 * start and end to UMengAgent.
 */
package com.dranemex.module.clean.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dranemex.module.clean.common.utils.ActivityStateUtils;
import com.dranemex.module.clean.common.utils.LoggerUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.gyf.immersionbar.ImmersionBar;
import com.open.umeng.push.UMengAgent;

/**
 * Fragment基类
 */

public abstract class CleanBaseFragment extends BackHandledFragment {
    private final static String TAG = CleanBaseFragment.class.getSimpleName();
    private View rootView;
    /**
     * Holds the last visibility hint; it defaults to false, so a fragment that never receives a
     * true hint never lazy loads.
     */
    protected boolean userVisible;
    /**
     * 是否已初始化View
     */
    public boolean viewCreated;
    /**
     * 是否已加载完成
     */
    public boolean dataLoaded = false;

    public String extraText = "";
    public ImmersionBar immersionBar;

    /**
     * 来源功能，取自arguments
     */
    protected String comeFromFunction = "";
    protected String comeFromFunctionExcitation = "";

    protected void beforeInit() {
        Logger.exi(Logger.acan, "BaseFragment-beforeInit-88-");

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 打印当前方法名称
     */
    public void logMethodName() {
        LoggerUtils.logMessages( new String[]{TAG, Thread.currentThread().getStackTrace()[1].getMethodName()});
    }


    protected abstract void onLazyLoad();

    public <T extends View> T findView(int resId) {
        // Searches the cached root, so it only works after onCreateView has run.
        return rootView.findViewById(resId);
    }

    protected void tryLazyLoad() {
        // Example: if a true hint arrives first, userVisible is true but viewCreated is false, so
        // loading waits until onCreateView calls this again.
        if (viewCreated && userVisible && !dataLoaded) {
            // The flag is set before the callback, so a nested call from onLazyLoad cannot load
            // twice.
            dataLoaded = true;
            onLazyLoad();
        }
    }

    protected void onHidden() {

    }

    private Context attachedContext;

    @NonNull
    @Override
    public Context getContext() {
        Context context = super.getContext();
        // When ActivityStateUtils.isEmpty2 rejects the host context, the context from the most
        // recent onAttach is returned instead.
        if (ActivityStateUtils.isEmpty2(context)) {
            return attachedContext;
        }
        return context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        immersionBar = ImmersionBar.with(this);

        if (getArguments() != null) {
            comeFromFunction = getArguments().getString("come_from_function", "");
            comeFromFunctionExcitation = getArguments().getString("come_from_function_excitation", "");
        }
        Logger.exi("wangxiaoyu", "BaseFragment---onCreateView ---- 36 -- " + getClass().getName());
        // Inflates only on the first call; later view creations return the same View with its
        // existing state.
        if(rootView==null){
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused root may still sit in the previous container; Android throws if a view that
        // already has a parent is added elsewhere, so it is detached first.
        if (parent != null) {
            parent.removeView(rootView);
        }
        viewCreated = true;
        beforeInit();
        initData();
        initViews();
        logMethodName();
        tryLazyLoad();
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public void initData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.exi("wangxiaoyu", "BaseFragment---setUserVisibleHint----86--  getUserVisibleHint() = " + getUserVisibleHint()+"  "+getClass().getName());
        if (getUserVisibleHint()) {
            userVisible = true;
            tryLazyLoad();
        } else {
            userVisible = false;
            // onHidden runs on every false hint, including hints that arrive before the view
            // exists.
            onHidden();
        }
    }

    @Override
    public void onDestroy() {
        Logger.exi(Logger.ZYTAG, "BaseFragment-onDestroy-199-", getClass().getName());
        if (immersionBar != null) {
            // Only releases ImmersionBar when onCreateView has created one.
            ImmersionBar.destroy(this);
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        Logger.exi(Logger.ZYTAG, "BaseFragment-onStop-111-", getClass().getName());
        super.onStop();
    }

    @Override
    public void onPause() {
        Logger.exi(Logger.ZYTAG, "BaseFragment-onPause-189-", getClass().getName());
        super.onPause();
        if(getContext()!=null){
            UMengAgent.onPageEnd(getClass().getSimpleName());
        }
    }

    @Override
    public void onResume() {
        Logger.exi(Logger.ZYTAG, "BaseFragment-onResume-179-", getClass().getName());
        super.onResume();
        if(getContext()!=null){
            UMengAgent.onPageStart(getClass().getSimpleName());
        }

    }

    @Override
    public void onStart() {
        Logger.exi(Logger.ZYTAG, "BaseFragment-onStart-222-", getClass().getName());
        super.onStart();
    }
}
