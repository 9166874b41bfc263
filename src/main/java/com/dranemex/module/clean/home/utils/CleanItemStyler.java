/*
 * Restyles the home list items in place from eight boolean flags and the current package type.
 * applyItemStyles walks the list and, for each item, runs one fixed chain of flag tests that lands
 * in the same branch for a given set of flags. That branch gives at most two item keys the
 * highlight color, and for some of them an icon, and passes every other item to applyDefaultStyle.
 * applyDefaultStyle gives a fixed set of keys the default typeface and a gray color and leaves all
 * other keys alone, so what an item shows after a call can still come from earlier calls on the
 * same item objects.
 */
package com.dranemex.module.clean.home.utils;

import android.graphics.Typeface;

import com.seldeno.adlibrary.bean.MainItemBean;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import java.util.List;

/**
 * Stateless helper that restyles the home list items in place. It keeps no fields, so each call is
 * decided only by its arguments, the current package type and, for default-styled items, the
 * stored sizes read in applyDefaultStyle.
 */
public class CleanItemStyler {

    // Depending on the flags, up to two items get their icon and the highlight color; every other item gets the default style.
    public static void applyItemStyles(List<MainItemBean> list, boolean clickSdqlClean, boolean scanOver, boolean clickQqClean, boolean clickStuckOptimize, boolean clickDustClean, boolean clickApkManager, boolean showWechat, boolean showShortVideo) {
        // Read once per call rather than per item. Only PACKAGE_FOR_CLEAN and
        // PACKAGE_FOR_PHONEMASTER choose an icon for the speed, wechat and short video items.
        // Under any other package type those items still get the highlight color but keep whatever
        // icon they already had.
        int currentPackageType = AppUtils.getCurrentPackageType();
        // The list is changed in place and nothing is returned. A null list throws here, and an
        // empty list leaves the call with no effect. Every item's key must be non-null, because
        // each test calls getKey().equals(...). Keys are matched exactly and are case-sensitive.
        for (int i = 0; i < list.size(); i++) {
            // The flags never change inside the loop, yet the whole if-else chain is evaluated
            // again for each item. For one set of flags every item therefore lands in the same
            // branch, and only the key tests inside that branch differ from item to item. Example:
            // with every flag false, each item enters the first branch, the speed and wechat items
            // are highlighted, and the rest are passed to applyDefaultStyle.
            MainItemBean adTextStyle = list.get(i);
            // Branch order is the rule here. This first branch takes every call with both
            // showShortVideo and showWechat false, whatever the click flags are. The next two
            // groups each cover every click combination for one show flag set alone. So every
            // branch after those groups is reached only when both showShortVideo and showWechat
            // are true.
            if (!showShortVideo && !showWechat) {
                // With neither show flag set, the speed and wechat items form the highlighted
                // pair.
                if (adTextStyle.getKey().equals("item_speed_memory_key")) {//快速加速
                    // A highlight sets only the color and, where listed, the icon, never the
                    // typeface. A highlighted item therefore keeps the typeface from any earlier
                    // default styling.
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                    // The color is already set before this package test, so the speed item turns
                    // red even when the package type matches neither constant. Only the icon
                    // depends on the package type.
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_speed_small);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_speed_small);
                    }
                } else if (adTextStyle.getKey().equals("item_wechat_key")) {//微信清理
                    // For the wechat item the icon is chosen first and the color is set
                    // afterwards. With a package type matching neither constant no icon call
                    // happens, but the color line below still runs.
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_wechat_garbage_icon);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_wechat_garbage_icon);
                    }
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    // Items whose key applyDefaultStyle does not list are left exactly as they
                    // were. That includes any key not matched anywhere in this method.
                    applyDefaultStyle(adTextStyle);
                }
            } else if (!showShortVideo && showWechat && !clickSdqlClean) {
                // Reached when showWechat is the only show flag set and clickSdqlClean is false.
                // scanOver and the later click flags are not tested. Example: showWechat true and
                // every other flag false highlights the speed and short video items. The wechat
                // item goes to applyDefaultStyle, which does not handle its key, so it keeps its
                // current look.
                if (adTextStyle.getKey().equals("item_speed_memory_key")) {//快速加速
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_speed_small);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_speed_small);
                    }
                } else if (adTextStyle.getKey().equals("item_shortvideo_key")) {//视频清理
                    // The short video icon is the drawable of the current package family. As with
                    // the speed item, any other package type leaves the icon untouched while the
                    // color below is still applied.
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_short_video_icon_default);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_short_video_icon_default);
                    }
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (!showShortVideo && showWechat && clickSdqlClean && !scanOver) {
                // Case: showWechat only, clickSdqlClean true, scanOver false. Deep clean replaces
                // short video as the second highlight. The short video item now falls to the else
                // branch, and applyDefaultStyle resets it to the default typeface and the gray
                // color.
                if (adTextStyle.getKey().equals("item_speed_memory_key")) {//快速加速
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_speed_small);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_speed_small);
                    }
                } else if (adTextStyle.getKey().equals("item_sdql_clean_key")) {//深度清理
                    // The deep clean, QQ, stuck, dust and apk items use one icon for every package
                    // type. Unlike the speed, wechat and short video items, they always get an
                    // icon when highlighted.
                    adTextStyle.setIcon(R.drawable.clean_sqql_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (!showShortVideo && showWechat && clickSdqlClean && scanOver && !clickQqClean) {
                // Case: showWechat only, with clickSdqlClean and scanOver both true and
                // clickQqClean false. QQ becomes the second highlight, and deep clean is now reset
                // to the gray default by applyDefaultStyle.
                if (adTextStyle.getKey().equals("item_speed_memory_key")) {//快速加速
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_speed_small);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_speed_small);
                    }
                } else if (adTextStyle.getKey().equals("item_qq_key")) {//QQ清理
                    adTextStyle.setIcon(R.drawable.clean_qq_garbage_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (!showShortVideo && showWechat && clickSdqlClean && scanOver && clickQqClean && !clickStuckOptimize) {
                // Case: showWechat only, with clickSdqlClean, scanOver and clickQqClean true and
                // clickStuckOptimize false. The stuck item is highlighted, while the QQ item drops
                // to the gray default.
                if (adTextStyle.getKey().equals("item_speed_memory_key")) {//快速加速
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_speed_small);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_speed_small);
                    }
                } else if (adTextStyle.getKey().equals("item_stuck_optimize_key")) {//卡顿优化
                    adTextStyle.setIcon(R.drawable.clean_stuck_optimize_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (!showShortVideo && showWechat && clickSdqlClean && scanOver && clickQqClean && clickStuckOptimize && !clickDustClean) {
                // Case: showWechat only, every flag from clickSdqlClean through clickStuckOptimize
                // true, clickDustClean false. The dust item is highlighted, and the stuck item
                // goes to applyDefaultStyle, which does not handle its key.
                if (adTextStyle.getKey().equals("item_speed_memory_key")) {//快速加速
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_speed_small);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_speed_small);
                    }
                } else if (adTextStyle.getKey().equals("item_dust_clean_key")) {//手机灰尘
                    adTextStyle.setIcon(R.drawable.clean_sjcc_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (!showShortVideo && showWechat && clickSdqlClean && scanOver && clickQqClean && clickStuckOptimize && clickDustClean && !clickApkManager) {
                // Case: showWechat only, all flags through clickDustClean true, clickApkManager
                // false. The apk item is highlighted; the next branch takes over once
                // clickApkManager is also true.
                if (adTextStyle.getKey().equals("item_speed_memory_key")) {//快速加速
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_speed_small);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_speed_small);
                    }
                } else if (adTextStyle.getKey().equals("item_apkmanager_key")) {//安装包管理
                    adTextStyle.setIcon(R.drawable.clean_download_manager_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (!showShortVideo && showWechat && clickSdqlClean && scanOver && clickQqClean && clickStuckOptimize && clickDustClean && clickApkManager) {
                // Case: showWechat only, with scanOver and every click flag true. Only the speed
                // item is highlighted here, and the short video, deep clean, QQ and apk items are
                // all reset to the gray default.
                if (adTextStyle.getKey().equals("item_speed_memory_key")) {//快速加速
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_speed_small);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_speed_small);
                    }
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (showShortVideo && !showWechat && !clickSdqlClean) {
                // Case: showShortVideo is the only show flag and clickSdqlClean is false. This
                // group follows the same flag order as the showWechat group, except that the
                // wechat item is the fixed highlight instead of the speed item. The speed item
                // goes to applyDefaultStyle, which ignores its key, so it keeps whatever color and
                // icon it already had.
                if (adTextStyle.getKey().equals("item_wechat_key")) {//微信清理
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_wechat_garbage_icon);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_wechat_garbage_icon);
                    }
                } else if (adTextStyle.getKey().equals("item_shortvideo_key")) {//视频清理
                    // In this group the short video item is highlighted only while clickSdqlClean
                    // is false. Every later branch of the group sends it to the gray default.
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_short_video_icon_default);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_short_video_icon_default);
                    }
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (showShortVideo && !showWechat && clickSdqlClean && !scanOver) {
                // Case: showShortVideo only, clickSdqlClean true, scanOver false. Wechat stays
                // highlighted and deep clean joins it, while short video now takes the gray
                // default.
                if (adTextStyle.getKey().equals("item_wechat_key")) {//微信清理
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_wechat_garbage_icon);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_wechat_garbage_icon);
                    }
                } else if (adTextStyle.getKey().equals("item_sdql_clean_key")) {//深度清理
                    adTextStyle.setIcon(R.drawable.clean_sqql_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (showShortVideo && !showWechat && clickSdqlClean && scanOver && !clickQqClean) {
                // Case: showShortVideo only, clickSdqlClean and scanOver true, clickQqClean false.
                // QQ is the second highlight, and deep clean takes the gray default.
                if (adTextStyle.getKey().equals("item_wechat_key")) {//微信清理
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_wechat_garbage_icon);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_wechat_garbage_icon);
                    }
                } else if (adTextStyle.getKey().equals("item_qq_key")) {//QQ清理
                    adTextStyle.setIcon(R.drawable.clean_qq_garbage_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (showShortVideo && !showWechat && clickSdqlClean && scanOver && clickQqClean && !clickStuckOptimize) {
                // Case: showShortVideo only, flags through clickQqClean true and
                // clickStuckOptimize false. The stuck item is the second highlight, and QQ takes
                // the gray default.
                if (adTextStyle.getKey().equals("item_wechat_key")) {//微信清理
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_wechat_garbage_icon);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_wechat_garbage_icon);
                    }
                } else if (adTextStyle.getKey().equals("item_stuck_optimize_key")) {//卡顿优化
                    adTextStyle.setIcon(R.drawable.clean_stuck_optimize_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (showShortVideo && !showWechat && clickSdqlClean && scanOver && clickQqClean && clickStuckOptimize && !clickDustClean) {
                // Case: showShortVideo only, flags through clickStuckOptimize true and
                // clickDustClean false. The dust item is the second highlight.
                if (adTextStyle.getKey().equals("item_wechat_key")) {//微信清理
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_wechat_garbage_icon);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_wechat_garbage_icon);
                    }
                } else if (adTextStyle.getKey().equals("item_dust_clean_key")) {//手机灰尘
                    adTextStyle.setIcon(R.drawable.clean_sjcc_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (showShortVideo && !showWechat && clickSdqlClean && scanOver && clickQqClean && clickStuckOptimize && clickDustClean && !clickApkManager) {
                // Case: showShortVideo only, flags through clickDustClean true and clickApkManager
                // false. The apk item is the second highlight, and the dust item goes to
                // applyDefaultStyle, which leaves it as it was.
                if (adTextStyle.getKey().equals("item_wechat_key")) {//微信清理
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_wechat_garbage_icon);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_wechat_garbage_icon);
                    }
                } else if (adTextStyle.getKey().equals("item_apkmanager_key")) {//安装包管理
                    adTextStyle.setIcon(R.drawable.clean_download_manager_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (showShortVideo && !showWechat && clickSdqlClean && scanOver && clickQqClean && clickStuckOptimize && clickDustClean && clickApkManager) {
                // Case: showShortVideo only, with scanOver and every click flag true. Only wechat
                // is highlighted, and the short video, deep clean, QQ and apk items are all reset
                // to the gray default.
                if (adTextStyle.getKey().equals("item_wechat_key")) {//微信清理
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_wechat_garbage_icon);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_wechat_garbage_icon);
                    }
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (!clickSdqlClean && !scanOver) {
                // From here on both showShortVideo and showWechat are true, and the speed and
                // wechat items are never highlighted. Both go to applyDefaultStyle, which leaves
                // them unchanged. While clickSdqlClean is false, short video is the fixed
                // highlight. The second highlight follows the first false flag in the order
                // scanOver, clickQqClean, clickStuckOptimize, clickDustClean, clickApkManager,
                // which pick deep clean, QQ, stuck, dust and apk.
                if (adTextStyle.getKey().equals("item_shortvideo_key")) {//视频清理
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_short_video_icon_default);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_short_video_icon_default);
                    }
                } else if (adTextStyle.getKey().equals("item_sdql_clean_key")) {//深度清理
                    adTextStyle.setIcon(R.drawable.clean_sqql_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (!clickSdqlClean && scanOver && !clickQqClean) {
                // Example: showShortVideo, showWechat and scanOver true, every click flag false.
                // scanOver is true, so the first false flag is clickQqClean. Short video and QQ
                // turn red, deep clean and apk get the gray default, and speed and wechat keep
                // their current look.
                if (adTextStyle.getKey().equals("item_shortvideo_key")) {//视频清理
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_short_video_icon_default);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_short_video_icon_default);
                    }
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else if (adTextStyle.getKey().equals("item_qq_key")) {//QQ清理
                    adTextStyle.setIcon(R.drawable.clean_qq_garbage_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (!clickSdqlClean && scanOver && clickQqClean && !clickStuckOptimize) {
                // Case: both show flags, scanOver and clickQqClean true, clickSdqlClean and
                // clickStuckOptimize false. Short video and stuck are highlighted, and QQ drops to
                // the gray default.
                if (adTextStyle.getKey().equals("item_shortvideo_key")) {//视频清理
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_short_video_icon_default);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_short_video_icon_default);
                    }
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else if (adTextStyle.getKey().equals("item_stuck_optimize_key")) {//卡顿优化
                    adTextStyle.setIcon(R.drawable.clean_stuck_optimize_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (!clickSdqlClean && scanOver && clickQqClean && clickStuckOptimize && !clickDustClean) {
                // Case: like the previous branch but with clickStuckOptimize also true and
                // clickDustClean false. The dust item takes the second highlight.
                if (adTextStyle.getKey().equals("item_shortvideo_key")) {//视频清理
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_short_video_icon_default);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_short_video_icon_default);
                    }
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else if (adTextStyle.getKey().equals("item_dust_clean_key")) {//手机灰尘
                    adTextStyle.setIcon(R.drawable.clean_sjcc_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (!clickSdqlClean && scanOver && clickQqClean && clickStuckOptimize && clickDustClean && !clickApkManager) {
                // Case: both show flags and every flag from scanOver to clickDustClean true, with
                // clickSdqlClean and clickApkManager false. Short video and apk are highlighted.
                if (adTextStyle.getKey().equals("item_shortvideo_key")) {//视频清理
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_short_video_icon_default);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_short_video_icon_default);
                    }
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else if (adTextStyle.getKey().equals("item_apkmanager_key")) {//安装包管理
                    adTextStyle.setIcon(R.drawable.clean_download_manager_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (!clickSdqlClean && scanOver && clickQqClean && clickStuckOptimize && clickDustClean && clickApkManager) {
                // Case: clickSdqlClean false and every other flag true. Short video is the only
                // highlight, so it stays red while deep clean, QQ and apk are reset to gray.
                if (adTextStyle.getKey().equals("item_shortvideo_key")) {//视频清理
                    if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                        adTextStyle.setIcon(R.drawable.new_clean_short_video_icon_default);
                    } else if (currentPackageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                        adTextStyle.setIcon(R.drawable.phone_master_short_video_icon_default);
                    }
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (clickSdqlClean && !scanOver && !clickQqClean) {
                // With both show flags and clickSdqlClean true, no item is fixed. The two
                // highlights are the first two false flags in the order scanOver, clickQqClean,
                // clickStuckOptimize, clickDustClean, clickApkManager, mapped to deep clean, QQ,
                // stuck, dust and apk as above. Here scanOver and clickQqClean are both false, so
                // deep clean and QQ are highlighted, and short video now drops to the gray
                // default.
                if (adTextStyle.getKey().equals("item_sdql_clean_key")) {//深度清理
                    adTextStyle.setIcon(R.drawable.clean_sqql_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else if (adTextStyle.getKey().equals("item_qq_key")) {//QQ清理
                    adTextStyle.setIcon(R.drawable.clean_qq_garbage_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (clickSdqlClean && !scanOver && clickQqClean && !clickStuckOptimize) {
                // Case: scanOver false, clickQqClean true, clickStuckOptimize false. The first two
                // false flags are scanOver and clickStuckOptimize, which give deep clean and
                // stuck.
                if (adTextStyle.getKey().equals("item_sdql_clean_key")) {//深度清理
                    adTextStyle.setIcon(R.drawable.clean_sqql_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else if (adTextStyle.getKey().equals("item_stuck_optimize_key")) {//卡顿优化
                    adTextStyle.setIcon(R.drawable.clean_stuck_optimize_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (clickSdqlClean && !scanOver && clickQqClean && clickStuckOptimize && !clickDustClean) {
                // Case: scanOver false, and clickDustClean is the next false flag. Deep clean and
                // dust are highlighted.
                if (adTextStyle.getKey().equals("item_sdql_clean_key")) {//深度清理
                    adTextStyle.setIcon(R.drawable.clean_sqql_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else if (adTextStyle.getKey().equals("item_dust_clean_key")) {//手机灰尘
                    adTextStyle.setIcon(R.drawable.clean_sjcc_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (clickSdqlClean && !scanOver && clickQqClean && clickStuckOptimize && clickDustClean && !clickApkManager) {
                // Case: scanOver false, and clickApkManager is the next false flag. Deep clean and
                // apk are highlighted.
                if (adTextStyle.getKey().equals("item_sdql_clean_key")) {//深度清理
                    adTextStyle.setIcon(R.drawable.clean_sqql_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else if (adTextStyle.getKey().equals("item_apkmanager_key")) {//安装包管理
                    adTextStyle.setIcon(R.drawable.clean_download_manager_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (clickSdqlClean && !scanOver && clickQqClean && clickStuckOptimize && clickDustClean && clickApkManager) {
                // Case: scanOver is the only false flag among the five. Deep clean is the sole
                // highlight, and short video, QQ and apk take the gray default.
                if (adTextStyle.getKey().equals("item_sdql_clean_key")) {//深度清理
                    adTextStyle.setIcon(R.drawable.clean_sqql_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (clickSdqlClean && scanOver && !clickQqClean && !clickStuckOptimize) {
                // Once scanOver is true, deep clean is no longer highlighted in this group and is
                // reset to gray. Case: clickQqClean and clickStuckOptimize both false, which gives
                // QQ and stuck.
                if (adTextStyle.getKey().equals("item_qq_key")) {//QQ清理
                    adTextStyle.setIcon(R.drawable.clean_qq_garbage_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else if (adTextStyle.getKey().equals("item_stuck_optimize_key")) {//卡顿优化
                    adTextStyle.setIcon(R.drawable.clean_stuck_optimize_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (clickSdqlClean && scanOver && !clickQqClean && clickStuckOptimize && !clickDustClean) {
                // Case: clickQqClean false, clickStuckOptimize true, clickDustClean false. QQ and
                // dust are highlighted.
                if (adTextStyle.getKey().equals("item_qq_key")) {//QQ清理
                    adTextStyle.setIcon(R.drawable.clean_qq_garbage_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else if (adTextStyle.getKey().equals("item_dust_clean_key")) {//手机灰尘
                    adTextStyle.setIcon(R.drawable.clean_sjcc_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (clickSdqlClean && scanOver && !clickQqClean && clickStuckOptimize && clickDustClean && !clickApkManager) {
                // Case: clickQqClean and clickApkManager are the only false flags after scanOver.
                // QQ and apk are highlighted.
                if (adTextStyle.getKey().equals("item_qq_key")) {//QQ清理
                    adTextStyle.setIcon(R.drawable.clean_qq_garbage_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else if (adTextStyle.getKey().equals("item_apkmanager_key")) {//安装包管理
                    adTextStyle.setIcon(R.drawable.clean_download_manager_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (clickSdqlClean && scanOver && !clickQqClean && clickStuckOptimize && clickDustClean && clickApkManager) {
                // Case: clickQqClean is the only false flag after scanOver. QQ alone is
                // highlighted, and short video, deep clean and apk take the gray default.
                if (adTextStyle.getKey().equals("item_qq_key")) {//QQ清理
                    adTextStyle.setIcon(R.drawable.clean_qq_garbage_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (clickSdqlClean && scanOver && clickQqClean && !clickStuckOptimize && !clickDustClean) {
                // Case: clickQqClean true, clickStuckOptimize and clickDustClean false. Stuck and
                // dust are highlighted, and QQ drops to gray.
                if (adTextStyle.getKey().equals("item_stuck_optimize_key")) {//卡顿优化
                    adTextStyle.setIcon(R.drawable.clean_stuck_optimize_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else if (adTextStyle.getKey().equals("item_dust_clean_key")) {//手机灰尘
                    adTextStyle.setIcon(R.drawable.clean_sjcc_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (clickSdqlClean && scanOver && clickQqClean && !clickStuckOptimize && clickDustClean && !clickApkManager) {
                // Case: clickStuckOptimize and clickApkManager false, clickDustClean true. Stuck
                // and apk are highlighted.
                if (adTextStyle.getKey().equals("item_stuck_optimize_key")) {//卡顿优化
                    adTextStyle.setIcon(R.drawable.clean_stuck_optimize_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else if (adTextStyle.getKey().equals("item_apkmanager_key")) {//安装包管理
                    adTextStyle.setIcon(R.drawable.clean_download_manager_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (clickSdqlClean && scanOver && clickQqClean && !clickStuckOptimize && clickDustClean && clickApkManager) {
                // Case: clickStuckOptimize is the only false flag after scanOver. Stuck alone is
                // highlighted, while short video, deep clean, QQ and apk are reset to gray.
                if (adTextStyle.getKey().equals("item_stuck_optimize_key")) {//卡顿优化
                    adTextStyle.setIcon(R.drawable.clean_stuck_optimize_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (clickSdqlClean && scanOver && clickQqClean && clickStuckOptimize && !clickDustClean && !clickApkManager) {
                // Case: clickDustClean and clickApkManager are the only false flags. Dust and apk
                // are highlighted.
                if (adTextStyle.getKey().equals("item_dust_clean_key")) {//手机灰尘
                    adTextStyle.setIcon(R.drawable.clean_sjcc_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else if (adTextStyle.getKey().equals("item_apkmanager_key")) {//安装包管理
                    adTextStyle.setIcon(R.drawable.clean_download_manager_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else if (clickSdqlClean && scanOver && clickQqClean && clickStuckOptimize && !clickDustClean && clickApkManager) {
                // Case: clickDustClean is the only false flag. Dust alone is highlighted, and
                // short video, deep clean, QQ and apk are reset to gray. Example: every flag true
                // except clickDustClean ends here.
                if (adTextStyle.getKey().equals("item_dust_clean_key")) {//手机灰尘
                    adTextStyle.setIcon(R.drawable.clean_sjcc_icon);
                    adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_F23F14));
                } else {
                    applyDefaultStyle(adTextStyle);
                }
            } else {
                // Reached only when showShortVideo, showWechat, clickSdqlClean, scanOver,
                // clickQqClean, clickStuckOptimize and clickDustClean are all true.
                // clickApkManager is not tested on this path, so both of its values end here. No
                // item is highlighted, and every key that applyDefaultStyle handles is given its
                // default style.
                applyDefaultStyle(adTextStyle);
            }
        }
    }

    /**
     * Gives the short video, deep clean, QQ and apk items Typeface.DEFAULT and the default color.
     * Every other key, including the speed, stuck and dust items, is left unchanged. Those items
     * therefore keep the color and icon from an earlier call until a highlight branch sets them
     * again. Each stored size defaults to 0 when nothing has been saved under its key.
     */
    private static void applyDefaultStyle(MainItemBean adTextStyle) {
        // Keys are tested one after another with exact, case-sensitive equals, and at most one
        // branch runs per item. A null key throws at this first comparison, just as it would in
        // applyItemStyles.
        if (adTextStyle.getKey().equals("item_shortvideo_key")) {//视频清理
            // The short video size is read from CleanPrefs each time this item is default-styled,
            // once per matching item per call.
            if (CleanPrefs.getInstance().getLong("clean_video_total_size", 0) > 0) {
                // This method is the only place in this class that sets a typeface;
                // applyItemStyles never touches it.
                adTextStyle.setTypeface(Typeface.DEFAULT);
                // public_color_999999 is the gray used for every default-styled key here, unlike
                // the public_color_F23F14 set by the highlight branches.
                adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_999999));
            } else {
                adTextStyle.setTypeface(Typeface.DEFAULT);
                adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_999999));
            }
        } else if (adTextStyle.getKey().equals("item_sdql_clean_key")) {//深度清理
            // Unlike the other keys, the deep clean size is read through PrefsUtil rather than
            // CleanPrefs.
            if (PrefsUtil.getInstance().getLong("deep_clean_total_size", 0)>0) {
                adTextStyle.setTypeface(Typeface.DEFAULT);
                adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_999999));
            } else {
                adTextStyle.setTypeface(Typeface.DEFAULT);
                adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_999999));
            }
        } else if (adTextStyle.getKey().equals("item_qq_key")) {//QQ清理
            if (CleanPrefs.getInstance().getLong("clean_qq_total_size", 0) > 0) {
                adTextStyle.setTypeface(Typeface.DEFAULT);
                adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_999999));
            } else {
                adTextStyle.setTypeface(Typeface.DEFAULT);
                adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_999999));
            }
        } else if (adTextStyle.getKey().equals("item_apkmanager_key")) {//安装包管理
            if (CleanPrefs.getInstance().getLong("clean_garbage_apk_size_disk", 0) > 0) {
                adTextStyle.setTypeface(Typeface.DEFAULT);
                adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_999999));
            } else {
                adTextStyle.setTypeface(Typeface.DEFAULT);
                adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_999999));
            }
        } else if (adTextStyle.getKey().equals("clean_wx_total_size")) {//微信清理
            if (CleanPrefs.getInstance().getLong("clean_garbage_apk_size_disk", 0) > 0) {
                adTextStyle.setTypeface(Typeface.DEFAULT);
                adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_999999));
            } else {
                adTextStyle.setTypeface(Typeface.DEFAULT);
                adTextStyle.setTextColor(CommonApplication.getContext().getResources().getColor(R.color.public_color_999999));
            }
        }
    }
}
