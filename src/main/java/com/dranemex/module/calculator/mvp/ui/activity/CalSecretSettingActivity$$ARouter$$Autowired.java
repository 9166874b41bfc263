/*
 * Fills the two service fields of CalSecretSettingActivity by looking each up through ARouter at
 * its path; the activity calls inject from initData before it reads either field.
 */
package com.dranemex.module.calculator.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;

public class CalSecretSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Each call replaces both fields with fresh lookups.
   */
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a CalSecretSettingActivity; any other object throws
    // ClassCastException.
    CalSecretSettingActivity substitute = (CalSecretSettingActivity)target;
    // Either lookup may yield null if no service is registered at that path, which is why the
    // activity null-checks both.
    substitute.vipInfoService = (VipService) ARouter.getInstance().build("/vip/service/VipInfoService").navigation();
    substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
