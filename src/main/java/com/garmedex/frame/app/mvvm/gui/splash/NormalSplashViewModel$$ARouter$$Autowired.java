/*
 * Fills the two ARouter service fields of NormalSplashViewModel by looking each one up by its
 * route path and casting it to its interface. ARouter's inject call in
 * NormalSplashViewModel.loadAdConfig is what reaches this class.
 */
package com.garmedex.frame.app.mvvm.gui.splash;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;

public class NormalSplashViewModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a NormalSplashViewModel, or this cast throws ClassCastException.
    NormalSplashViewModel substitute = (NormalSplashViewModel)target;
    substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
    substitute.vipInfoService = (VipService) ARouter.getInstance().build("/vip/service/VipInfoService").navigation();
  }
}
