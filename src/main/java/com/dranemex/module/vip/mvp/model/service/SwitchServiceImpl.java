/*
 * Answers feature-switch questions from a switch list that PrefsUtil keeps under
 * "key_switch_info", and registers itself with ARouter as the GeneralSwitchService. Every query
 * calls getSwitchInfo, walks the list's entries looking for one fixed code, and reads that entry's
 * status; only the exact string "1" counts as on. When there is no cached bean, no list, an empty
 * list, or no entry with the code, each method falls back to its own default, which is true for
 * some and false for others. Most boolean queries stop at the first entry with the code, a few
 * accept any enabled entry, and the attach readers scan the whole list and keep the value from the
 * last enabled entry that parses. Seven ad switches report on only if isOpen_Home_Insert_Ad also
 * does, so "open-home-insert-ad" acts as their common gate. Nothing here writes the switch list,
 * so these answers reflect whatever was last stored under that key.
 */
package com.dranemex.module.vip.mvp.model.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.JsonUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.generalswitch.bean.GeneralSwitchBean;
import com.garmedex.armscomponent.commonservice.generalswitch.bean.GeneralatachBeanInfo;
import timber.log.Timber;

/**
 * The path lets ARouter find this implementation by string, so other modules need only the
 * GeneralSwitchService type. A lookup that still uses an old path string will no longer resolve to
 * this class.
 */
@Route(path = "/vip/service/GeneralSwitchService", name = "通用开关服务")
public class SwitchServiceImpl implements GeneralSwitchService {
    /**
     * Stored by init. The switch queries below get their data from the PrefsUtil singleton, not
     * through this context.
     */
    private Context mContext;

    /**
     * Keeps the given context and does no other setup. No switch data is loaded here, so the first
     * query reads the prefs cache directly.
     */
    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    /**
     * Switch list cached in prefs.
     */
    public GeneralSwitchBean getSwitchInfo() {
        // Reads the cached bean again on every call. The queries call it several times in each
        // loop step, so each check sees what is stored at that moment. When nothing is cached, the
        // null guards in every query send it to its default.
        return PrefsUtil.getInstance().getObject("key_switch_info", GeneralSwitchBean.class);
    }

    /**
     * The first entry coded "video-text-copy-either-or" decides: status "1" gives true, and any
     * other status, including null, gives false.
     */
    public boolean isCopy_video_text_Either_Or() {
        // Both the bean and its data list are guarded. A missing cache or list skips the loop and
        // lands on the default below, and so does an empty list.
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null)
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                // Codes are compared exactly and case-sensitively, and the loop returns on the
                // first match. Example: two entries with this code, statuses "0" then "1", give
                // false, because the second entry is never read.
                if ("video-text-copy-either-or".equals(getSwitchInfo().getData().get(i).getCode())) {
                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

        // Returned when no entry matched. For example, an empty data list yields true.
        return true;
    }

    /**
     * Same first-match rule as the copy switch, keyed on "video-save-either-or", and likewise true
     * when no such entry exists.
     */
    public boolean isSave_video_Either_Or() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null)
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("video-save-either-or".equals(getSwitchInfo().getData().get(i).getCode())) {
                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

        return true;
    }

    /**
     * Two switches must agree. The first "open-functionhome-cpad" entry must be "1", and then the
     * answer is whatever isOpen_Home_Insert_Ad returns after re-reading the cache. Example: this
     * code "1" with insert-ad "0" gives false. This code "1" with no insert-ad entry gives true,
     * because that gate defaults to on.
     */
    @Override
    public boolean isOpen_FunctionHome_Cpad() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-functionhome-cpad".equals(getSwitchInfo().getData().get(i).getCode())) {
                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return isOpen_Home_Insert_Ad();
                    } else {
                        return false;
                    }
                }
            }
        }
        // An absent "open-functionhome-cpad" entry means off here, and the insert-ad gate is not
        // consulted.
        return false;
    }

    /**
     * Uses the same insert-ad gating as the function-home switch when "open-countdown-cpad" is
     * "1". When that entry is absent, though, it returns true without calling
     * isOpen_Home_Insert_Ad at all.
     */
    @Override
    public boolean isOpen_CountDown_Cpad() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-countdown-cpad".equals(getSwitchInfo().getData().get(i).getCode())) {
                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return isOpen_Home_Insert_Ad();
                    } else {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Common gate for the seven chained ad queries in this class. It has no gate of its own and
     * returns the first "open-home-insert-ad" entry's status as a boolean.
     */
    @Override
    public boolean isOpen_Home_Insert_Ad() {

        if (getSwitchInfo() != null && getSwitchInfo().getData() != null)
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-home-insert-ad".equals(getSwitchInfo().getData().get(i).getCode())) {
                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        // An absent entry means on. In turn, each gated query passes once its own entry is "1".
        return true;

    }

    /**
     * The first "show-photoRecovery" entry decides, and the result is false when no such entry
     * exists. Because matching is case-sensitive, "show-photorecovery" would not match.
     */
    @Override
    public boolean isShow_PhotoRecovery_Switch() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("show-photoRecovery".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the pop code from the last enabled entry, "0" if none.
     */
    @Override
    public String isOpen_Home_VipPop() {
        // Starts at "0" and is overwritten rather than returned early, so the loop always visits
        // every entry. Example: enabled entries with popCode "2" then "3" give "3". If the second
        // attach has no popCode, "2" stays.
        String popCode = "0";
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("home-vip-pop-up".equals(getSwitchInfo().getData().get(i).getCode())) {

                    // A disabled entry is skipped rather than ending the search. So an entry with
                    // status "0" does not reset a popCode already taken from an earlier enabled
                    // one.
                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        String attach = getSwitchInfo().getData().get(i).getAttach();
                        if (attach != null) {
                            // A null parse result is rejected by the check below and leaves
                            // popCode unchanged, as does a parsed attach whose popCode is null.
                            GeneralatachBeanInfo generalatachBeanInfo = (GeneralatachBeanInfo) JsonUtils.fromJson(attach, GeneralatachBeanInfo.class);
                            if (generalatachBeanInfo != null && generalatachBeanInfo.getPopCode() != null) {
                                popCode = generalatachBeanInfo.getPopCode();
                                Timber.tag("swlog").d("=home-vip-pop-up ===getPopCode==" + popCode);
                            }
                        }
                    }
                }
            }

        }

        return popCode;

    }

    /**
     * The first entry whose code is exactly "open-noVip_onlineservice-switch", mixed case
     * included, decides.
     */
    @Override
    public boolean isOpen_Online_Customers() {

        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-noVip_onlineservice-switch".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return true;
        //默认开启
    }

    /**
     * The first "home-delete-videoUnlock" entry decides, and the result is false when none exists.
     * Status must equal "1" exactly, so values such as "true" or " 1" count as off.
     */
    @Override
    public boolean isOpen_Home_Delete_VideoUnlock() {

        if (getSwitchInfo() != null && getSwitchInfo().getData() != null)
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("home-delete-videoUnlock".equals(getSwitchInfo().getData().get(i).getCode())) {
                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        return false;

    }

    /**
     * This code uses underscores, unlike most codes here, and must be stored with that exact
     * spelling. The first match decides, and the result is false when absent.
     */
    @Override
    public boolean isOpen_Vip_On_RestorePageShow_Switch() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open_restorepage_show_vip".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }


    /**
     * The first "open_hometab_strength" entry decides, and the result is false when absent. This
     * is a plain switch with no insert-ad gate.
     */
    @Override
    public boolean isOpen_HomeTabStrength_Switch() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open_hometab_strength".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;

    }

    /**
     * The first "open_vipclose_strength" entry decides, and the result is false when no such entry
     * exists.
     */
    @Override
    public boolean isOpen_VipCloseStrength_Switch() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open_vipclose_strength".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The first "open_funcback_strength" entry decides, and the result is false when absent.
     */
    @Override
    public boolean isOpen_FuncBackStrength_Switch() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open_funcback_strength".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;

    }

    /**
     * The code read here is "open-tab-cpad". The first matching entry decides, it is not gated by
     * isOpen_Home_Insert_Ad, and the result is false when absent.
     */
    @Override
    public boolean isOpen_FunctionBack_Switch() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-tab-cpad".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;

    }

    /**
     * When the first "home_change_tab_cpad" entry is "1", the answer comes from
     * isOpen_Home_Insert_Ad. A disabled or absent entry gives false.
     */
    @Override
    public boolean isOpen_ChangeTab_Switch() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("home_change_tab_cpad".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return isOpen_Home_Insert_Ad();
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Minutes from the last enabled entry's attach, 5 by default.
     */
    @Override
    public int getAccelerate_Xmin() {
        // Shares its code with isOpen_Accelerate_Xmin but behaves differently. It ignores disabled
        // entries and scans the whole list, so a later enabled duplicate can supply minutes even
        // when isOpen_Accelerate_Xmin, which stops at the first entry, says false. Example:
        // statuses "0" then "1" with accelerateMin 10 give false there and 10 here.
        int time = 5;
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-accelerate-xminute".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        String attach = getSwitchInfo().getData().get(i).getAttach();
                        if (attach != null) {
                            GeneralatachBeanInfo generalatachBeanInfo = (GeneralatachBeanInfo) JsonUtils.fromJson(attach, GeneralatachBeanInfo.class);
                            // Unlike the string readers, the field itself is not checked. Once the
                            // attach parses, getAccelerateMin's value replaces the 5, and a later
                            // enabled entry replaces it again.
                            if (generalatachBeanInfo != null) {
                                time = generalatachBeanInfo.getAccelerateMin();
                                Timber.tag(Logger.acan).d("=open-accelerate-xminute ===getAccelerateMin==" + generalatachBeanInfo.getAccelerateMin());
                            }
                        }
                    }
                }
            }

        }
        return time;
    }

    /**
     * The first "open-accelerate-xminute" entry decides. With no such entry this returns true
     * while getAccelerate_Xmin returns 5.
     */
    @Override
    public boolean isOpen_Accelerate_Xmin() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-accelerate-xminute".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

        }
        return true;
    }

    /**
     * When "open-finish-videoad" is "1", the answer is isOpen_Ad_Finish, which defaults to on.
     * Example: finish-videoad "1" with ad-finish "0" gives false. When finish-videoad is absent,
     * this returns true without reading "open-ad-finish".
     */
    @Override
    public boolean isOpen_Finish_VideoAd() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-finish-videoad".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return isOpen_Ad_Finish();
                    } else {
                        return false;
                    }
                }
            }

        }
        return true;
    }

    /**
     * There is no else branch, so a non-"1" entry does not stop the loop. The result is true if
     * any "setpassword-unlock-videoad" entry is "1". Example: statuses "0" then "1" give true,
     * where a first-match query would give false.
     */
    @Override
    public boolean isOpen_SetPassword_Unlock_VideoAd() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("setpassword-unlock-videoad".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * The first "open-ad-finish" entry decides, and the result is true when absent. It also serves
     * as the second check inside isOpen_Finish_VideoAd.
     */
    @Override
    public boolean isOpen_Ad_Finish() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-ad-finish".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

        }
        return true;
    }

    /**
     * Matches the code "show-ChangelIcon" exactly as spelled. The first entry decides, and the
     * result is true when no such entry exists.
     */
    @Override
    public boolean isOpen_ChangeIcon() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("show-ChangelIcon".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

        }
        return true;
    }

    /**
     * The first "open-resume-either-or" entry decides, and the result is true when absent.
     */
    @Override
    public boolean isOpen_Resume_Either_Or() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-resume-either-or".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

        }
        return true;
    }

    /**
     * The first "show-setting-password" entry decides, and the result is true when absent.
     */
    @Override
    public boolean isOpen_SettingPassword() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("show-setting-password".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

        }
        return true;
    }

    /**
     * When the first "open-HDrepair-tab" entry is "1", the result is the negation of
     * AppUtils.isRepairVipSelect(). So an enabled switch still reports false while that flag is
     * true. The result is false when the entry is absent.
     */
    @Override
    public boolean isOpen_Tab_HD_repair() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-HDrepair-tab".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {

                        return !AppUtils.isRepairVipSelect();
                    } else {

                        return false;
                    }
                }
            }

        }
        return false;
    }

    /**
     * Applies the same negated AppUtils check as the tab variant. An absent "open-other-HDrepair"
     * entry, however, returns true without calling AppUtils.
     */
    @Override
    public boolean isOpen_Other_HD_repair() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-other-HDrepair".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {

                        return !AppUtils.isRepairVipSelect();
                    } else {

                        return false;
                    }
                }
            }

        }
        return true;
    }

    /**
     * The first "open-vip-cpad" entry decides, and the result is false when absent. This query
     * does not consult isOpen_Home_Insert_Ad.
     */
    public boolean isOpen_Vip_Cpad() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-vip-cpad".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

        }
        return false;

    }

    /**
     * Returns the vip type from the last enabled entry, "0" if none.
     */
    @Override
    public String isOpen_Vip_Agreement() {
        // Uses the same last-wins scan as isOpen_Home_VipPop, keyed on
        // "open-vip-agreement-compliance". An enabled entry whose attach is null, unparseable or
        // lacks vipType leaves the previous value in place.
        String vipType = "0";
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-vip-agreement-compliance".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        String attach = getSwitchInfo().getData().get(i).getAttach();
                        if (attach != null) {
                            GeneralatachBeanInfo generalatachBeanInfo = (GeneralatachBeanInfo) JsonUtils.fromJson(attach, GeneralatachBeanInfo.class);
                            if (generalatachBeanInfo != null && generalatachBeanInfo.getVipType() != null) {
                                vipType = generalatachBeanInfo.getVipType();
                                Timber.tag("swlog").d("=open-vip-agreement-complianc ===getVipType==" + vipType);
                            }
                        }
                    }
                }
            }

        }
      return vipType;
    }

    /**
     * Uses an any-match rule, like the set-password query: the result is true if some
     * "open-details-page" entry is "1", and false otherwise, including when absent.
     */
    @Override
    public boolean isOpen_DetailsPage() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-details-page".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * The first entry with exactly this method's code decides, and the result is false when no
     * entry carries it.
     */
    @Override
    public boolean Open_Vip_Compliance_Prompt_Huawei() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-vip-compliance-prompt-Huawei".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

        }
        return false;
    }

    /**
     * The code read is "payfail-show-coupon". The first matching entry decides, and the result is
     * false when absent.
     */
    @Override
    public boolean isOpen_PayFail_Preferentiallock() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("payfail-show-coupon".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

        }
        return false;
    }

    /**
     * The first "photorecovery-result-videounlock" entry decides, and the result is false when
     * absent.
     */
    @Override
    public boolean isOpen_PicRestore_Result_VideoUnLock() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("photorecovery-result-videounlock".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The first "open-picrestore-free-firstone" entry decides, and the result is false when
     * absent.
     */
    @Override
    public boolean isOpen_RestorePic_Free_FirstOne() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-picrestore-free-firstone".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

        }
        return false;
    }

    /**
     * The first "home-open-guide" entry decides, and the result is false when absent.
     */
    @Override
    public boolean Open_Home_Open_Guide() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("home-open-guide".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

        }
        return false;
    }

    /**
     * The first "home-open-restore-vip" entry decides, and the result is false when absent.
     */
    @Override
    public boolean Open_Home_Open_Restore_Vip() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("home-open-restore-vip".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

        }
        return false;
    }

    /**
     * A return follows the if instead of an else, but the effect is the same first-match rule. The
     * first "open-home-single-insert-ad" entry ends the loop, and when it is "1" the insert-ad
     * gate decides.
     */
    @Override
    public boolean isOpen_Home_Single_insert_Ad() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-home-single-insert-ad".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return isOpen_Home_Insert_Ad();
                    }
                    return false;
                }
            }

        }
        return false;
    }

    /**
     * When the first "select-document-ad" entry is "1", isOpen_Home_Insert_Ad decides. The result
     * is false when the entry is disabled or absent.
     */
    public boolean isOpen_Select_Document_Ad() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("select-document-ad".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return isOpen_Home_Insert_Ad();
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * This is the boolean side of "open-func-item-selfAd", and isShow_FuncItem_SelfAd_Pkg reads
     * the package name from the same code. With duplicates they can disagree, because this query
     * stops at the first entry while the reader keeps the last enabled one.
     */
    @Override
    public boolean isOpen_Func_Item_SelfAd() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-func-item-selfAd".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * This is the boolean side of "open-tab-item-selfAd", paired with isShow_Tab_SelfAd_Pkg. It
     * follows the same first-entry rule and is false when absent.
     */
    @Override
    public boolean isOpen_Tab_Item_SelfAd() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-tab-item-selfAd".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Uses an any-match rule: the result is true if any "pdf-select-word-free" entry is "1", and
     * false otherwise.
     */
    public boolean isShow_Free_Word() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("pdf-select-word-free".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Uses an any-match rule on "pdf-preview-word-free". A disabled entry does not stop the search
     * for a later enabled one.
     */
    public boolean isUse_Free_Word() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("pdf-preview-word-free".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * The first "open-kpad" entry decides, and the result is true when no such entry exists.
     */
    @Override
    public boolean isOpen_Kpad() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-kpad".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

        }
        return true;
    }

    /**
     * Returns the parsed attach of the last enabled entry, or null.
     */
    @Override
    public GeneralatachBeanInfo isUse_ScanFunc_Either_Or() {
        // A null result means no enabled "use-ocr-either-or" entry had an attach that parsed. The
        // daily and total scan counts can be read only from a non-null result.
        GeneralatachBeanInfo result = null;
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("use-ocr-either-or".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        String attach = getSwitchInfo().getData().get(i).getAttach();
                        if (attach != null) {
                            GeneralatachBeanInfo generalatachBeanInfo = (GeneralatachBeanInfo) JsonUtils.fromJson(attach, GeneralatachBeanInfo.class);

                            if (generalatachBeanInfo != null) {
                                Timber.tag(Logger.acan).d("=use-ocr-either-or ===getDailyScanCount==" + generalatachBeanInfo.getDailyScanCount());
                                Timber.tag(Logger.acan).d("=use-ocr-either-or ===getTotalScanCount==" + generalatachBeanInfo.getTotalScanCount());

                                // A later enabled entry whose attach fails to parse does not clear
                                // an earlier result here. open_VipPay_showFreeDialog differs,
                                // because it assigns the parse result directly.
                                result = generalatachBeanInfo;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public String open_VipPay_showAdOrCoupon() {
        // Holds the retention method from the last enabled "open-vippay-showad" entry that parses
        // with that field, or "0" otherwise. The text is passed through unchanged and is not
        // checked against any set of values.
        String retentionMethod = "0";
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-vippay-showad".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        String attach = getSwitchInfo().getData().get(i).getAttach();
                        if (attach != null) {
                            GeneralatachBeanInfo generalatachBeanInfo = (GeneralatachBeanInfo) JsonUtils.fromJson(attach, GeneralatachBeanInfo.class);
                            if (generalatachBeanInfo != null && generalatachBeanInfo.getRetentioMethod() != null) {
                                retentionMethod = generalatachBeanInfo.getRetentioMethod();
                                Timber.tag("swlog").d("=open-vippay-showad ===getRetentioMethod==" + generalatachBeanInfo.getRetentioMethod());
                            }
                        }
                    }
                }
            }

        }
        return retentionMethod;
    }

    /**
     * Parses the last enabled entry's attach and caches the free popup texts when complete.
     */
    @Override
    public GeneralatachBeanInfo open_VipPay_showFreeDialog() {
        GeneralatachBeanInfo generalatachBeanInfo = null;
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-vippay-prompt-notification".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        String attach = getSwitchInfo().getData().get(i).getAttach();
                        if (attach != null) {
                            // Assigned directly, so a later enabled entry with a non-null attach
                            // that fails to parse resets the return value to null. Prefs already
                            // written for an earlier entry stay as they were.
                            generalatachBeanInfo = (GeneralatachBeanInfo) JsonUtils.fromJson(attach, GeneralatachBeanInfo.class);
                            // All three texts must be present before anything is written, so the
                            // stored time, title and info come from one entry. The parsed object
                            // is returned even when this check fails.
                            if (generalatachBeanInfo != null && generalatachBeanInfo.getFreeTime() != null && generalatachBeanInfo.getFreeTitle() != null
                                    && generalatachBeanInfo.getFreeInfo() != null) {

                                // Integer.parseInt throws NumberFormatException for a freeTime
                                // that is not a plain decimal integer such as "30". It is not
                                // caught here, so the title and info for that entry are never
                                // written.
                                PrefsUtil.getInstance().putInt("vip_showVipFreePopupActivityTime", Integer.parseInt(generalatachBeanInfo.getFreeTime()));
                                PrefsUtil.getInstance().putString("vip_showVipFreePopupActivityTitle", generalatachBeanInfo.getFreeTitle());
                                PrefsUtil.getInstance().putString("vip_showVipFreePopupActivityTitInfo", generalatachBeanInfo.getFreeInfo());

                            }
                        }
                    }
                }
            }

        }
        return generalatachBeanInfo;
    }

    @Override
    public String isShow_FuncItem_SelfAd_Pkg() {
        // An empty string, not null, means no package. It is returned when the switch is absent or
        // disabled, or when no enabled attach names a package.
        String pkgName = "";
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-func-item-selfAd".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        String attach = getSwitchInfo().getData().get(i).getAttach();
                        if (attach != null) {
                            GeneralatachBeanInfo generalatachBeanInfo = (GeneralatachBeanInfo) JsonUtils.fromJson(attach, GeneralatachBeanInfo.class);
                            if (generalatachBeanInfo != null && generalatachBeanInfo.getSelfAdPkgName() != null) {
                                pkgName = generalatachBeanInfo.getSelfAdPkgName();
                                Timber.tag("swlog").d("=open-func-item-selfAd===getSelfAdPkgName==" + generalatachBeanInfo.getSelfAdPkgName());
                            }
                        }
                    }
                }
            }

        }
        return pkgName;
    }

    @Override
    public String isShow_Tab_SelfAd_Pkg() {
        // Works the same way as the function-item reader but is keyed on "open-tab-item-selfAd".
        // The last enabled entry with a package name wins, and the result is an empty string when
        // there is none.
        String pkgName = "";
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-tab-item-selfAd".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        String attach = getSwitchInfo().getData().get(i).getAttach();
                        if (attach != null) {
                            GeneralatachBeanInfo generalatachBeanInfo = (GeneralatachBeanInfo) JsonUtils.fromJson(attach, GeneralatachBeanInfo.class);
                            if (generalatachBeanInfo != null && generalatachBeanInfo.getSelfAdPkgName() != null) {
                                pkgName = generalatachBeanInfo.getSelfAdPkgName();
                                Timber.tag("swlog").d("=open-func-item-selfAd===getSelfAdPkgName==" + generalatachBeanInfo.getSelfAdPkgName());
                            }
                        }
                    }
                }
            }

        }
        return pkgName;
    }

    /**
     * The first "ai-func-show" entry decides, and the result is false when absent.
     */
    @Override
    public boolean isShow_AI_Function() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("ai-func-show".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The first "pay-login-page" entry decides, and the result is false when no such entry exists.
     */
    @Override
    public boolean Open_Pay_Login_Page() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("pay-login-page".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;

    }


    /**
     * The first "require-prepayment-before-task" entry decides. When the entry is absent, no
     * prepayment is reported.
     */
    @Override
    public boolean isPrepaymentRequired() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("require-prepayment-before-task".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;

    }
    /**
     * Uses an any-match rule: the result is true if any "open-next-either-or" entry is "1". A
     * disabled entry does not end the loop.
     */
    @Override
    public boolean isOpen_Next_Either_Or() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-next-either-or".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    }
                }
            }
        }
        return false;


    }

    /**
     * The first "open-delete-either-or" entry decides, and the result is true when absent.
     */
    @Override
    public boolean isOpen_Delete_Either_Or() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-delete-either-or".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * The first "open-vip" entry decides, and the result is true when no entry or no cache exists.
     */
    @Override
    public boolean isOpenVip() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-vip".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * When the first "pdf-output-func-ad" entry is "1", isOpen_Home_Insert_Ad decides. The result
     * is false when the entry is disabled or absent.
     */
    public boolean isOpen_PDF_Output_Func_Ad() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("pdf-output-func-ad".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return isOpen_Home_Insert_Ad();
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The code read is "open-Privacybox-vip", with that exact case. The first match decides, and
     * the result is true when absent.
     */
    @Override
    public boolean isOpen_SafeBox_Vip() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("open-Privacybox-vip".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * When the first "vip_pop_ad_free_func" entry is "1", the insert-ad gate decides. The result
     * is false when the entry is disabled or absent.
     */
    @Override
    public boolean isOpen_Vip_Pop_Ad_Free_Func() {
        if (getSwitchInfo() != null && getSwitchInfo().getData() != null) {
            for (int i = 0; i < getSwitchInfo().getData().size(); i++) {
                if ("vip_pop_ad_free_func".equals(getSwitchInfo().getData().get(i).getCode())) {

                    if ("1".equals(getSwitchInfo().getData().get(i).getStatus())) {
                        return isOpen_Home_Insert_Ad();
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }
}
