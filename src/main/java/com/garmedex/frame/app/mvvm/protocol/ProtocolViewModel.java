/*
 * Holds the state the protocol screen binds to and runs the steps after the user answers it.
 * onCreate either posts the next page at once for a user who has already agreed, or fills the
 * three text fields. Either agree action stores the agreement flags, starts the startup tasks and
 * two network calls, and posts the next-page event. The disagree action switches to the detain
 * prompt instead. The Home and recent-apps callbacks share one flag, so each resume logs close
 * statistics at most once.
 */
package com.garmedex.frame.app.mvvm.protocol;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dranemex.basemvvmlibrary.BaseViewModel;
import com.dranemex.basemvvmlibrary.bus.SingleLiveEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.OaidHelper;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.SwitchBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonsdk.hiscommon.startup.StartupManager;
import com.garmedex.armscomponent.commonservice.generalswitch.bean.GeneralSwitchBean;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.app.init.AdConfigHelper;
import com.garmedex.frame.app.app.init.OaidInitTask;
import com.garmedex.frame.app.app.startup.PushConfig;
import com.garmedex.frame.app.app.startup.UmengConfig;
import com.garmedex.frame.app.config.SwitchConfigProvider;
import com.garmedex.frame.app.sdk.channel.ChannelInitializer;
import com.garmedex.frame.app.mvp.model.request.FrameApi;
import com.garmedex.frame.app.mvp.model.request.FrameRequestBody;
import com.garmedex.frame.app.webview.SimpleWebActivity;
import com.open.umeng.push.UMengAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.jetbrains.annotations.NotNull;

/**
 * State and actions for the protocol screen: agreement flags, the clickable policy text, SDK
 * startup after agreeing, and process-close statistics.
 */
public class ProtocolViewModel extends BaseViewModel {

    /**
     * Formatted privacy text with its clickable title spans. It is set only when
     * buildPrivacySpannable returns a non-null value.
     */
    public ObservableField<SpannableString> privacyContent = new ObservableField<>();

    /**
     * Title text built by buildPrivateTitle. It is wrapped in a SpannableString but given no
     * spans.
     */
    public ObservableField<SpannableString> privateTitle = new ObservableField<>();
    public ObservableField<SpannableString> warmTipContent = new ObservableField<>();
    /**
     * Starts true so the protocol is visible until onCreate decides otherwise.
     */
    public ObservableField<Boolean> showProtocol = new ObservableField<>(true);
    /**
     * Every path off this page posts true here. The activity observer leaves the page only on
     * true.
     */
    public SingleLiveEvent<Boolean> nextPageEvent = new SingleLiveEvent<>();
    /**
     * True while the detain prompt is shown. onDisagree sets it. onDetainAgree (through initSdk),
     * onDetainExit and onCreate for a returning user clear it.
     */
    public ObservableField<Boolean> exitRequested;
    /**
     * Only read in this class, by the close-statistics methods. It starts false in the
     * constructor.
     */
    public ObservableField<Boolean> empowerDialogShown;
    /**
     * Carries the flag the activity uses to decide between grouped and single permission requests.
     * It is created in the constructor but never posted from this class.
     */
    public SingleLiveEvent<Boolean> permissionRequestEvent;
    /**
     * Makes sure Home and recent-apps statistics are recorded at most once per resume; onResume
     * resets it.
     */
    boolean handled;
    /**
     * Read only by onHomeKeyPressed and onRecentAppsPressed. It starts false.
     */
    public ObservableField<Boolean> systemPageShown;


    /**
     * Every field created here starts false. Only showProtocol starts true, because it is
     * initialised where it is declared.
     */
    public ProtocolViewModel(@NonNull Application application) {
        super(application);
        exitRequested = new ObservableField<>(false);
        empowerDialogShown = new ObservableField<>(false);
        permissionRequestEvent = new SingleLiveEvent<>();
        systemPageShown = new ObservableField<>(false);
    }

    /**
     * Agreeing from the detain dialog stores the same two flags as onAgree. Then the exit prompt
     * is hidden instead of the protocol.
     */
    public void onDetainAgree() {
        UMengAgent.onEvent(CommonApplication.getContext(), "open_protocol_detain_agreeclick");
        // Both keys are written; onCreate reads only "key_agree_protocol" to skip this page later.
        PrefsUtil.getInstance().putBoolean("USER_AGREEMENT", true);
        PrefsUtil.getInstance().putBoolean("key_agree_protocol", true);

        // Passing exitRequested hides the detain prompt. showProtocol is already false because
        // onDisagree set it before this prompt appeared.
        initSdk(exitRequested);
    }

    /**
     * Logs the exit click and clears the prompt flag, then ends the whole process instead of only
     * finishing the activity.
     */
    public void onDetainExit() {
        UMengAgent.onEvent(CommonApplication.getContext(), "open_protocol_detain_exitclick");
        exitRequested.set(false);
        // Ends the whole process; nothing after this line runs.
        System.exit(0);

    }

    /**
     * The agreement is stored before initSdk runs. A later onCreate therefore skips this page even
     * if the startup work that follows fails.
     */
    public void onAgree() {
        PrefsUtil.getInstance().putBoolean("USER_AGREEMENT", true);
        PrefsUtil.getInstance().putBoolean("key_agree_protocol", true);
        UMengAgent.onEvent(CommonApplication.getContext(), "open_protocol_agreeclick");

        initSdk(showProtocol);
    }

    /**
     * Disagreeing hides the protocol and shows the detain prompt instead of leaving.
     */
    public void onDisagree() {
        UMengAgent.onEvent(CommonApplication.getContext(), "open_protocol_disagreeclick");
        UMengAgent.onEvent(CommonApplication.getContext(), "open__protocol_detainshow");
        showProtocol.set(false);
        exitRequested.set(true);
    }

    /**
     * Also called by the activity's permission callbacks and its back handling. postValue lets
     * callers on any thread use it, and the value reaches observers on the main thread.
     */
    public void postNextPage() {
        nextPageEvent.postValue(true);
    }

    /**
     * The parameter is the field to hide, which is either the protocol or the exit prompt
     * depending on which agree button was used. SDK startup happens only after agreement.
     */
    private void initSdk(ObservableField<Boolean> showProtocol) {
        // The given field is hidden first, so the dialog is dismissed before any startup work runs
        // on this thread.
        showProtocol.set(false);
        // The channel init runs on its own thread and is not awaited; the startup tasks and the
        // navigation go ahead without it.
        new Thread(() -> ChannelInitializer.init(CommonApplication.getContext())).start();
        // init receives the context before getInstance builds the chain. The four tasks are added
        // in this order, then start is called once.
        StartupManager.init(CommonApplication.getContext());
        StartupManager.getInstance()
                .add(new OaidInitTask(new OaidHelper.AppIdsUpdater() {
                    @Override
                    public void OnIdsAvalid(String s) {

                    }
                }))
                .add(new AdConfigHelper())
                .add(new UmengConfig())
                .add(new PushConfig())
                .start();
        // Network calls are started asynchronously, and navigation is posted at once without
        // waiting for their results.
        loadRemoteData();
        postNextPage();
    }


    @SuppressLint("CheckResult")
    private void fetchSwitchInfo() {

        // The app component is looked up from the application context. A null result means there
        // is no repository to build the service from.
        com.jess.arms.di.component.AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(CommonApplication.getContext());
        // With no app component available, the switch fetch is skipped silently.
        if (appComponent == null) {
            return;
        }
        // The switch request is built for the current package type, then filled with the common
        // HTTP fields before it is wrapped into the request body.
        SwitchBean signBean = SwitchConfigProvider.createSwitchBean(AppUtils.getCurrentPackageType());
        HttpCommonDataUtil.getHttpCommentBean(signBean);

        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // preference writes below happen on the main thread.
        appComponent.repositoryManager().obtainRetrofitService(FrameApi.class)
                .findSwitchConfig(FrameRequestBody.getInstance().buildRequestBody(signBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GeneralSwitchBean>(
                        RxErrorHandler.builder()
                                .with(CommonApplication.getContext())
                                .responseErrorListener(new ResponseErrorListener() {
                                    @Override
                                    public void handleResponseError(Context context,
                                                                    Throwable t) {

                                    }
                                })
                                .build()
                ) {
                    @Override
                    public void onNext(GeneralSwitchBean generalSwitchBean) {
                        // Only a code of "200" is stored. Any other code, and any error, leave the
                        // previous switch info in place.
                        if (generalSwitchBean.getCode().equals("200")) {
                            // The whole response object replaces any earlier value stored under
                            // this key.
                            PrefsUtil.getInstance().putObject("key_switch_info", generalSwitchBean);

                            // The attribution channel is written only when none exists, so an
                            // earlier value is never overwritten.
                            if (TextUtils.isEmpty(AppUtils.getAttrChannel())) {
                                if (generalSwitchBean.getExpand() != null) {
                                    AppUtils.saveAttrChannel(generalSwitchBean.getExpand());
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Each index is the start of a bracketed title in content. Each span's length equals that
     * title's length with both brackets: 6, 8, 10 and 12 characters. For example, a privacy title
     * found at index 20 makes the privacy span cover 20 to 26.
     */
    @NotNull
    private SpannableString buildPrivacySpannable(String content, int privacyIndex, int userServiceIndex, int memberIndex,
                                                  int sdkListIndex, int personalInfoIndex) {
        // Returns null if span setup throws, for example when a title is missing from the text.
        // Callers then leave their field unchanged.
        SpannableString spannable = null;
        try {
            spannable = new SpannableString(content);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Repeated fast taps are dropped, so each tap opens at most one web page.
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    String privacyUrl = getApplication().getString(R.string.user_privacy_policy_default_url);
                    Intent intent = new Intent(getApplication(), SimpleWebActivity.class);
                    // The activity is started from the application context, not an activity, which
                    // Android allows only with FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("webView", privacyUrl);
                    intent.putExtra("title", "隐私政策");
                    getApplication().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The default link styling is applied first, then the colour and underline are
                    // set over it.
                    super.updateDrawState(ds);
                    ds.setColor(getApplication().getResources().getColor(R.color.public_color_protovol_url));
                    ds.setUnderlineText(true);
                }
            }, privacyIndex, privacyIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The user agreement span covers the 8-character bracketed title that starts at
            // userServiceIndex.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    String url = getApplication().getString(R.string.app_user_agreement_url);
                    Intent intent = new Intent(getApplication(), SimpleWebActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("webView", url);
                    intent.putExtra("title", "用户服务协议");
                    getApplication().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getApplication().getResources().getColor(R.color.public_color_protovol_url));
                    ds.setUnderlineText(true);
                }
            }, userServiceIndex, userServiceIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The third-party SDK list span covers the 10-character bracketed title that starts at
            // sdkListIndex.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    String url = getApplication().getString(R.string.other_info_share_list_url);
                    Intent intent = new Intent(getApplication(), SimpleWebActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("webView", url);
                    intent.putExtra("title", "第三方SDK列表");
                    getApplication().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getApplication().getResources().getColor(R.color.public_color_protovol_url));
                    ds.setUnderlineText(true);
                }
            }, sdkListIndex, sdkListIndex + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The personal information list span covers the 12-character bracketed title that
            // starts at personalInfoIndex.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    String url = getApplication().getString(R.string.personal_info_display_list_url);
                    Intent intent = new Intent(getApplication(), SimpleWebActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("webView", url);
                    intent.putExtra("title", "收集个人信息明示清单");
                    getApplication().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getApplication().getResources().getColor(R.color.public_color_protovol_url));
                    ds.setUnderlineText(true);
                }
            }, personalInfoIndex, personalInfoIndex + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            // spannable was assigned before the first setSpan, so a failure part-way returns the
            // text with only the spans added so far. For example, if the SDK list title is absent,
            // indexOf gives -1, the third setSpan throws, and only the privacy and agreement spans
            // remain.
            e.printStackTrace();
        }
        return spannable;
    }

    @SuppressLint("CheckResult")
    private void loadRemoteData() {
        // Both requests are started independently, and neither waits for the other.
        fetchSwitchInfo();
        reportActivation();
    }

    private void buildWarmTipContent() {
        // The app name is read from resources and substituted into the warm-tip format.
        String appName = getApplication().getResources().getString(R.string.public_app_name);
        String contentFormat = getApplication().getResources().getString(R.string.frame_text_warm_tip_content);
        // The format takes the app name twice, for two placeholders.
        String content = String.format(Locale.getDefault(), contentFormat, appName, appName);

        SpannableString spannable = buildPrivacySpannable(content,
                content.indexOf("《隐私政策》"), content.indexOf("《用户服务协议》"),
                content.indexOf("《会员协议》"), content.indexOf("《第三方SDK列表》"),
                content.indexOf("《收集个人信息明示清单》"));

        // A null result leaves the earlier warm-tip text unchanged.
        if (spannable != null) warmTipContent.set(spannable);
    }

    private void buildPrivacyContent() {
        String appName = getApplication().getResources().getString(R.string.public_app_name);
        String originalStr = getApplication().getResources().getString(R.string.frame_text_private_content);
        // This format takes a single app-name argument.
        String finalStr = String.format(Locale.getDefault(), originalStr, appName);

        SpannableString spannable = buildPrivacySpannable(finalStr,
                finalStr.indexOf("《隐私政策》"),
                finalStr.indexOf("《用户服务协议》"),
                finalStr.indexOf("《会员协议》"),
                finalStr.indexOf("《第三方SDK列表》"),
                finalStr.indexOf("《收集个人信息明示清单》"));
        if (spannable != null) privacyContent.set(spannable);
    }

    private void buildPrivateTitle() {
        String appName = getApplication().getResources().getString(R.string.public_app_name);
        String originTitle = getApplication().getResources().getString(R.string.frame_text_private_title);
        String finalTitle = String.format(Locale.getDefault(), originTitle, appName);
        // The title has no clickable spans, so no index search is needed.
        privateTitle.set(new SpannableString(finalTitle));
    }

    private void reportActivation() {
        // Activation is reported only when the app component exists; both success and failure are
        // only logged.
        com.jess.arms.di.component.AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(CommonApplication.getContext());
        if (appComponent == null) {
            return;
        }
        // The activation body holds only the common HTTP fields filled in by getHttpCommentBean.
        PayCommentBean commentBean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(commentBean);
        appComponent.repositoryManager().obtainRetrofitService(FrameApi.class)
                .activate(FrameRequestBody.getInstance().buildRequestBody(commentBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<VipInfoList>(
                        RxErrorHandler
                                .builder()
                                .with(CommonApplication.getContext())
                                .responseErrorListener(new ResponseErrorListener() {
                                    @Override
                                    public void handleResponseError(Context context,
                                                                    Throwable t) {
                                        // Errors are only logged under this tag. Nothing is
                                        // retried and no state changes.
                                        timber.log.Timber.tag("dev123").i("=reportActivationInit ===err==" + t.getMessage());
                                    }
                                }).build()
                ) {
                    @Override
                    public void onNext(VipInfoList commentBean) {
                        timber.log.Timber.tag("dev123").i("=reportActivationInit ===onNext==");
                    }

                });
    }


    @SuppressLint("CheckResult")
    @Override
    public void onCreate() {
        super.onCreate();
        // Records that the protocol page was entered, before the agreement check.
        PrefsUtil.getInstance().putBoolean("KEY_INSERT_PROTOCOL", true);
        // A missing key reads as false, so a first launch shows the protocol.
        boolean agreed = PrefsUtil.getInstance().getBoolean("key_agree_protocol", false);
        // A user who already agreed skips the UI and goes straight on. SDK init is not rerun here.
        if (agreed) {
            showProtocol.set(false);
            exitRequested.set(false);
            // The activity observer then navigates to the next page and finishes this one.
            postNextPage();
        } else {
            UMengAgent.onEvent(CommonApplication.getContext(), "open_protocol_show");
            showProtocol.set(true);
            // The three texts are built only when the protocol is shown, so returning users skip
            // the resource and span work.
            buildPrivacyContent();
            buildWarmTipContent();
            buildPrivateTitle();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms the one-shot close statistics each time the page returns to the foreground.
        handled = false;
    }

    /**
     * Called by the activity's broadcast receiver. Both events can be logged in one call when both
     * flags are true.
     */
    public void onHomeKeyPressed() {
        if (!handled) {
            handled = true;
            if (empowerDialogShown.get()) {
                UMengAgent.onEvent(CommonApplication.getContext(), "open_empower_closeprocess");
            }
            if (systemPageShown.get()) {
                UMengAgent.onEvent(CommonApplication.getContext(), "open_syspage_closeprocess");
            }
        }
    }

    /**
     * Shares the handled flag with onHomeKeyPressed, so a Home press followed by a recent-apps
     * press in the same resume logs only once.
     */
    public void onRecentAppsPressed() {
        if (!handled) {
            handled = true;
            if (empowerDialogShown.get()) {
                UMengAgent.onEvent(CommonApplication.getContext(), "open_empower_closeprocess");
            }
            if (systemPageShown.get()) {
                UMengAgent.onEvent(CommonApplication.getContext(), "open_syspage_closeprocess");
            }
        }
    }


}
