/*
 * Hosts a guide page in a WebView whose URL comes from the fragment arguments. newInstance packs
 * classify, website and sourceType into a Bundle. initData reads them back, appends a visbility
 * query flag from the stored feedback state and installs the retry listener, and loadData
 * configures the WebView, its client and the JavaScript bridge before loading. The client and
 * loadingView share the pageLoadFailed flag to choose between the error, no-network and hidden
 * states. webViewReplaced tells a retry to rebuild the whole setup after the render process dies,
 * and initViews must run before initData and loadData because both use the views it finds.
 */
package com.dranemex.module.clean.wxclean;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.CleanBaseFragment;
import com.dranemex.module.clean.common.utils.ActivityStateUtils;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.LoggerUtils;
import com.dranemex.module.clean.common.utils.ToastViewUtil;
import com.garmedex.frame.app.widget.MainCommonLoadingView;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.NetWorkUtils;

public class WechatAndroid11GuideFragment extends CleanBaseFragment {
    private static final String logTag = WechatAndroid11GuideFragment.class.getSimpleName();
    private int classify;
    private WebView webView;
    private MainCommonLoadingView loadingView;
    private String website;
    private boolean classifyEnabled;
    private String sourceType;

    /**
     * Set by onReceivedError and cleared by onPageStarted, so onPageFinished can tell a failed
     * navigation from a good one.
     */
    private boolean pageLoadFailed = false;

    /**
     * True after onRenderProcessGone swaps in a fresh WebView that has no settings, client or
     * bridge yet, so onRefresh runs loadData instead of a plain loadUrl.
     */
    private boolean webViewReplaced = false;

    /**
     * Arguments go through a Bundle so initData can read them back after the system recreates the
     * fragment.
     */
    public static WechatAndroid11GuideFragment newInstance(int classify, String website, String sourceType) {
        WechatAndroid11GuideFragment fragment = new WechatAndroid11GuideFragment();

        Bundle args = new Bundle();
        args.putInt("classify", classify);
        args.putString("website", website);
        args.putString("sourceType", sourceType);
        fragment.setArguments(args);

        return fragment;
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled", "JavascriptInterface"})
    
    public void loadData() {
        // The WebView database and app cache both live in a webcache folder under the app's
        // private files directory.
        String cacheDirPath = getContext().getFilesDir().getAbsolutePath() + "/webcache";
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabasePath(cacheDirPath);
        settings.setAppCachePath(cacheDirPath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // App cache cap of 5 * 1024 * 1024 = 5,242,880 bytes.
        settings.setAppCacheMaxSize(5*1024*1024);
        // A cached copy is used whenever one exists, even if it is stale, and the network is used
        // only on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // 移除会引起webview安全隐患的系统jsinterface
            if (webView != null) {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            }
        }

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // An error reported earlier in this navigation, or no network when the page
                // finishes, keeps the error view up even though this callback fired.
                if (pageLoadFailed || !NetWorkUtils.hasNetWork()) {
                    if (loadingView != null){
                        loadingView.showLoadError();
                    }
                }else{
                    if (loadingView != null){
                        loadingView.hide();
                    }
                    if (!view.getSettings().getLoadsImagesAutomatically()) {
                        view.getSettings().setLoadsImagesAutomatically(true);
                    }
                    super.onPageFinished(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageLoadFailed = false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LoggerUtils.log(logTag, "加载出错了");

                pageLoadFailed = true;

                // -2 is WebViewClient.ERROR_HOST_LOOKUP; that code, or any error while online,
                // shows the load error, and only other errors while offline show the no-network
                // view.
                if (errorCode == -2 || AppUtils.isOnline(getContext())) {
                    if (loadingView != null)
                    {
                        loadingView.showLoadError();
                    }
                }else{
                    if (loadingView != null)
                    {
                        loadingView.showNoNetwork();
                    }
                }
            }

            /**
             * 渲染进程退出时返回 true，表示已处理，避免应用随之崩溃
             */
            @Override
            public boolean onRenderProcessGone(WebView view, final RenderProcessGoneDetail detail) {
                // Only the WebView this fragment currently holds is replaced; the fresh one keeps
                // the same id, parent slot and layout params, so the layout does not change.
                if (view == webView) {
                    WebView fresh = new WebView(view.getContext());
                    fresh.setId(view.getId());
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null) {
                        int index = parent.indexOfChild(view);
                        parent.removeView(view);
                        parent.addView(fresh, index, view.getLayoutParams());
                    }
                    // Until loadData runs again on the next refresh, the fresh view has default
                    // settings and no client or bridge.
                    webView = fresh;
                    webViewReplaced = true;
                }
                // The crashed view is destroyed whether or not it was replaced.
                view.destroy();
                if (loadingView != null) {
                    loadingView.showLoadError();
                }
                return true;
            }
        });

        // Pages reach JsBridge through the global name roid.
        webView.addJavascriptInterface(new JsBridge(), "roid");

        webView.loadUrl(website);
    }

    /**
     * Its methods run on a WebView background thread. Both buttons record that feedback was given
     * for classify, so the next initData sets visbility=0.
     */
    public class JsBridge {
        @JavascriptInterface
        public void positiveClick() {
            ToastUtils.showShort("谢谢您的肯定！");
            CleanPrefs.getInstance().setGuideFeedbackGiven(classify,true);
        }

        @JavascriptInterface
        public void negativeClick() {
            CleanPrefs.getInstance().setGuideFeedbackGiven(classify,true);
            ToastUtils.showShort("期待您的建议！", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wechat_android11_guide;
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        if (ActivityStateUtils.isNotNull(args)) {
            classify = args.getInt("classify");
            website = args.getString("website");
            sourceType = args.getString("sourceType");
            classifyEnabled = CleanPrefs.getInstance().isGuideFeedbackGiven(classify);
        }
        // Example: after feedback for this classify the URL becomes base?visbility=0, otherwise
        // base?visbility=1; website keeps the full URL, so retries reuse it unchanged.
        website = String.format("%s?visbility=%d", website, classifyEnabled?0:1);


        loadingView.setRefreshListener(new MainCommonLoadingView.RefreshListener() {

            @Override
            public void onRefresh() {
                // A retry is tried only when online; otherwise a toast is shown and the current
                // view state stays.
                if (AppUtils.isOnline(getContext())) {
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.showLoading();
                    if (!TextUtils.isEmpty(website)) {
                        // The flag is cleared first so that only the first retry after a render
                        // crash reapplies the full setup, and later retries go back to a plain
                        // reload.
                        if (webViewReplaced) {
                            webViewReplaced = false;
                            loadData();
                        } else {
                            webView.loadUrl(website);
                        }
                    }
                }else{
                    new ToastViewUtil().makeText(getContext(), getContext().getResources().getString(R.string.public_fresh_no_net), 0).show();
                }
            }
        });
    }

    @Override
    public void initViews() {
        webView = (WebView) findView(R.id.guide_webView);
        loadingView = (MainCommonLoadingView) findView(R.id.clean_loading_view);
        // The loading state stays until the WebView client hides it or swaps it for an error
        // state.
        loadingView.showLoading();
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling loadingView lets the WebView callbacks, which check for null, skip view updates
        // after destroy.
        loadingView.hide();
        loadingView = null;

    }
}
