/*
 * Builds display cards for a fixed set of other apps from their package names, using an Android
 * context taken from the CommonApplication singleton. A caller can split an ampersand-joined
 * string into names with splitPackageList, pick the first name that is not installed on the device
 * with firstUninstalledPackage, and turn one name into an AdStyleInfo with loadAppInfo or several
 * names into a list with loadAppInfoList. Both loaders hold the same hard-coded table of texts,
 * drawables and animation file names, keyed by exact package name. Each loader picks the tag text
 * by asking AppUtils whether that package is installed, stores the result in a field and then
 * hands it to an optional callback on the calling thread. An unknown name gets the
 * com.mgmoblie.clean card in loadAppInfo, but in loadAppInfoList it gets no tag, and untagged
 * entries are dropped there along with the host's own package.
 */
package com.seldeno.adlibrary.utils;

import android.text.TextUtils;

import com.seldeno.adlibrary.R;
import com.seldeno.adlibrary.bean.AdStyleInfo;
import com.seldeno.adlibrary.callback.AdBeanCallback;
import com.seldeno.adlibrary.callback.AdBeanListCallback;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Describe 处理推荐应用商城信息
 */
public class AppRecommendHelper {

    /**
     * Holds the last object built by loadAppInfo. It is assigned before the callback runs, so a
     * callback that reads it sees the new value.
     */
    private AdStyleInfo currentInfo;
    /**
     * Replaced with a new list on every loadAppInfoList call. The callback receives this same list
     * object, not a copy of it.
     */
    private List<AdStyleInfo> infoList;

    /**
     * 获取拼接应用串
     */
    public ArrayList<String> splitPackageList(String spliceStr) {
        // Keeps the order the names appear in the joined string. Duplicates are kept as separate
        // entries.
        ArrayList<String> infoList = new ArrayList<>();
        // String.split drops trailing empty pieces but keeps inner ones. For example, "a&b&" gives
        // [a, b], "a&&b" gives [a, "", b], and "" gives [""]. A null argument throws.
        String[] arrayPackage = spliceStr.split("&");
        // The separator "&" has no special meaning in a regular expression, so split treats it
        // literally. Each piece is then copied as it is: nothing is trimmed or changed in case. So
        // " com.a" with a leading space stays distinct from "com.a", and it later fails the exact
        // equals checks in both loaders.
        for (String pg : arrayPackage) {
            infoList.add(pg);
        }
        // A new list is built on every call, so the caller may change it freely without affecting
        // the helper. The local name infoList shadows the field of the same name, and this method
        // never touches that field.
        return infoList;
    }

    /**
     * 获取第一个未安装的应用包名，全部已安装时返回第一个包名
     */
    public String firstUninstalledPackage(ArrayList<String> packageNames) {
        // An empty list returns "" straight away, so the later get(0) is never reached with no
        // elements.
        if (packageNames != null && packageNames.size() <= 0) {
            // The empty string matches none of the package branches. Passed to loadAppInfo, it
            // lands in the final else and yields the com.mgmoblie.clean card. Passed to
            // loadAppInfoList, it gets no tag.
            return "";
        }
        // The loop removes entries while it walks, so it works on a copy. The caller's list is
        // never changed by this method.
        ArrayList<String> cloneList = new ArrayList<>();
        // A null list passes the guard above, because that check returns early only for a non-null
        // empty list. It then reaches addAll, which throws NullPointerException for a null
        // collection, so callers must pass a real list.
        cloneList.addAll(packageNames);
        // An explicit Iterator is used because it.remove() is the supported way to delete entries
        // during a walk. Calling cloneList.remove inside a for-each loop would make the next step
        // throw ConcurrentModificationException.
        for (Iterator<String> it = cloneList.iterator(); it.hasNext(); ) {
            String value = it.next();
            // The host app's own package is skipped, so it is never returned as the first
            // uninstalled app. It is always installed anyway, so it would never be picked here.
            if (CommonApplication.getInstance().getPackageName().equals(value)) {
                it.remove();
                // continue skips the install check for the host entry, so AppUtils is never asked
                // about the host's own package in this loop. The host name comes from the
                // singleton on every pass and is compared exactly, including case and spaces.
                continue;
            }
            // The first entry that is not installed wins, so earlier positions in the list have
            // priority. For example, with [x, y] where only x is installed, the result is y.
            if (!AppUtils.isAppInstalled(CommonApplication.getInstance(), value)) {
                // The name is returned exactly as it appeared in the list, so spaces or empty
                // pieces left by splitPackageList come back unchanged. An empty-string entry
                // reaches the install check like any other name.
                return value;
            } else {
                // Installed entries are dropped from the copy. After the loop the copy is not read
                // again, so only the early return above matters.
                it.remove();
            }
        }
        // This fallback runs when every entry is installed or is the host package. It returns the
        // first element of the original list, which can be the host's own package name. For
        // example, with [host, z] and z installed, the result is host.
        if (packageNames != null && packageNames.size() > 0) {
            // By this point the list has at least one element: an empty list returned earlier and
            // a null one threw at addAll. For example, with [a, b] where both are installed, the
            // loop empties the copy and the result is a.
            return packageNames.get(0);
        } else {
            return "";
        }
    }

    /**
     * 加载单个应用信息
     */
    public void loadAppInfo(String packageName, AdBeanCallback callback) {
        // Builds one display object for a single package. Every branch, including the final else,
        // sets a non-empty tag. So unlike loadAppInfoList, this method never leaves the tag empty.
        AdStyleInfo styleInfo = new AdStyleInfo();
        // The title carries the package name. loadAppInfoList later compares this title with the
        // host package name, and the else branch below overwrites it.
        styleInfo.setTitle(packageName);
        // Each branch tests exact, case-sensitive equality with the literal on the left, so a null
        // packageName matches nothing and goes to the final else instead of throwing here. Each
        // literal appears once, so at most one named branch runs for a given name.
        if ("com.dranemex.picmaster".equals(packageName)) {
            // Every drawable and install lookup goes through the CommonApplication singleton's
            // context. Each getDrawable call asks Resources for the drawable again rather than
            // reusing one from an earlier card.
            styleInfo.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.pic_app_logo));
            // The tag text depends on install state, so the result reflects the device at the
            // moment of the call. It is not refreshed if the app is installed later.
            if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                // For this package the installed and not-installed texts differ, so the card shows
                // an open prompt when the app is present and a restore prompt otherwise.
                styleInfo.setTag("立即打开");
            } else {
                styleInfo.setTag("立即恢复");
            }
            styleInfo.setDescription("恢复误删图片");
            // The setters named Url, Rating and similar are used here to carry display texts and
            // resource ids, not links or scores. Readers of AdStyleInfo must interpret them the
            // same way.
            styleInfo.setLogoUrl("快速恢复");
            styleInfo.setButtonText("照片恢复");
            styleInfo.setImageUrl("蓝鲸相片大师");
            styleInfo.setLabel("找回重要那一刻");
            // Only the animation file name is stored. Nothing here checks that such a file exists,
            // so a misspelled name is not caught by this method.
            styleInfo.setAnimationFile("mutil_product_animation_pic.json");
            // Passes a color resource id, not a numeric rating.
            styleInfo.setRating(R.color.public_color_protovol_title_color);
            // The banner and close icon use the same two drawables in every branch of both
            // loaders, so changing that shared look means editing each branch.
            styleInfo.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
            styleInfo.setClickUrl("蓝鲸相片大师");
            styleInfo.setDownloadUrl("越早恢复，成功率越高！不要再为误删而感到遗憾，一键找回回忆。");
            styleInfo.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_bg));
            styleInfo.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
        } else if ("com.mgmoblie.clean".equals(packageName)) {
            styleInfo.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.clean_app_logo));
            if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                styleInfo.setTag("立即打开");
            } else {
                styleInfo.setTag("立即清理");
            }
            styleInfo.setDescription("内存不足，及时清理");
            styleInfo.setLogoUrl("快速清理");
            styleInfo.setButtonText("清理");
            styleInfo.setImageUrl("悟空清理大师");
            styleInfo.setLabel("无需会员！深度清理！高效清理！");
            styleInfo.setAnimationFile("mutil_product_animation_clean.json");
            styleInfo.setRating(R.color.public_color_protovol_title_color);
            styleInfo.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
            styleInfo.setClickUrl("悟空清理大师");
            styleInfo.setDownloadUrl("手机内存不足、卡顿、发烫、耗电快?\n教你一招，一键清理");
            styleInfo.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_clean_bg));
            styleInfo.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
        } else if ("com.nextmg.mymv".equals(packageName)) {
            styleInfo.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.mymv_app_logo));
            // Both outcomes set the same tag, so for this package the install state does not
            // change what is shown.
            if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                styleInfo.setTag("立即体验");
            } else {
                styleInfo.setTag("立即体验");
            }
            styleInfo.setDescription("快速制作，简单上手");
            styleInfo.setLogoUrl("立即体验");
            styleInfo.setButtonText("剪辑");
            styleInfo.setImageUrl("蓝鲸视频剪辑");
            styleInfo.setLabel("轻而易剪");
            styleInfo.setAnimationFile("mutil_product_animation_mymv.json");
            styleInfo.setRating(R.color.public_color_protovol_title_color);
            styleInfo.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
            styleInfo.setClickUrl("蓝鲸视频剪辑");
            styleInfo.setDownloadUrl("一键操作，即刻去除水印logo，画面清晰有料!");
            styleInfo.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_mymv_bg));
            styleInfo.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
        } else if ("com.dranemex.constellation".equals(packageName)) {
            styleInfo.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.star_app_logo));
            if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                styleInfo.setTag("立即打开");
            } else {
                styleInfo.setTag("立即查看");
            }
            styleInfo.setDescription("来测一测，你另一半是什么星座");
            styleInfo.setLogoUrl("快试试看");
            styleInfo.setButtonText("星座");
            styleInfo.setImageUrl("来来星座");
            styleInfo.setLabel("看来看看你的那个ta是什么星座！");
            // The constellation card reuses the com.mgmoblie.clean animation file and the generic
            // frame_self_insert_bg default icon, and it does so in both loaders.
            styleInfo.setAnimationFile("mutil_product_animation_clean.json");
            styleInfo.setRating(R.color.public_color_protovol_title_color);
            styleInfo.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
            styleInfo.setClickUrl("来来星座");
            styleInfo.setDownloadUrl("看来看看你的那个ta是什么星座！");
            styleInfo.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_bg));
            styleInfo.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
        } else if ("com.mgmobile.wifi".equals(packageName)) {
            // The log line is emitted every time this package is built, and says nothing about
            // install state.
            Timber.tag("qj123").d("SelfAdConfig  initConfig 应用为wifi免费助手  : ");
            styleInfo.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.wifi_app_logo));
            if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                styleInfo.setTag("立即打开");
            } else {
                styleInfo.setTag("立即加速");
            }
            styleInfo.setDescription("发现手机网络不稳定");
            styleInfo.setLogoUrl("立即加速");
            styleInfo.setButtonText("WiFi");
            styleInfo.setImageUrl("WiFi免费助手");
            styleInfo.setLabel("一键优化 畅游网络");
            styleInfo.setAnimationFile("mutil_product_animation_wifi.json");
            styleInfo.setRating(R.color.public_color_protovol_title_color);
            styleInfo.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
            styleInfo.setClickUrl("WiFi免费助手");
            styleInfo.setDownloadUrl("手机WiFi经常卡？教你一招，提升WiFi速度，告别网络卡顿");
            styleInfo.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_wifi_bg));
            styleInfo.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
        } else if ("com.dranemex.picmonkey".equals(packageName)) {
            styleInfo.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.picmonkey_app_logo));
            if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                styleInfo.setTag("立即打开");
            } else {
                styleInfo.setTag("立即恢复");
            }
            styleInfo.setDescription("恢复误删图片");
            styleInfo.setLogoUrl("快速恢复");
            styleInfo.setButtonText("照片恢复");
            styleInfo.setImageUrl("悟空相片恢复");
            styleInfo.setLabel("找回重要那一刻");
            styleInfo.setAnimationFile("mutil_product_animation_pic.json");
            styleInfo.setRating(R.color.public_color_protovol_title_color);
            styleInfo.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
            styleInfo.setClickUrl("悟空相片恢复");
            styleInfo.setDownloadUrl("越早恢复，成功率越高！不要再为误删而感到遗憾，一键找回回忆。");
            styleInfo.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_bg));
            styleInfo.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
        } else if ("com.mgf.healthy".equals(packageName)) {
            styleInfo.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.healthy_app_logo));
            if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                styleInfo.setTag("立即打开");
            } else {
                styleInfo.setTag("立即打卡");
            }
            // Here the not-installed tag and the LogoUrl text are the same string, while an
            // installed app shows the shared open text.
            styleInfo.setDescription("再不打卡步数就清零了");
            styleInfo.setLogoUrl("立即打卡");
            styleInfo.setButtonText("计步");
            styleInfo.setImageUrl("橙子健康计步");
            styleInfo.setLabel("每天打卡保持健康");
            styleInfo.setAnimationFile("mutil_product_animation_healthy.json");
            styleInfo.setRating(R.color.public_color_protovol_title_color);
            styleInfo.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
            styleInfo.setClickUrl("橙子健康计步");
            styleInfo.setDownloadUrl("最后再提醒一次，再不打卡今天的步数记录就清零了！");
            styleInfo.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_healthy_bg));
            styleInfo.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
        } else if ("com.nextmg.lockapp".equals(packageName)) {
            styleInfo.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.lock_app_logo));
            if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                styleInfo.setTag("立即打开");
            } else {
                styleInfo.setTag("立即加密");
            }
            styleInfo.setDescription("自拍的视频照片隐藏保护");
            styleInfo.setLogoUrl("立即加密");
            styleInfo.setButtonText("加密");
            styleInfo.setImageUrl("应用锁加密");
            styleInfo.setLabel("守护你的秘密世界");
            styleInfo.setAnimationFile("mutil_product_animation_lock.json");
            styleInfo.setRating(R.color.public_color_protovol_title_color);
            styleInfo.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
            styleInfo.setClickUrl("应用锁加密");
            styleInfo.setDownloadUrl("害怕手机被偷看？用TA一键锁定应用，保护您的隐私安全");
            styleInfo.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_lock_bg));
            styleInfo.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
        } else if ("com.dorlavia.filescan".equals(packageName)) {
            styleInfo.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.lemon_scan_app_logo));
            if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                // For both scanner packages the installed tag is a scan prompt rather than the
                // open text most other branches use, so an installed scanner still shows its
                // action text.
                styleInfo.setTag("立即扫描");
            } else {
                styleInfo.setTag("立即体验");
            }
            styleInfo.setDescription("工作学习,快人一步");
            styleInfo.setLogoUrl("立即扫描");
            styleInfo.setButtonText("扫描");
            styleInfo.setImageUrl("柠檬文档扫描");
            styleInfo.setLabel("工作学习,快人一步");
            styleInfo.setAnimationFile("mutil_product_animation_lemonscan.json");
            styleInfo.setRating(R.color.public_color_protovol_title_color);
            styleInfo.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
            styleInfo.setClickUrl("柠檬文档扫描");
            styleInfo.setDownloadUrl("手机一拍,手写字秒变电子档,操作简单,太方便了!");
            styleInfo.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_lemonscan_bg));
            styleInfo.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
        } else if ("com.mgf.scanmaste".equals(packageName)) {
            styleInfo.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.mg_scan_app_logo));
            if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                styleInfo.setTag("立即扫描");
            } else {
                styleInfo.setTag("立即体验");
            }
            styleInfo.setDescription("工作学习,快人一步");
            styleInfo.setLogoUrl("立即扫描");
            styleInfo.setButtonText("扫描");
            styleInfo.setImageUrl("蓝鲸扫描王");
            styleInfo.setLabel("工作学习,快人一步");
            styleInfo.setAnimationFile("mutil_product_animation_lemonscan.json");
            styleInfo.setRating(R.color.public_color_protovol_title_color);
            styleInfo.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
            styleInfo.setClickUrl("蓝鲸扫描王");
            styleInfo.setDownloadUrl("手机一拍,手写字秒变电子档,操作简单,太方便了!");
            styleInfo.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_lemonscan_bg));
            styleInfo.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
        } else if ("com.mgmobile.docmanager".equals(packageName)) {
            styleInfo.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.pdf_document_app_logo));
            if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                // The document manager also keeps an action text when installed, a convert prompt,
                // instead of the common open text.
                styleInfo.setTag("立即转换");
            } else {
                styleInfo.setTag("立即使用");
            }
            styleInfo.setDescription("PDF转换器与阅读器");
            // LogoUrl carries a membership-offer line here, whereas the other branches put a short
            // action phrase in it.
            styleInfo.setLogoUrl("获赠7天会员");
            styleInfo.setButtonText("文档转换");
            styleInfo.setImageUrl("PDF文档管家");
            styleInfo.setLabel("PDF转换器与阅读器");
            styleInfo.setAnimationFile("mutil_product_animation_pdf.json");
            styleInfo.setRating(R.color.public_color_protovol_title_color);
            styleInfo.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
            styleInfo.setClickUrl("PDF文档管家");
            styleInfo.setDownloadUrl("一键格式转换,办公格式全都有,操作简单,太方便了!");
            styleInfo.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_pdfdoc_bg));
            styleInfo.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
        } else {
            // Because the title is overwritten, the returned card no longer names the requested
            // package. A caller reading getTitle sees com.mgmoblie.clean for any unknown, empty or
            // null name.
            styleInfo.setTitle("com.mgmoblie.clean");
            styleInfo.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.clean_app_logo));
            // The install check here still uses the requested package name, not the cleaner
            // package put into the title. The tag therefore reflects whether the requested package
            // is installed.
            if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                styleInfo.setTag("立即打开");
            } else {
                styleInfo.setTag("立即清理");
            }
            styleInfo.setDescription("内存不足，及时清理");
            styleInfo.setLogoUrl("快速清理");
            styleInfo.setButtonText("清理");
            styleInfo.setImageUrl("悟空清理大师");
            styleInfo.setLabel("无需会员！深度清理！高效清理！");
            styleInfo.setAnimationFile("mutil_product_animation_clean.json");
            styleInfo.setRating(R.color.public_color_protovol_title_color);
            styleInfo.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
            styleInfo.setClickUrl("悟空清理大师");
            styleInfo.setDownloadUrl("手机内存不足、卡顿、发烫、耗电快?\n教你一招，一键清理");
            styleInfo.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_clean_bg));
            styleInfo.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
        }
        // The field is updated before the callback, even when the callback is null, so the result
        // is kept for later reads either way.
        currentInfo = styleInfo;
        // The callback is optional. With null, the only effect is the update to currentInfo.
        if (callback != null) {
            // The callback runs synchronously on the calling thread before this method returns. If
            // it throws, the exception leaves loadAppInfo with currentInfo already holding the new
            // card.
            callback.onBeanReady(styleInfo);
        }
    }

    /**
     * 加载应用集合信息
     */
    public void loadAppInfoList(ArrayList<String> packageNames, AdBeanListCallback callback) {
        // A fresh list is created on each call, so entries from an earlier call never carry over.
        // A null packageNames throws at size().
        infoList = new ArrayList<>();
        // The input order is kept in the output. Duplicate names each produce their own entry.
        for (int i = 0; i < packageNames.size(); i++) {
            // Each element gets its own new AdStyleInfo, so duplicate names in the input produce
            // separate objects that can be changed independently.
            AdStyleInfo info = new AdStyleInfo();
            String packageName = packageNames.get(i);
            // The title is set before any branch, so it always equals the input name. The filter
            // below relies on that to spot the host package.
            info.setTitle(packageName);
            // This is the same exact-match table as in loadAppInfo, but with no final else. A name
            // that matches no branch keeps only its title, and setTag is never called for it.
            if ("com.dranemex.picmaster".equals(packageName)) {
                // Of the eleven branches, all but com.nextmg.mymv and com.mgmobile.docmanager
                // build the same card as their namesakes in loadAppInfo. Those two differ only in
                // animation file and default icon.
                info.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.pic_app_logo));
                // The install state is read once per entry while building, and decides which tag
                // text is stored.
                if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                    info.setTag("立即打开");
                } else {
                    info.setTag("立即恢复");
                }
                info.setDescription("恢复误删图片");
                info.setLogoUrl("快速恢复");
                info.setButtonText("照片恢复");
                info.setImageUrl("蓝鲸相片大师");
                info.setLabel("找回重要那一刻");
                info.setAnimationFile("mutil_product_animation_pic.json");
                info.setRating(R.color.public_color_protovol_title_color);
                info.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
                info.setClickUrl("蓝鲸相片大师");
                info.setDownloadUrl("越早恢复，成功率越高！不要再为误删而感到遗憾，一键找回回忆。");
                info.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_bg));
                info.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
            } else if ("com.mgmoblie.clean".equals(packageName)) {
                info.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.clean_app_logo));
                if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                    info.setTag("立即打开");
                } else {
                    info.setTag("立即清理");
                }
                info.setDescription("内存不足，及时清理");
                info.setLogoUrl("快速清理");
                info.setButtonText("清理");
                info.setImageUrl("悟空清理大师");
                info.setLabel("无需会员！深度清理！高效清理！");
                info.setAnimationFile("mutil_product_animation_clean.json");
                info.setRating(R.color.public_color_protovol_title_color);
                info.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
                info.setClickUrl("悟空清理大师");
                info.setDownloadUrl("手机内存不足、卡顿、发烫、耗电快?\n教你一招，一键清理");
                info.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_clean_bg));
                info.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
            } else if ("com.nextmg.mymv".equals(packageName)) {
                info.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.mymv_app_logo));
                if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                    // Both outcomes give the same tag here as well.
                    info.setTag("立即体验");
                } else {
                    info.setTag("立即体验");
                }
                info.setDescription("快速制作，简单上手");
                info.setLogoUrl("立即体验");
                info.setButtonText("剪辑");
                info.setImageUrl("蓝鲸视频剪辑");
                info.setLabel("轻而易剪");
                // The resource choices in this method differ from loadAppInfo for some packages,
                // for example the animation file and default icon used here. The two methods must
                // be edited separately to stay in step.
                info.setAnimationFile("mutil_product_animation_clean.json");
                info.setRating(R.color.public_color_protovol_title_color);
                info.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
                info.setClickUrl("蓝鲸视频剪辑");
                info.setDownloadUrl("一键操作，即刻去除水印logo，画面清晰有料!");
                info.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_bg));
                info.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
            } else if ("com.dranemex.constellation".equals(packageName)) {
                info.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.star_app_logo));
                if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                    info.setTag("立即打开");
                } else {
                    info.setTag("立即查看");
                }
                info.setDescription("来测一测，你另一半是什么星座");
                info.setLogoUrl("快试试看");
                info.setButtonText("星座");
                info.setImageUrl("来来星座");
                info.setLabel("看来看看你的那个ta是什么星座！");
                info.setAnimationFile("mutil_product_animation_clean.json");
                info.setRating(R.color.public_color_protovol_title_color);
                info.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
                info.setClickUrl("来来星座");
                info.setDownloadUrl("看来看看你的那个ta是什么星座！");
                info.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_bg));
                info.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
            } else if ("com.mgmobile.wifi".equals(packageName)) {
                // Logged once per occurrence of this package in the input list.
                Timber.tag("qj123").d("SelfAdConfig  initConfig 应用为wifi免费助手  : ");
                info.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.wifi_app_logo));
                if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                    info.setTag("立即打开");
                } else {
                    info.setTag("立即加速");
                }
                info.setDescription("发现手机网络不稳定");
                info.setLogoUrl("立即加速");
                info.setButtonText("WiFi");
                info.setImageUrl("WiFi免费助手");
                info.setLabel("一键优化 畅游网络");
                info.setAnimationFile("mutil_product_animation_wifi.json");
                info.setRating(R.color.public_color_protovol_title_color);
                info.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
                info.setClickUrl("WiFi免费助手");
                info.setDownloadUrl("手机WiFi经常卡？教你一招，提升WiFi速度，告别网络卡顿");
                info.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_wifi_bg));
                info.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
            } else if ("com.dranemex.picmonkey".equals(packageName)) {
                info.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.picmonkey_app_logo));
                if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                    info.setTag("立即打开");
                } else {
                    info.setTag("立即恢复");
                }
                info.setDescription("恢复误删图片");
                info.setLogoUrl("快速恢复");
                info.setButtonText("照片恢复");
                info.setImageUrl("悟空相片恢复");
                info.setLabel("找回重要那一刻");
                info.setAnimationFile("mutil_product_animation_pic.json");
                info.setRating(R.color.public_color_protovol_title_color);
                info.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
                info.setClickUrl("悟空相片恢复");
                info.setDownloadUrl("越早恢复，成功率越高！不要再为误删而感到遗憾，一键找回回忆。");
                info.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_bg));
                info.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
            } else if ("com.mgf.healthy".equals(packageName)) {
                info.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.healthy_app_logo));
                if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                    info.setTag("立即打开");
                } else {
                    info.setTag("立即打卡");
                }
                info.setDescription("再不打卡步数就清零了");
                info.setLogoUrl("立即打卡");
                info.setButtonText("计步");
                info.setImageUrl("橙子健康计步");
                info.setLabel("每天打卡保持健康");
                info.setAnimationFile("mutil_product_animation_healthy.json");
                info.setRating(R.color.public_color_protovol_title_color);
                info.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
                info.setClickUrl("橙子健康计步");
                info.setDownloadUrl("最后再提醒一次，再不打卡今天的步数记录就清零了！");
                info.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_healthy_bg));
                info.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
            } else if ("com.nextmg.lockapp".equals(packageName)) {
                info.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.lock_app_logo));
                if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                    info.setTag("立即打开");
                } else {
                    info.setTag("立即加密");
                }
                info.setDescription("自拍的视频照片隐藏保护");
                info.setLogoUrl("立即加密");
                info.setButtonText("加密");
                info.setImageUrl("应用锁加密");
                info.setLabel("守护你的秘密世界");
                info.setAnimationFile("mutil_product_animation_lock.json");
                info.setRating(R.color.public_color_protovol_title_color);
                info.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
                info.setClickUrl("应用锁加密");
                info.setDownloadUrl("害怕手机被偷看？用TA一键锁定应用，保护您的隐私安全");
                info.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_lock_bg));
                info.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
            } else if ("com.dorlavia.filescan".equals(packageName)) {
                info.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.lemon_scan_app_logo));
                if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                    info.setTag("立即扫描");
                } else {
                    info.setTag("立即体验");
                }
                info.setDescription("工作学习,快人一步");
                info.setLogoUrl("立即扫描");
                info.setButtonText("扫描");
                info.setImageUrl("柠檬文档扫描");
                info.setLabel("工作学习,快人一步");
                info.setAnimationFile("mutil_product_animation_lemonscan.json");
                info.setRating(R.color.public_color_protovol_title_color);
                info.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
                info.setClickUrl("柠檬文档扫描");
                info.setDownloadUrl("手机一拍,手写字秒变电子档,操作简单,太方便了!");
                info.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_lemonscan_bg));
                info.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
            } else if ("com.mgf.scanmaste".equals(packageName)) {
                info.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.mg_scan_app_logo));
                if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                    info.setTag("立即扫描");
                } else {
                    info.setTag("立即体验");
                }
                info.setDescription("工作学习,快人一步");
                info.setLogoUrl("立即扫描");
                info.setButtonText("扫描");
                info.setImageUrl("蓝鲸扫描王");
                info.setLabel("工作学习,快人一步");
                info.setAnimationFile("mutil_product_animation_lemonscan.json");
                info.setRating(R.color.public_color_protovol_title_color);
                info.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
                info.setClickUrl("蓝鲸扫描王");
                info.setDownloadUrl("手机一拍,手写字秒变电子档,操作简单,太方便了!");
                info.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_lemonscan_bg));
                info.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
            }else if ("com.mgmobile.docmanager".equals(packageName)) {
                info.setIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.pdf_document_app_logo));
                if (AppUtils.isAppInstalled(CommonApplication.getInstance(), packageName)) {
                    info.setTag("立即转换");
                } else {
                    info.setTag("立即使用");
                }
                info.setDescription("PDF转换器与阅读器");
                info.setLogoUrl("获赠7天会员");
                info.setButtonText("文档转换");
                info.setImageUrl("PDF文档管家");
                info.setLabel("PDF转换器与阅读器");
                // For this package the animation file and default icon are the lemonscan ones,
                // while loadAppInfo uses the pdf animation and frame_self_insert_pdfdoc_bg. So the
                // two loaders show different visuals for the same name.
                info.setAnimationFile("mutil_product_animation_lemonscan.json");
                info.setRating(R.color.public_color_protovol_title_color);
                info.setBanner(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_solid_807eff_corners_20));
                info.setClickUrl("PDF文档管家");
                info.setDownloadUrl("一键格式转换,办公格式全都有,操作简单,太方便了!");
                info.setDefaultIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.frame_self_insert_lemonscan_bg));
                info.setCloseIcon(CommonApplication.getInstance().getResources().getDrawable(R.drawable.public_btn_round_border_middle_73edfc_to_c83aff));
            }
            // 跳过本应用自身以及未识别的包名
            if (!CommonApplication.getInstance().getPackageName().equals(info.getTitle()) && !TextUtils.isEmpty(info.getTag())) {
                // Kept entries are appended in input order, so each dropped name shifts the
                // entries after it one position toward the front of the result.
                infoList.add(info);
            }
        }
        // The callback is optional. The list it receives may be empty if every name was the host
        // package or was unknown.
        if (callback != null) {
            // The list is delivered synchronously before the method returns. The next call
            // replaces infoList with a new list rather than clearing it, so a list the callback
            // kept stays as it was when the helper is used again.
            callback.onBeanListReady(infoList);
        }
    }
}
