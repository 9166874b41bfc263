/*
 * Overrides showVipTypeCards with an empty default, so implementers need not write it, and any
 * card list passed in is dropped. Everything else comes from VipFullView.
 */
package com.dranemex.module.vip.contract.view;

import com.dranemex.module.vip.contract.VipFullView;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;

import java.util.List;

/**
 * The package paywalls of the repair and second-message pages: the full VIP view without the
 * close-offer cards (their close offer is the coupon flow).
 */
public interface VipPackageView extends VipFullView {
    @Override
    default void showVipTypeCards(List<VipTypeList.VipTypeListBean> datas) {
    }
}
