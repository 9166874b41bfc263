/*
 * Fills the five @Autowired service fields of FinishPageForPicActivity: inject looks up
 * SerializationService, casts the target, then resolves each field by its ARouter route path and
 * casts the result to the field's type.
 */
package com.seldeno.adlibrary.finishpage.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.picrepair.service.PicRepairCreateTaskService;
import com.garmedex.armscomponent.commonservice.picrepair.service.UnpaidUploadTaskService;
import com.garmedex.armscomponent.commonservice.vipservice.VipPayService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;

public class FinishPageForPicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for a target of any other class, before any field is set.
    FinishPageForPicActivity substitute = (FinishPageForPicActivity)target;
    // Each lookup builds a route from its path and navigates; the paths must match the names in
    // the activity's @Autowired annotations, and a route that resolves to another type fails at
    // the cast.
    substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
    substitute.vipInfoService = (VipService) ARouter.getInstance().build("/vip/service/VipInfoService").navigation();
    substitute.consumableVipInfoService = (VipPayService) ARouter.getInstance().build("/vip/service/ConsumableVipInfoService").navigation();
    substitute.unpaidUploadTaskService = (UnpaidUploadTaskService) ARouter.getInstance().build("/pricepair/service/UnpaidUploadTaskService").navigation();
    substitute.picRepairCreateTaskService = (PicRepairCreateTaskService) ARouter.getInstance().build("/pricepair/service/PicRepairCreateTaskService").navigation();
  }
}
