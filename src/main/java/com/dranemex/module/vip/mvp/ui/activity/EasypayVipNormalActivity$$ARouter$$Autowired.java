/*
 * Fills the two service fields of EasypayVipNormalActivity when ARouter's inject is called with
 * that activity, looking each one up by its route path. The activity has to call inject on itself
 * before it reads either field.
 */
package com.dranemex.module.vip.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;

public class EasypayVipNormalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any object other than this activity.
    EasypayVipNormalActivity substitute = (EasypayVipNormalActivity)target;
    // Both fields are assigned directly, so they must stay non-private in the activity.
    substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
    // Each cast assumes the provider registered under that path implements the field's interface.
    substitute.vipInfoService = (VipService) ARouter.getInstance().build("/vip/service/VipInfoService").navigation();
  }
}
