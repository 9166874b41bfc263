/*
 * Reads the photo-repair membership record cached in preferences and answers membership questions
 * from it. getVipInfo rebuilds a VipInfo from the stored bean on every call, and the checks call
 * it repeatedly, so each check sees the current preference values. isVip and isAdVip also write
 * the member count to the VIPNUM preference, so calling them changes shared state. A separate
 * boolean preference marks a super member and overrides the type code.
 */
package com.dranemex.module.vip.mvp.model.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranemex.module.vip.di.component.service.VipFreeService;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Constants;
import com.garmedex.armscomponent.commonservice.vip.bean.VipInfo;
import com.garmedex.armscomponent.commonservice.vip.service.VipInfoService;

@Route(path = "/vip/service/RepairVipInfoService", name = "高清会员信息服务")
public class RepairVipInfoServiceImpl implements VipInfoService {
    private Context mContext;

    @Override
    public VipInfo getVipInfo() {
        // Null when nothing is stored under this key; the checks below then take their no-record
        // branch.
        VipInfoList.VipInfoListBean listBean = PrefsUtil.getInstance().getObject("key_pic_repair_vip_msg", VipInfoList.VipInfoListBean.class);
        VipInfo vipInfo = null;
        // Fields are copied across under different names: the bean's vip code becomes the type,
        // and its advertIsAppear value becomes freeDays, which isAdVip reads.
        if (listBean != null) {
            vipInfo = new VipInfo();
            vipInfo.setName(listBean.getId());
            vipInfo.setType(listBean.getVip());
            vipInfo.setDesc(listBean.getAvatar());
            vipInfo.setCode(listBean.getVipTime());
            vipInfo.setPrice(listBean.getNickName());
            vipInfo.setFreeDays(listBean.getAdvertIsAppear());
            vipInfo.setPayDays(listBean.getAdvertAppearType());
            vipInfo.setCount(listBean.getVipNum());
        }
        return vipInfo;
    }

    @Override
    public boolean isSuperVip() {
        boolean isSuperVip = PrefsUtil.getInstance().getBoolean(Constants.KEY_PIC_REPAIR_SUPER_VIP, false);
        if (isSuperVip) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getVipResidueNum() {
        if (getVipInfo() != null) {
            return getVipInfo().getMaxCount();
        }
        return 0;
    }

    @Override
    public boolean isVip() {
        // A super member counts as a member whatever the type code; otherwise only type "1" does,
        // while "0" and "2" are tested by isNonVip and isOverdueVip.
        if (isSuperVip()) {
            return true;
        } else if (getVipInfo() != null && getVipInfo().getType() != null && getVipInfo().getType().equals("1")) {
            return true;
        } else {
            // On the non-member path the stored count, or 0 with no record, is written to VIPNUM
            // before returning false.
            if (getVipInfo() != null) {
                PrefsUtil.getInstance().putInt(Constants.VIPNUM, getVipInfo().getCount());
            } else {
                PrefsUtil.getInstance().putInt(Constants.VIPNUM, 0);
            }
            return false;
        }
    }

    public boolean isNonVip() {
        if (getVipInfo() != null && getVipInfo().getType() != null && getVipInfo().getType().equals("0")) {
            return true;
        }
        return false;
    }

    public boolean isOverdueVip() {
        if (getVipInfo() != null && getVipInfo().getType() != null && getVipInfo().getType().equals("2")) {
            return true;
        }
        return false;
    }

    public boolean isAdVip() {
        if (isVip()) {
            // A member is an ad member only when freeDays is exactly 1; any other value, such as
            // 0, gives false.
            boolean isAd = getVipInfo().getFreeDays() == 1 ? true : false;
            if (isAd) {
                if (getVipInfo() != null) {
                    PrefsUtil.getInstance().putInt(Constants.VIPNUM, getVipInfo().getCount());
                } else {
                    PrefsUtil.getInstance().putInt(Constants.VIPNUM, 0);
                }
                timber.log.Timber.tag("VipAd").d("RepairVipInfoServiceImpl  isAdVip  !!!当前属于会员非签约状态!!! : ");
            } else {
                timber.log.Timber.tag("VipAd").d("RepairVipInfoServiceImpl  isAdVip  ##当前属于会员签约状态### : ");
            }
            return isAd;
        }
        // Non-members also get true, so only a member whose freeDays is not 1 gets false.
        timber.log.Timber.tag("VipAd").d("VipInfoServiceImpl  isAdVip 当前非会员状态  : ");

        return true;
    }

    public void startFreeService() {
        // Uses the application context from CommonApplication, not the one passed to init.
        Intent intent = new Intent(CommonApplication.getContext(), VipFreeService.class);
        CommonApplication.getContext().startService(intent);
    }

    @Override
    public void init(Context context) {
        this.mContext = context;
    }
}
