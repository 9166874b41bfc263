/*
 * Performs the field injection that ARouter.getInstance().inject triggers for
 * PicRepairIntroductionActivity. It casts the target and fills its two service fields by building
 * each route path and navigating to it.
 */
package com.dranemex.module.picrepair.mvp.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipPayService;

public class PicRepairIntroductionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is stored in this object and not read anywhere in inject.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if inject is handed any object other than that activity.
    PicRepairIntroductionActivity substitute = (PicRepairIntroductionActivity)target;
    // navigation() returns an Object that is cast to the field type; the activity null-checks both
    // fields before each use.
    substitute.switchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
    substitute.consumableVipService = (VipPayService) ARouter.getInstance().build("/vip/service/ConsumableVipInfoService").navigation();
  }
}
