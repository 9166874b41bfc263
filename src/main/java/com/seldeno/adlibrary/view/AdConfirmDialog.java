/*
 * Dialog that asks the user to confirm an APK download, shown with a full-screen style. The
 * constructor inflates the layout and wires the click and scroll listeners. show() displays the
 * dialog and then calls loadAppInfo, whose parsed result fills in the name, icon, size, author,
 * version, time and a numbered permission list, then reports to ConfirmListener.onInfoLoaded.
 * Close, confirm and cancel are passed to DownloadConfirmCallBack. The agreement row either
 * toggles an inline image or hands the privacy URL to the listener. onStart sizes the window from
 * the orientation captured at construction.
 */
package com.seldeno.adlibrary.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeno.adlibrary.R;
import com.seldeno.adlibrary.utils.AdUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 广点通下载APK确认弹窗实现
 */
public class AdConfirmDialog extends Dialog implements View.OnClickListener {

    private final Context context;

    private RelativeLayout rootLayout;
    private ImageView closeButton;
    private ImageView appIconView;
    private Button confirmButton;
    private TextView appNameView;
    private TextView titleView;
    private TextView appVersionView;
    private TextView appSizeView;
    private TextView authorView;
    private TextView timeView;
    private TextView permissionsView;
    private TextView agreementLinkView;
    private ImageView agreementArrow;
    private ImageView permissionArrow;
    private ImageView agreementView;
    private ViewGroup agreementLayout;
    private ViewGroup permissionsLayout;
    private ViewGroup permissionsTitleLayout;
    private ObservableScrollView scrollView;

    /**
     * Read once in the constructor, so a later rotation does not change how onStart sizes the
     * window.
     */
    private final int orientation;
    private final DownloadConfirmCallBack confirmCallBack;

    private final String downloadUrl;
    private final ConfirmListener listener;

    private String category;

    /**
     * Stays null until the parsed payload arrives; the agreement click branch checks it before
     * reading privacyUrl.
     */
    AdUtils.AppInfo appInfo;
    boolean agreementVisible = false;

    public AdConfirmDialog(Context context, String downloadUrl,
                                  DownloadConfirmCallBack confirmCallBack, ConfirmListener listener) {
        //注意style的选择,FullScreen为全屏的style,保证dialog可以充满全屏
        super(context, R.style.DownloadConfirmDialogFullScreen);
        this.context = context;
        this.confirmCallBack = confirmCallBack;
        this.downloadUrl = downloadUrl;
        // Captured before initViews so the value is fixed for the whole life of the dialog.
        this.orientation = context.getResources().getConfiguration().orientation;
        // Must run before initViews calls setContentView, because Android rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉Dialog默认的TITLE
        setCanceledOnTouchOutside(true);
        initViews();
        this.listener = listener;
    }

    @SuppressLint("StaticFieldLeak")
    private void loadAppInfo(final String downloadUrl) {
        // The task is started with the download URL, and its result string is handled in
        // onPostExecute below; if parsing yields null, no view is updated and the listener is not
        // told.
        new ParseAppInfoTask() {
            @Override
            protected void onPostExecute(String payload) {
                appInfo = AdUtils.parseAppInfo(payload);
                if(appInfo == null){
                    return;
                }
                ImageLoaderUtils.displayUrlRound(context, appIconView, appInfo.iconUrl);
                appNameView.setText(appInfo.appName);
                appSizeView.setText(formatSize(appInfo.apkSize));
                authorView.setText(appInfo.author);
                appVersionView.setText(appInfo.version);
                titleView.setText(appInfo.appName);
                // An image-type privacy URL is shown inline behind an arrow toggle; any other URL
                // is shown as a link that onClick forwards to the listener.
                if(isImageUrl()){
                    agreementLinkView.setVisibility(View.GONE);
                    agreementArrow.setVisibility(View.VISIBLE);
                }else {
                    agreementLinkView.setVisibility(View.VISIBLE);
                    agreementArrow.setVisibility(View.GONE);
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                timeView.setText(format.format(new Date(appInfo.time)));
                Map<String, String> permissionDescMap = PermissionDescriptions.getPermissionDescriptions(context);
                StringBuffer sb = new StringBuffer();
                int index = 1;
                List<String> permissions =  appInfo.permissions;
                // A single entry is treated as a semicolon-joined list, so ["A;B"] yields two
                // permissions; with several entries, each one is looked up as it is.
                if (permissions.size() == 1) {
                    String onlyOnePermission = permissions.get(0);
                    if (!TextUtils.isEmpty(onlyOnePermission)) {
                        String[] ps = onlyOnePermission.split(";");
                        for (String permission : ps) {
                            if (TextUtils.isEmpty(permission)) {
                                continue;
                            }
                            String desc = permissionDescMap.get(permission);
                            // Permissions with no description, an empty one or the literal "null"
                            // are skipped without using a number, so the list stays 1, 2, 3 with
                            // no gaps.
                            if (desc != null && !TextUtils.isEmpty(desc) && !"null".equals(desc)) {
                                sb.append(index + ". " + desc);
                                index += 1;
                                sb.append("\n");
                            }
                        }
                    }
                }
                else {
                    for (String permission : permissions) {
                        String desc = permissionDescMap.get(permission);
                        if(desc != null && !TextUtils.isEmpty(desc) && !"null".equals(desc)){
                            sb.append(index + ". " + desc);
                            index += 1;
                            sb.append("\n");
                        }
                    }
                }
                permissionsView.setText(sb.toString());
                if(listener != null){
                    listener.onInfoLoaded(appInfo.appName, appInfo.iconUrl, appInfo.author);
                }
            }
        }.execute(downloadUrl);
    }

    /**
     * Picks the unit by the base-1024 magnitude: 1536 gives log10(1536)/log10(1024) ≈ 1.06,
     * truncated to 1, so 1536/1024 prints "1.5 kB"; 500 gives group 0, so "500 B".
     */
    public static String formatSize(long size) {
        // Zero and negative sizes return a bare "0", which also keeps Math.log10 away from
        // non-positive input.
        if (size <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitGroups)) + " "
                + units[digitGroups];
    }

    private void initExtras() {

    }

    /**
     * Dialog routes back presses and outside touches through cancel(), so those paths also tell
     * the callback that the download was refused.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (null != confirmCallBack) {
            confirmCallBack.onCancel();
        }
    }

    @Override
    public void onClick(final View v) {
        // Close and confirm call dismiss() rather than cancel(), so the overridden cancel does not
        // fire and the callback gets exactly one notice.
        if (v == closeButton) {
            if (null != confirmCallBack) {
                confirmCallBack.onCancel();
            }
            dismiss();
        } else if (v == confirmButton) {
            if (null != confirmCallBack) {
                confirmCallBack.onConfirm();
            }
            dismiss();
        } else if((v == agreementLayout || v == agreementLinkView) && appInfo != null){
            if(isImageUrl()) {
                if (agreementView.getVisibility() == View.VISIBLE) {
                    agreementView.setVisibility(View.GONE);
                    agreementArrow.setImageResource(R.drawable.dialog_e_down);
                } else {
                    agreementView.setVisibility(View.VISIBLE);
                    agreementArrow.setImageResource(R.drawable.dialog_e_up);
                }
            } else {
                if(listener != null){
                    listener.onPrivacyClick(appInfo.privacyUrl);
                }
            }
        } else if(v == permissionsTitleLayout){
            if(permissionsLayout.getVisibility() == View.VISIBLE) {
                permissionsLayout.setVisibility(View.GONE);
                permissionArrow.setImageResource(R.drawable.dialog_e_down);
            } else {
                permissionsLayout.setVisibility(View.VISIBLE);
                // When the permission list opens, a short smooth scroll is posted 100 ms later,
                // after layout has measured the newly visible list.
                if(scrollView.getScaleY() < DisplayUtil.dip2px(context, 10) ){
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.smoothScrollBy(0, DisplayUtil.dip2px(context, 20));
                        }
                    }, 100);
                }
                permissionArrow.setImageResource(R.drawable.dialog_e_up);
            }
        }
    }

    @Override
    protected void onStart() {
        int screenHeight = DisplayUtil.getScreenHeight(context);
        int screenWidth = DisplayUtil.getScreenWidth(context);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Portrait places a full-width panel at 60% of the screen height along the bottom (2000 px
        // tall gives 1200 px). Landscape places a full-height panel at half the screen width on
        // the right.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = (int)(screenHeight*0.6);
            lp.gravity = Gravity.BOTTOM;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏时Dialog右对齐
            lp.width = (int)(screenWidth*0.5);
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity= Gravity.RIGHT;
        }
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        // Once the dialog is shown, window animations are cleared; any failure to do this is
        // swallowed so showing still completes.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                try{
                    getWindow().setWindowAnimations(0);
                }catch (Throwable throwable){
                }
            }
        });
    }

    private void initViews() {
        setContentView(R.layout.download_confirm_dialog);

        closeButton = (ImageView) findViewById(R.id.download_confirm_close);
        appIconView = (ImageView) findViewById(R.id.iv_appicon);
        closeButton.setOnClickListener(this);
        confirmButton = (Button)findViewById(R.id.download_confirm_confirm);
        confirmButton.setOnClickListener(this);
        appNameView = (TextView)findViewById(R.id.tv_appname);
        titleView = (TextView)findViewById(R.id.tv_title);
        appVersionView = (TextView)findViewById(R.id.tv_app_ver);
        appSizeView = (TextView)findViewById(R.id.tv_app_size);
        authorView = (TextView)findViewById(R.id.tv_app_author);
        timeView = (TextView)findViewById(R.id.tv_app_time);
        permissionsView  = (TextView)findViewById(R.id.tv_app_permissions);
        agreementView = (ImageView)findViewById(R.id.iv_agreement);
        permissionArrow = (ImageView)findViewById(R.id.iv_permission_arrow);
        agreementArrow = (ImageView)findViewById(R.id.iv_agreement_arrow);
        agreementLinkView = (TextView)findViewById(R.id.tv_agreement_link);
        agreementLinkView.setOnClickListener(this);
        agreementLayout = (ViewGroup)findViewById(R.id.ll_agreement);
        agreementLayout.setOnClickListener(this);
        permissionsTitleLayout = (ViewGroup)findViewById(R.id.ll_permissions_title);
        permissionsLayout = (ViewGroup)findViewById(R.id.ll_permissions);
        permissionsTitleLayout.setOnClickListener(this);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        // Converted to pixels once and captured by the listener below, so each scroll event only
        // compares integers.
        final int threshold = DisplayUtil.dip2px(context, 80);//在上滑到离顶部80dp时开始显示title
        scrollView = (ObservableScrollView)findViewById(R.id.sv_outer);
        scrollView.setOnScrollListener(new ObservableScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The visibility checks make the title and background change only when the
                // threshold is crossed, not on every scroll event.
                if(scrollY > threshold){
                    if(titleView.getVisibility() == View.GONE) {
                        titleView.setVisibility(View.VISIBLE);
                        rootLayout.setBackgroundResource(R.drawable.bg_dialog_round_gray);
                    }
                } else {
                    if(titleView.getVisibility() == View.VISIBLE) {
                        titleView.setVisibility(View.GONE);
                        rootLayout.setBackgroundResource(R.drawable.bg_dialog_round_white);
                    }
                }
            }
        });
        initExtras();
        if(!TextUtils.isEmpty(category) && category.contains("food")){
            confirmButton.setBackgroundResource(R.drawable.download_confirm_background_confirm_yellow);
        }
    }

    /**
     * Matches the privacy URL, case-insensitively, against the png, jpg, jpeg, gif and webp
     * suffixes; it reads appInfo, so callers invoke it only after parsing succeeded.
     */
    public boolean isImageUrl(){
        LogUtils.i("MainAd", " GDTDownloadApkCOnfirmDialog  isPrivacyUrlImage  "+appInfo.privacyUrl);
        return !TextUtils.isEmpty(appInfo.privacyUrl) && (appInfo.privacyUrl.toLowerCase().endsWith(".png") || appInfo.privacyUrl.toLowerCase().endsWith(".jpg")
                || appInfo.privacyUrl.toLowerCase().endsWith(".jpeg") || appInfo.privacyUrl.toLowerCase().endsWith(".gif")
                || appInfo.privacyUrl.toLowerCase().endsWith(".webp") );
    }

    @SuppressLint("LongLogTag")
    @Override
    public void show() {
        // The dialog is shown before loading starts, so the views exist when the parsed info
        // arrives. An exception thrown while starting the load is logged and the dialog stays open
        // with empty fields.
        super.show();
        try {
            loadAppInfo(downloadUrl);

        }catch (Exception e){
            Log.e("GDTDownloadApkConfirmDialog", "load error url:" + downloadUrl, e);
        }
    }

    /**
     * Lets the host open the privacy page itself and receive the parsed app name, icon URL and
     * author.
     */
    public interface ConfirmListener {

        void onPrivacyClick(String privacyUrl);

        void onInfoLoaded(String appName, String iconUrl, String author);
    }
}
