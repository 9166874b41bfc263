/*
 * Fills FrameHomeActivity's three service fields by looking each one up through ARouter's route
 * table. The casts fix which interface each route path must deliver.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipPayService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;

/**
 * ARouter injector for FrameHomeActivity (missing from the first commit, written as the others):
 * fills its three service fields by route path when initData calls ARouter.inject.
 */
public class FrameHomeActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    // The cast throws ClassCastException if inject is given anything other than a
    // FrameHomeActivity.
    FrameHomeActivity substitute = (FrameHomeActivity)target;
    // Each navigation() call asks ARouter for the provider registered at that path. Every inject
    // call overwrites all three fields, so calling it again repeats the lookups.
    substitute.vipInfoService = (VipService) ARouter.getInstance().build("/vip/service/VipInfoService").navigation();
    substitute.consumableVipService = (VipPayService) ARouter.getInstance().build("/vip/service/ConsumableVipInfoService").navigation();
    substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
