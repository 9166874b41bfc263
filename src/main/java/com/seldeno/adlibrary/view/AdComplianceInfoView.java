/*
 * Renders a one-row ad compliance strip with three parts: an advertiser logo and label on the
 * left, a marquee showing app name, version and author in the middle, and right-hand text whose
 * permission and privacy labels become underlined clickable links. The constructor inflates the
 * layout and applies the styled attributes for background, left-side visibility, centering and
 * text color. Callers then fill the app and permission fields through the setters and call
 * initValue, which applies them and builds the link spans. A click on the permission link branches
 * on the advertiser. Depending on the value it shows a dialog from a JSON map that is fetched once
 * and cached, shows a dialog from a map the caller supplied, or opens permissionsUrl in a web
 * page. When the view is attached to an AppCompatActivity, a headless fragment passes start and
 * pause events on, so the marquee resumes on start and pauses on pause.
 */
package com.seldeno.adlibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.seldeno.adlibrary.R;
import com.seldeno.adlibrary.fragment.LifeListenerFragment;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.garmedex.armscomponent.commonsdk.utils.Utils;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Most fields are read when initValue or a click handler runs, not when a setter is called, so
 * setter order does not matter but initValue must come after the setters.
 */
public class AdComplianceInfoView extends LinearLayout {

    private LinearLayout textContainer;
    private ViewGroup rootLayout;
    /**
     * The middle text is a MarqueeHorizView; this class only sets its text, color and speed and
     * starts or pauses its scrolling.
     */
    private MarqueeHorizView centerText;
    private ImageView manuImage;
    private TextView leftText;
    private TextView leftVerticalBar;
    private TextView rightText;
    private ImageView starImage;

    /**
     * The annotation is source-retained, so it only guides lint; setAdvertiser accepts any int. A
     * value outside these four leaves logo at 0 and advertiserName unchanged in initValue, and it
     * matches no branch in the permission click handler.
     */
    @IntDef({Advertiser.ADVERTISER_GDT, Advertiser.ADVERTISER_TT, Advertiser.ADVERTISER_BD, Advertiser.ADVERTISER_KS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface  Advertiser{
        int ADVERTISER_GDT = 0;
        int ADVERTISER_TT = 1;
        int ADVERTISER_BD = 2;
        int ADVERTISER_KS = 3;
    }

    /**
     * Both labels must appear word for word in the right TextView's layout text, because initValue
     * finds the link ranges with indexOf.
     */
    private final String permissionLabel = "应用权限";
    private final String privacyLabel = "隐私政策";

    /**
     * Only onStart and onPause act, and both drive centerText's scrolling; the other callbacks are
     * empty.
     */
    private final AdLifecycle lifeListener = new AdLifecycle() {
        @Override
        public void onStart() {
            Logger.exi("ad_debug","AdComplianceInfoView---onStart " + this);
            centerText.startScroll();
        }

        @Override
        public void onStop() {

        }

        @Override
        public void onDestroy() {

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onPause() {
            Logger.exi("ad_debug","AdComplianceInfoView---onPause " + this);
            centerText.pauseScroll();
        }
    };

    /**
     * Created lazily by the first synchronizedGet and reused for later requests.
     */
    private OkHttpClient httpClient;

    /**
     * Called from onAttachedToWindow, so each attach looks the fragment up again and hands it this
     * view's listener.
     */
    private void registerLifeListener(AppCompatActivity activity){
        getLifeListenerFragment(activity).setLifecycleListener(lifeListener);
    }

    private LifeListenerFragment getLifeListenerFragment(AppCompatActivity activity){
        return findOrCreateLifeListenerFragment(activity.getSupportFragmentManager());
    }

    /**
     * Reusing the fragment found under the tag keeps repeated attaches from adding more fragments.
     * commitAllowingStateLoss lets the add go through after the activity has saved its state. Any
     * exception is only logged, and the new fragment is returned either way.
     */
    private LifeListenerFragment findOrCreateLifeListenerFragment(FragmentManager fragmentManager){
        fragmentManager.findFragmentByTag("AdComplianceInfoView");
        LifeListenerFragment current = (LifeListenerFragment) fragmentManager.findFragmentByTag("AdComplianceInfoView");
        if(current == null){
            current = new LifeListenerFragment();
            try {
                fragmentManager.beginTransaction().add(current, "AdComplianceInfoView").commitAllowingStateLoss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return current;
    }

    /**
     * Starts empty and is filled by initValue from the advertiser constant.
     */
    private String advertiserName = "";
    private String appName;
    private String appVersion;
    private String privacyAgreement;
    private String permissionsUrl;
    private String authorName;
    private int marqueeSpeed;

    /**
     * Stays null until the first successful fetch, and serves as the cache from then on, so later
     * clicks show the dialog without a network call.
     */
    private HashMap<String,PermissionItem> remotePermissionMap;
    /**
     * Only the keys are shown in the dialog; the values are never read.
     */
    private Map<String,String> permissionMapTT;

    /**
     * 0 means no custom color everywhere it is tested. The constructor defaults it to the grey
     * color resource, so it is 0 only if the attribute or setTextColor supplies 0.
     */
    private int textColor;
    private int advertiser = Advertiser.ADVERTISER_GDT;
    private boolean visibleBackground = true;

    /**
     * Final, so centering can only come from the XML attribute.
     */
    private final boolean layoutCenter;

    /**
     * Builds the same "name | version | author" text that initValue sets, e.g. "App | 1.0 | Me";
     * StringBuffer appends a null field as "null". It then starts scrolling, applies marqueeSpeed
     * and asks for a redraw and a relayout.
     */
    private void refreshMarquee(){
        StringBuffer login = new StringBuffer().append(appName)
                .append(" | ").append(appVersion).append(" | ").append(authorName);
        centerText.setText(login.toString());
        centerText.startScroll();
        centerText.setScrollSpeed(marqueeSpeed);
        centerText.invalidate();
        centerText.requestLayout();
    }

    /**
     * Collects the text of every non-null item whose text is not empty. The order is the HashMap's
     * iteration order, so it is unspecified. It opens a dialog, so it must run on the main thread;
     * the network path reaches it through mainHandler.
     */
    private void showPermissionList(){
        ArrayList<CharSequence> permissionTextList = new ArrayList<>();

        for (String key : remotePermissionMap.keySet()) {
            PermissionItem permissionItem = this.remotePermissionMap.get(key);
            if(permissionItem != null && !TextUtils.isEmpty(permissionItem.text)){
                permissionTextList.add(permissionItem.text);
            }
        }
        new PermissionListDialog(getContext(), permissionTextList).show();
    }

    /**
     * Shows the map's keys in its iteration order.
     */
    private void showPermissionMapList(){
        ArrayList<CharSequence> permissionTextList = new ArrayList<>();

        for (String key : permissionMapTT.keySet()) {
            permissionTextList.add(key);
        }
        new PermissionListDialog(getContext(), permissionTextList).show();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Registration happens only when the context is the activity itself; a wrapped context skips
     * it, and the marquee then gets no start or pause events.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        if(context == null || !(context instanceof AppCompatActivity)){
            return;
        }

        registerLifeListener((AppCompatActivity)context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private boolean showLeft = true;

    /**
     * Carries work from the background fetch thread back to the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Applies every setter-supplied field to the child views and must be called after them. It can
     * be called again, but it only ever makes the background transparent and never restores it.
     */
    public void initValue() {
        if(!visibleBackground){
            rootLayout.setBackgroundColor(this.getContext().getResources().getColor(R.color.public_transparent));
        }

        // Picks the logo drawable and advertiser string for the constant; the label shown on the
        // left is that name followed by the R.string.ad text.
        int logo = 0;
        if(advertiser == Advertiser.ADVERTISER_GDT){
            logo = R.drawable.gdt;
            advertiserName = getContext().getString(R.string.advertiser_gdt);
        }else if(advertiser == Advertiser.ADVERTISER_TT){
            logo = R.drawable.toutiao;
            advertiserName = getContext().getString(R.string.advertiser_tt);
        }else if(advertiser == Advertiser.ADVERTISER_BD){
            logo = R.drawable.baidu;
            advertiserName = getContext().getString(R.string.advertiser_bd);
        }else if(advertiser == Advertiser.ADVERTISER_KS){
            logo = R.drawable.kuaishou;
            advertiserName = getContext().getString(R.string.advertiser_ks);
        }

        manuImage.setImageResource(logo);
        StringBuffer login = new StringBuffer().append(advertiserName).append(getContext().getString(R.string.ad));
        leftText.setText(login.toString());
        if(textColor != 0){
            leftText.setTextColor(textColor);
        }

        // The text is set now so this layout pass measures the real content; refreshMarquee sets
        // it again after layout.
        StringBuffer infoBuffer = new StringBuffer().append(appName)
                .append(" | ").append(appVersion).append(" | ").append(authorName);
        centerText.setText(infoBuffer.toString());

        // The cast requires centerText's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) centerText.getLayoutParams();
        if(layoutCenter){
            layoutParams.gravity = Gravity.CENTER;
            // The cap is two thirds of the screen width above 1080px and half of it otherwise, so
            // a 1440px screen gives 960 and a 1080px screen gives 540.
            int maxWidth = ScreenUtils.getScreenWidth() > 1080 ? ScreenUtils.getScreenWidth() * 2 / 3 : ScreenUtils.getScreenWidth() / 2;
            // 18dp are taken off the set width before the comparison. At density 3 that is 54px,
            // so a width of 1000 on a 1440px screen gives 946, stays under 960 and is not
            // weighted.
            if(layoutParams.width - DisplayUtil.dip2px(getContext(),18) > maxWidth){
                Logger.exi(Logger.acan, "AdComplianceInfoView-initValue-335-", layoutParams.width, ScreenUtils.getScreenWidth());
                layoutParams.weight = 1f;
            }

            textContainer.setGravity(Gravity.CENTER);
        }else {
            // When not centering, the marquee always takes the remaining row width.
            layoutParams.weight = 1f;
        }
        centerText.setLayoutParams(layoutParams);

        if(textColor != 0){
            rightText.setTextColor(textColor);
            centerText.setTextColor(textColor);
            leftVerticalBar.setTextColor(textColor);
        }

        // 权限" | "隐私政策"  互动是文本下划线  改变背景色和字体色  如果是外设置了背景就去掉默认背景
        String rightTextString = rightText.getText().toString();
        // The link covers exactly the label's characters within the current right text; spans from
        // an earlier initValue are dropped because only the plain string is copied.
        int index = rightTextString.indexOf(permissionLabel);
        SpannableString spannableString = new SpannableString(rightTextString);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Drops repeated taps that AppUtils.isFastClick reports as too fast.
                if(AppUtils.isFastClick()){
                    return;
                }
                if(advertiser == Advertiser.ADVERTISER_GDT){
                    if(remotePermissionMap != null){
                        showPermissionList();
                    }else {
                        // synchronizedGet blocks, so the fetch runs on a worker task and does not
                        // tie up the UI thread.
                        ThreadTaskUtil.executeNormalTask("AdComplianceInfoView synchronizedGet",new Runnable() {
                            @Override
                            public void run() {
                                Response response = synchronizedGet(permissionsUrl,null);

                                // Only HTTP 200 is parsed; a null response from a failed request
                                // or any other status code shows the retry toast.
                                if(response != null && response.code() == 200){
                                    String jsonStr = null;
                                    try {
                                        jsonStr = response.body().string();
                                        // TypeToken keeps the generic key and value types that
                                        // Gson needs to build PermissionItem values.
                                        Type type = new TypeToken<HashMap<String,PermissionItem>>(){}.getType();
                                        Gson gson = new Gson();
                                        // Assigned on the worker thread; once it is non-null,
                                        // later clicks take the cached branch above.
                                        remotePermissionMap = gson.fromJson(jsonStr,type);
                                        // Gson returns null for an empty body, which is treated
                                        // like a failed request.
                                        if(remotePermissionMap == null){
                                            ToastUtils.showShort(AppUtils.getString(R.string.net_error_waiting));
                                            return;
                                        }
                                        // The dialog must be created on the main thread, so the
                                        // result is posted there.
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                showPermissionList();
                                            }
                                        });
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }else {
                                    ToastUtils.showShort(AppUtils.getString(R.string.net_error_waiting));
                                }
                            }
                        });
                    }
                }else if(advertiser == Advertiser.ADVERTISER_TT){

                    // With no map supplied, the tap does nothing.
                    if(permissionMapTT != null){
                        showPermissionMapList();
                    }
                }else if(advertiser == Advertiser.ADVERTISER_BD){
                    // BD and KS take the same path: they open permissionsUrl in the routed web
                    // activity.
                    Utils.navigation(getContext(), AppUtils.getString(R.string.app_psermissions),permissionsUrl,"/frame/SimpleWebActivity");
                }else if(advertiser == Advertiser.ADVERTISER_KS){
                    Utils.navigation(getContext(), AppUtils.getString(R.string.app_psermissions),permissionsUrl,"/frame/SimpleWebActivity");
                }
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                if(textColor != 0){
                    ds.setColor(textColor);
                }else{
                    ds.setColor(getResources().getColor(R.color.public_color_999999));
                }
                ds.setUnderlineText(true);
            }
        },index,index + permissionLabel.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The index is reused for the second link, which opens privacyAgreement whatever the
        // advertiser is.
        index = rightTextString.indexOf(privacyLabel);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(AppUtils.isFastClick()){
                    return;
                }
                Utils.navigation(getContext(), AppUtils.getString(R.string.privacy_policy),privacyAgreement,"/frame/SimpleWebActivity");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                if(textColor != 0){
                    ds.setColor(textColor);
                }else{
                    ds.setColor(getResources().getColor(R.color.public_color_999999));
                }
                ds.setUnderlineText(true);
            }
        },index,index + privacyLabel.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps a pressed link from showing a colored background.
        rightText.setHighlightColor(Color.TRANSPARENT);
        rightText.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        rightText.setMovementMethod(LinkMovementMethod.getInstance());

        invalidate();
        requestLayout();

        // Posting defers the restart until after the layout requested above, once centerText has
        // its new size.
        post(new Runnable() {
            @Override
            public void run() {
                refreshMarquee();
            }
        });
    }

    /**
     * Performs a blocking GET and must not run on the main thread. Any exception is logged and
     * turns into a null return. When maps has entries, each one is appended as "&key=value" after
     * a "?" on the URL. The caller owns the returned Response.
     */
    public Response synchronizedGet(String url, Map<String,String> maps){
        if(httpClient == null){
            createHttpClient();
        }
        Response response = null;
        // 创建Get请求
        try{
            if(maps != null && maps.keySet().size() != 0){
                String requestUrl = url + "?";
                Iterator<Map.Entry<String,String>> iterator = maps.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    requestUrl += "&" + entry.getKey() + "=" + entry.getValue();
                }
                Logger.exi("http",("CleanOkHttpClient---synchronizedGet ---- " + requestUrl));
                Request request = new Request.Builder()
                        .url(requestUrl)
                        .build();
                response= httpClient.newCall(request).execute();
            }else {
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                response= httpClient.newCall(request).execute();
            }
        }catch (Exception e){
            Logger.exi(Logger.ZYTAG, "CleanOkHttpClient-synchronizedGet-79", e.toString());
        }
        return response;
    }

    /**
     * Builds a client with a 15 s connect timeout and 20 s write and read timeouts. Each call
     * replaces the stored client.
     */
    public OkHttpClient createHttpClient() {
        // 创建OkHttpClient对象
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        return httpClient;
    }

    public int getAdvertiser() {
        return advertiser;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getPermissionsUrl() {
        return permissionsUrl;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    /**
     * Read again by initValue and at click time, so a change applies to the next tap even before
     * initValue runs again.
     */
    public void setAdvertiser(int advertiser) {
        this.advertiser = advertiser;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    /**
     * Read at click time; it only matters for ADVERTISER_TT.
     */
    public void setPermissionMapTT(Map<String, String> permissionMapTT) {
        this.permissionMapTT = permissionMapTT;
    }

    /**
     * Read at click time, as the JSON source for GDT and as the web page for BD and KS.
     */
    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
    }

    /**
     * Read when the privacy link is tapped.
     */
    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    /**
     * Takes effect right away. The left text stays GONE in both branches. The marquee's left
     * margin is 8dp when the left part is hidden and 2dp when it is shown.
     */
    public void setShowLeft(boolean show) {
        this.showLeft = show;
        if(!show){
            manuImage.setVisibility(GONE);
            leftText.setVisibility(GONE);
            leftVerticalBar.setVisibility(GONE);
            starImage.setVisibility(GONE);

            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) centerText.getLayoutParams();
            lp.leftMargin = DisplayUtil.dip2px(getContext(),8);
            centerText.setLayoutParams(lp);
        }else {
            manuImage.setVisibility(VISIBLE);
            leftText.setVisibility(GONE);
            leftVerticalBar.setVisibility(VISIBLE);
            starImage.setVisibility(VISIBLE);

            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) centerText.getLayoutParams();
            lp.leftMargin = DisplayUtil.dip2px(getContext(),2);
            centerText.setLayoutParams(lp);
        }
    }

    /**
     * Used by initValue and by the link spans' draw step; 0 keeps the layout's colors and the grey
     * link color.
     */
    public void setTextColor(int color) {
        this.textColor = color;
    }

    /**
     * Only false has an effect, and only once initValue runs.
     */
    public void setVisiBackground(boolean visible) {
        this.visibleBackground = visible;
    }

    public AdComplianceInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The view inflates its layout into itself and then reads the attributes. Their defaults are:
     * background visible, left part visible, not centered, and text color the grey resource. It
     * applies the same visibility and margins that setShowLeft sets, but here the star stays GONE.
     */
    public AdComplianceInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdAppComplianceInfoView);

        LayoutInflater.from(context).inflate(R.layout.view_app_compliance_info, this);
        this.visibleBackground = typedArray.getBoolean(R.styleable.AdAppComplianceInfoView_bg_visiable, true);
        this.showLeft = typedArray.getBoolean(R.styleable.AdAppComplianceInfoView_left_visiable, true);
        this.layoutCenter = typedArray.getBoolean(R.styleable.AdAppComplianceInfoView_layout_center, false);
        this.textColor = typedArray.getColor(R.styleable.AdAppComplianceInfoView_texts_color, this.getResources().getColor(R.color.public_color_999999));
        textContainer = (LinearLayout) findViewById(R.id.ll_txt_container);

        rootLayout = (ViewGroup) findViewById(R.id.fl_compliance_root);
        centerText = (MarqueeHorizView) findViewById(R.id.tv_appinfo_txt_center);
        manuImage = (ImageView) findViewById(R.id.iv_appinfo_manu);
        leftText = (TextView) findViewById(R.id.tv_appinfo_txt_left);
        leftVerticalBar = (TextView) findViewById(R.id.tv_appinfo_txt_left_vertical_bar);
        starImage = findViewById(R.id.iv_star);
        rightText = (TextView) findViewById(R.id.tv_appinfo_txt_right);

        if(!showLeft){
            manuImage.setVisibility(GONE);
            leftText.setVisibility(GONE);
            leftVerticalBar.setVisibility(GONE);
            starImage.setVisibility(GONE);

            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) centerText.getLayoutParams();
            lp.leftMargin = DisplayUtil.dip2px(getContext(),8);
            centerText.setLayoutParams(lp);
        }else {
            manuImage.setVisibility(VISIBLE);
            leftText.setVisibility(GONE);
            leftVerticalBar.setVisibility(VISIBLE);
            starImage.setVisibility(GONE);

            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) centerText.getLayoutParams();
            lp.leftMargin = DisplayUtil.dip2px(getContext(),2);
            centerText.setLayoutParams(lp);
        }

        // Centering here skips the width cap; initValue checks the cap again when it runs.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) centerText.getLayoutParams();
        if(layoutCenter){
            layoutParams.gravity = Gravity.CENTER;
            textContainer.setGravity(Gravity.CENTER);
        }else {
            layoutParams.weight = 1f;
        }

        centerText.setLayoutParams(layoutParams);

        // Holds unless the color attribute was set to 0.
        if(textColor != 0){
            rightText.setTextColor(textColor);
            centerText.setTextColor(textColor);
            leftVerticalBar.setTextColor(textColor);
        }


        // Done last, after all child lookups, so rootLayout is already resolved.
        if(!visibleBackground){
            rootLayout.setBackgroundColor(this.getResources().getColor(R.color.public_transparent));
        }
    }
}
