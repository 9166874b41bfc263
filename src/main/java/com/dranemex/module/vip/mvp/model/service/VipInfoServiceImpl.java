/*
 * Answers VIP-state questions from one bean cached in preferences under key_normal_vip_info, and
 * starts the polling service. getVipInfo maps that bean into a VipInfo. isVip, isAdVip and
 * isOverdueVip test its fields, and a forced-VIP preference overrides isVip. On some branches
 * isVip and isAdVip also write the pay-days value to preferences. startFreeService launches
 * VipFreeService through the application context.
 */
package com.dranemex.module.vip.mvp.model.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranemex.module.vip.di.component.service.VipFreeService;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonservice.vip.bean.VipInfo;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;
import timber.log.Timber;

/**
 * Vip信息
 */
@Route(path = "/vip/service/VipInfoService", name = "会员信息服务")
public class VipInfoServiceImpl implements VipService {

    private Context mContext;

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    /**
     * 获取Vip信息
     */
    @Override
    public VipInfo getVipInfo() {
        // Bean fields map onto VipInfo setters with different names (vip becomes type,
        // advertIsAppear becomes freeDays, sideFunction becomes maxCount); the checks below read
        // the VipInfo names.
        VipInfoList.VipInfoListBean info = PrefsUtil.getInstance().getObject("key_normal_vip_info", VipInfoList.VipInfoListBean.class);
        if (info != null) {
            VipInfo vipInfo = new VipInfo();
            vipInfo.setName(info.getId());
            vipInfo.setType(info.getVip());
            vipInfo.setDesc(info.getAvatar());
            vipInfo.setCode(info.getVipTime());
            vipInfo.setPrice(info.getNickName());
            vipInfo.setFreeDays(info.getAdvertIsAppear());
            vipInfo.setPayDays(info.getAdvertAppearType());
            vipInfo.setCount(info.getVipNum());
            vipInfo.setMaxCount(info.getSideFunction());
            return vipInfo;
        }
        return null;
    }

    /**
     * 非会员或会员非签约状态时返回true
     */
    @Override
    public boolean isAdVip() {
        //获取广告功能的会员状态
        boolean vipType = isVip("ad_vip");
        // The signed state is checked only when the ad_vip function counts as VIP; otherwise the
        // user is treated as a non-member and true is returned.
        if (vipType){
            // freeDays equal to 1 means not signed, and this value is returned, so a signed member
            // yields false.
            boolean notSigned = getVipInfo().getFreeDays() == 1;
            if (notSigned) {
                if (getVipInfo() != null) {
                    // Caches payDays under KEY_PAY_DAYS, falling back to 0 when no info is stored.
                    PrefsUtil.getInstance().putInt(CommonConstants.KEY_PAY_DAYS,getVipInfo().getPayDays());
                } else {
                    PrefsUtil.getInstance().putInt(CommonConstants.KEY_PAY_DAYS,0);
                }
                Timber.tag("VipAd").d("VipInfoServiceImpl  isAdVip  !!!当前属于会员非签约状态!!! : ");
            } else {
                Timber.tag("VipAd").d("VipInfoServiceImpl  isAdVip  ##当前属于会员签约状态### : ");
            }
            return notSigned;
        }
        Timber.tag("VipAd").d("VipInfoServiceImpl  isAdVip 当前非会员状态  : ");
        return true;
    }

    /**
     * 根据功能获取是否是会员
     *
     * @param functionName 功能名称
     */
    @Override
    public boolean isVip(String functionName) {
        // The forced-VIP flag short-circuits every check, including the pay-days write below.
        if (PrefsUtil.getInstance().getBoolean(CommonConstants.KEY_FORCE_VIP, false)) {
            return true;
        }
        // Main functions need type "1"; other functions need a non-null type and maxCount 1. For
        // example, type "2" with maxCount 1 counts as VIP for a side function but not for a main
        // one.
        if (AppUtils.isMainFunc(functionName)) {
            if (getVipInfo() != null) {
                // Pay days are refreshed only on the main-function branch, before the VIP check.
                PrefsUtil.getInstance().putInt(CommonConstants.KEY_PAY_DAYS,getVipInfo().getPayDays());
            } else {
                PrefsUtil.getInstance().putInt(CommonConstants.KEY_PAY_DAYS,0);
            }
            return getVipInfo() != null && getVipInfo().getType() != null && getVipInfo().getType().equals("1");
        } else {
            Timber.tag("wocao").d("VipInfoServiceImpl  isVip 附属功能 funcName : " + functionName);
            return getVipInfo() != null && getVipInfo().getType() != null && getVipInfo().getMaxCount() == 1;
        }
    }

    /**
     * Type "2" marks an expired VIP; null info or a null type gives false.
     */
    public boolean isOverdueVip() {
        return getVipInfo() != null && getVipInfo().getType() != null && getVipInfo().getType().equals("2");
    }

    /**
     * 启动免费服务进行轮询检查
     */
    @Override
    public void startFreeService() {
        // Uses the application context, so it does not depend on init having been called; starting
        // again queues another intent on the same IntentService worker.
        Intent vipFreeService = new Intent(CommonApplication.getContext(), VipFreeService.class);
        CommonApplication.getContext().startService(vipFreeService);
    }

}
