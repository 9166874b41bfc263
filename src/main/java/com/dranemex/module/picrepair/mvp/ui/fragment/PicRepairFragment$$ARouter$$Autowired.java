/*
 * Fills a PicRepairFragment's two service fields by looking up their ARouter routes, so the
 * fragment gets its switch service and its consumable VIP service once it calls ARouter's inject
 * on itself.
 */
package com.dranemex.module.picrepair.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PicRepairFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a PicRepairFragment.
    PicRepairFragment substitute = (PicRepairFragment)target;
    substitute.generalSwitchService = (com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
    substitute.consumableVipInfoService = (com.garmedex.armscomponent.commonservice.vipservice.VipPayService) ARouter.getInstance().build("/vip/service/ConsumableVipInfoService").navigation();
  }
}
