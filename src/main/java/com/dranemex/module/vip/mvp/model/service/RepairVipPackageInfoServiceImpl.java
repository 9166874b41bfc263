/*
 * Finds the membership package marked as selected in the cached package list and exposes its price
 * and use count; each accessor rereads preferences through getVipInfo.
 */
package com.dranemex.module.vip.mvp.model.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;
import com.garmedex.armscomponent.commonservice.vip.bean.VipPackageInfo;
import com.garmedex.armscomponent.commonservice.vip.service.VipPackageInfoService;

@Route(path = "/vip/service/RepairVipPackageInfoService", name = "高清会员套餐信息服务")
public class RepairVipPackageInfoServiceImpl implements VipPackageInfoService {
    private Context mContext;

    public VipPackageInfo getVipInfo() {
        VipTypeList vipTypeList = PrefsUtil.getInstance().getObject("pic_repair_vipTypeList", VipTypeList.class);
        VipPackageInfo vipPackageInfo = null;
        if (vipTypeList != null && vipTypeList.getData() != null && vipTypeList.getData().size() > 0) {
            VipTypeList.VipTypeListBean bean = new VipTypeList.VipTypeListBean();
            // The loop does not stop at a match, so the last entry with isSelect "1" wins: for
            // entries marked "0", "1", "1" the third is used. With no match the empty bean created
            // above is kept, so a VipPackageInfo is still returned carrying that bean's default
            // price and count.
            for (VipTypeList.VipTypeListBean vipTypeListBean : vipTypeList.getData()) {
                if (vipTypeListBean.getIsSelect().equals("1")) {
                    bean = vipTypeListBean;
                }
            }
            vipPackageInfo = new VipPackageInfo();
            vipPackageInfo.setPresentPrice(bean.getPresentPrice());
            vipPackageInfo.setUseNum(bean.getUseNum());
        }
        return vipPackageInfo;
    }

    public String currentPrice() {
        // Null when the list is missing or empty; vipPkgNum returns 0 in the same case.
        if (getVipInfo() != null) {
            return getVipInfo().getPresentPrice();
        }
        return null;
    }

    public int vipPkgNum() {
        if (getVipInfo() != null) {
            return getVipInfo().getUseNum();
        }
        return 0;
    }

    @Override
    public void init(Context context) {
        this.mContext = context;
    }
}
