/*
 * Opens an app-store page for a package by firing ACTION_VIEW intents, or one ACTION_MAIN store
 * intent, with market:, store-specific or https URIs. Every method except byAppDetail starts from
 * CommonApplication's context, and every intent carries FLAG_ACTIVITY_NEW_TASK, so no activity is
 * needed. goToApplicationMarket is the dispatcher: it rejects a null context or empty package and
 * launches the app through AppUtils if it is installed. Otherwise it picks a store method by the
 * lowercased Build.MANUFACTURER, falling back to toMarket. Static methods work without an
 * instance, while the rest are reached through the lazily built getInstance object. Error handling
 * differs per method: some swallow every exception, some only ActivityNotFoundException, and some
 * none.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.market;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

/**
 * 描述: 跳转到支持的市场
 */
public class AppJumpUtils {
    /**
     * Holds the instance created by getInstance; the instance methods below need it, the static
     * ones do not.
     */
    public static AppJumpUtils mAppMarketUtils;

    /**
     * Lock used by getInstance only while the instance is still null.
     */
    private static Object syncObject = new Object();


    /**
     * Opens the details page for this app's own package and lets the system pick any app that
     * handles market: URIs. Every exception is printed and dropped, so callers get no signal of
     * failure.
     */
    public static void byIntentOpen() {
        try {
            Uri uri = Uri.parse("market://details?id=" + CommonApplication.getInstance().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CommonApplication.getInstance().startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 执行市场Search 安装
     */
    public static void bySearchOpen() {
        // Searches the market by this app's package name. NEW_TASK is added because the start is
        // from the application context; the catch swallows any failure.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.parse("market://search?q=" + CommonApplication.getInstance().getPackageName());
            intent.setData(data);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CommonApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * // 启动应用商店通过启动页
     */
    public static void currencyAppMarket() {
        // ACTION_MAIN with CATEGORY_APP_MARKET opens a store's main screen with no package in it,
        // unlike the details methods. setFlags replaces all flags, which on a fresh intent equals
        // adding NEW_TASK.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_MARKET);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CommonApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入三星应用市场
     */
    public static void enterSamsungMarket(String paramsString) {
        // The package name becomes a URI path segment, not a query parameter. Only
        // ActivityNotFoundException is caught, so other start failures reach the caller.
        Uri uri = Uri.parse("samsungapps://ProductDetail/" + paramsString);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // 设置应用市场的包名
        intent.setPackage("com.sec.android.app.samsungapps");

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            CommonApplication.getInstance().startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // 跳转到应用市场，但市场未安装
            e.printStackTrace();
        }
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private AppJumpUtils() {

    }

    /**
     * The second null test under syncObject makes a thread that waited on the lock reuse the
     * instance the first thread stored instead of building another.
     */
    public static AppJumpUtils getInstance() {
        if (mAppMarketUtils == null) {
            synchronized (syncObject) {
                if (mAppMarketUtils == null) {
                    mAppMarketUtils = new AppJumpUtils();
                }
            }
        }
        return mAppMarketUtils;
    }


    /**
     * NEW_TASK because the start is from the application context; no catch, so failures go to
     * the caller.
     */
    private void openLinkBySystem(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonApplication.getInstance().startActivity(intent);
    }


    /**
     * Builds the same intent as openLinkBySystem but is static and public. With no catch, a
     * failure propagates, even when openApplicationMarket calls this from its catch block.
     */
    public static void openLinkBySystemMiui(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonApplication.getInstance().startActivity(intent);
    }


    public static boolean toMarket(String appid, String pkgname) {
        Uri uri = Uri.parse("market://details?id=" + appid);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (pkgname != null) {
            intent.setPackage(pkgname);
        }
        try {
            CommonApplication.getInstance().startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 点击跳转到app详细信息界面--位置获取..
     *
     * @param context           上下文..
     * @param appPackage        app包名...
     * @param marketPackageName 应用商店包名 ...如果为""为跳到应用商店选择界面 ...
     */
    public void byAppDetail(Context context, String appPackage, String marketPackageName) {
        // Starts from the given context rather than CommonApplication, and still adds NEW_TASK so
        // a non-activity context can start it. A null or empty appPackage returns silently.
        try {
            if (TextUtils.isEmpty(appPackage)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + appPackage);
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPackageName)) {
                intent.setPackage(marketPackageName);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入华为应用市场
     */
    public void enterHuaweiMarket() {
        Uri.Builder builder = Uri.parse("market://details?").buildUpon();
        builder.appendQueryParameter("id", CommonApplication.getInstance().getPackageName());
        builder.appendQueryParameter("th_name", CommonApplication.getInstance().getPackageName());
        Uri uri = builder.build();
        uri = Uri.parse("market://details?id=" + CommonApplication.getInstance().getPackageName() + "&th_name=" + CommonApplication.getInstance().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.huawei.appmarket");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // No catch, so exceptions reach the caller; goToApplicationMarket does not use this
        // method.
        CommonApplication.getInstance().startActivity(intent);
    }

    public void enterMeizuMarket(String paramsString) {
        Uri.Builder builder = Uri.parse("mstore://details").buildUpon();
        builder.appendQueryParameter("package_name", paramsString);
        builder.appendQueryParameter("source_apkname", paramsString);
        Uri uri = builder.build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.meizu.mstore");
        CommonApplication.getInstance().startActivity(intent);
    }

    /**
     * The target store package depends on SDK level. On API 29 (Q) or later the first package is
     * set, and below it the second. All exceptions are swallowed.
     */
    public void enterOppoMarket(String paramsString) {
        try {
            Uri uri = Uri.parse("market://details?id=" + paramsString);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                intent.setPackage("com.heytap.market");
            } else {
                intent.setPackage("com.oppo.market");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CommonApplication.getInstance().startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The extra query parameters are concatenated unencoded after the package id. Every exception
     * is printed and dropped.
     */
    public void enterVivoMarket(String paramsString) {
        try {
            String url = "market://details?id=" + paramsString + "&th_name=need_comment&is_auto_down=true";
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.bbk.appstore");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CommonApplication.getInstance().startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Targets the store's detail activity by explicit class name instead of letting the system
     * resolve it. It logs on entry and has no catch, so a missing store throws to the caller.
     */
    public void enterXiaoMiMarket(String appid) {
        Logger.exi(Logger.ZYTAG, "AppMarketUtils enterXiaoMiMarket enter ");
        Uri uri = Uri.parse("market://details?id=" + appid);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.setClassName("com.xiaomi.market", "com.xiaomi.market.ui.AppDetailActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonApplication.getInstance().startActivity(intent);
    }


    /**
     * Null or empty input returns at once. An https details URL goes to the same explicit activity
     * as enterXiaoMiMarket, and only ActivityNotFoundException is caught.
     */
    public void enterXiaoMiMarketByUri(String paramsString) {
        if (TextUtils.isEmpty(paramsString)) {
            return;
        }
        Uri uri = Uri.parse("https://app.mi.com/details?id=" + paramsString);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.setClassName("com.xiaomi.market", "com.xiaomi.market.ui.AppDetailActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            CommonApplication.getInstance().startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // 跳转到应用市场，但市场未安装
            e.printStackTrace();
        }

    }

    /**
     * 进入应用市场详情页
     */


    public void openApplicationMarket(String packageName) {
        // No store package is set, so any market: handler may open it. If starting throws, the
        // catch opens a fixed web URL through openLinkBySystemMiui, whose own failure is not
        // caught.
        try {
            String marketUrl = "market://details?id=" + packageName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(marketUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CommonApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            // 打开应用商店失败 可能是没有手机没有安装应用市场
            e.printStackTrace();
            // 调用系统浏览器进入商城
            String url = "http://app.mi.com/detail/163525?ref=search";
            openLinkBySystemMiui(url);
        }
    }


    /**
     * 进入应用市场或者 直接打开app
     */
    public void goToApplicationMarket(Context context, String packageName) {
        // Without a context or a package name there is nothing to launch or look up, so it only
        // logs and returns.
        if (context == null || TextUtils.isEmpty(packageName)) {
            Logger.exi(Logger.ZYTAG, "AppMarketUtils goToApplicationMarket appPackage error ");
            return;
        }

        // When AppUtils reports the package installed, it is launched and no store is opened.
        boolean isAppInstalled = AppUtils.isAppInstalled(context, packageName);
        if (isAppInstalled) {
            AppUtils.launchapp(context, packageName);
            return;
        }
        try {
            Logger.exi(Logger.ZYTAG, "AppMarketUtils goToApplicationMarket manufacturer " + Build.MANUFACTURER.toLowerCase() + "");
            // Lowercasing lets manufacturer strings that differ only in case match the lowercase
            // labels. Any manufacturer not listed takes the default branch.
            switch (Build.MANUFACTURER.toLowerCase()) {
                case "huawei":

                    // Delegates to AppMarketUtils with the caller's context, while the other
                    // branches use this class's own methods.
                    AppMarketUtils.gotoMarket(context, packageName);

                    break;
                case "xiaomi":
                    //进入小米的应用市场
                    enterXiaoMiMarketByUri(packageName);
                    break;
                case "vivo":
                    // 进入vivo应用市场

                    enterVivoMarket(packageName);

                    break;
                case "oppo":
                    // 进入oppo应用市场
                    enterOppoMarket(packageName);

                    break;
                case "meizu":
                    // 进入魅族应用市场

                    enterMeizuMarket(packageName);

                    break;

                case "samsung":
                    //进入三星应用市场
                    enterSamsungMarket(packageName);

                    break;
                case "google": //进入谷歌市场
                    // toMarket's boolean result is ignored here; its own catch already prints any
                    // failure.
                    toMarket(packageName, null);
                    break;
                default:
                    toMarket(packageName, null);
                    break;
            }
        } catch (Exception e) {
            // Reached for exceptions the chosen branch lets through, for example from
            // enterMeizuMarket, which has no catch.
            Logger.exi(Logger.ZYTAG, "AppMarketUtils goToApplicationMarket error ");
            e.printStackTrace();
        }
    }
}
