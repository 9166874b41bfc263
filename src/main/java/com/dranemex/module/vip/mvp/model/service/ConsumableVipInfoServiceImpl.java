/*
 * Answers per-function questions about consumable VIP use from a bean cached in preferences under
 * a key built from the function name. getConsumableInfo maps that bean into a VipConsumableInfo,
 * and each other getter reads one field of it, returning null or 0 when nothing is stored.
 * hasConsumableCount and hasPay reduce those counts to booleans.
 */
package com.dranemex.module.vip.mvp.model.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonservice.vip.bean.VipConsumableInfo;
import com.garmedex.armscomponent.commonservice.vipservice.VipPayService;

@Route(path = "/vip/service/ConsumableVipInfoService", name = "消耗型会员信息服务")
public class ConsumableVipInfoServiceImpl implements VipPayService {

    private Context mContext;

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    /**
     * 获取消耗型Vip信息
     */
    public VipConsumableInfo getConsumableInfo(String functionName) {
        // The function name is appended directly to the prefix, e.g. "scan" reads the key
        // key_consume_vip_infoscan.
        VipInfoList.VipInfoListBean object = PrefsUtil.getInstance().getObject("key_consume_vip_info" + functionName, VipInfoList.VipInfoListBean.class);
        if (object != null) {
            VipConsumableInfo info = new VipConsumableInfo();
            info.setConsumableName(object.getId());
            info.setConsumableDesc(object.getNickName());
            info.setFuncName(object.getFunctionName());
            // Max count receives vipNum (remaining uses) and count receives vipAllNum (total);
            // getVipResidueNum and getVipAllNum rely on this crossed mapping.
            info.setMaxCount(object.getVipNum());
            info.setCount(object.getVipAllNum());
            return info;
        }
        return null;
    }

    /**
     * 获取消耗型Vip功能名称
     * @param functionName  要获取的功能
     */
    public String getFunctionName(String functionName) {
        if (getConsumableInfo(functionName) != null) {
            // Each getter calls getConsumableInfo twice, so preferences are read and deserialized
            // twice per call.
            return getConsumableInfo(functionName).getFuncName();
        }
        return null;
    }

    /**
     * 获取消耗型Vip总数
     * @param functionName  要获取的功能
     */
    public int getVipAllNum(String functionName) {
        if (getConsumableInfo(functionName) != null) {
            return getConsumableInfo(functionName).getCount();
        }
        return 0;
    }

    /**
     * 获取消耗型Vip剩余可使用次数
     * @param functionName  要获取的功能
     */
    public int getVipResidueNum(String functionName) {
        if (getConsumableInfo(functionName) != null) {
            return getConsumableInfo(functionName).getMaxCount();
        }
        return 0;
    }

    /**
     * 获取消耗型Vip是否有可使用次数
     * @param functionName  要获取的功能
     */
    @Override
    public boolean hasConsumableCount(String functionName) {
        // True when the remaining count is positive; with no stored info the count is 0, so the
        // result is false.
        return (getVipResidueNum(functionName) > 0) ? true : false;
    }

    /**
     * 获取消耗型Vip是否已购买过
     * @param functionName  要获取的功能
     */
    @Override
    public boolean hasPay(String functionName) {
        // True when the total count is positive, taken as having paid for this function; with no
        // stored info the result is false.
        return (getVipAllNum(functionName) > 0) ? true : false;
    }

}
