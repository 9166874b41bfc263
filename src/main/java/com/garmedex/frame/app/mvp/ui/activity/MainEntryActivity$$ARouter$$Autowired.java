/*
 * Sets secretInfoService on a MainEntryActivity to the provider that ARouter finds at its route
 * path. MainEntryActivity runs this through ARouter inject and skips the calculator route when the
 * field stays null.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.userinfo.service.SecretInfoService;

public class MainEntryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainEntryActivity substitute = (MainEntryActivity)target;
    substitute.secretInfoService = (SecretInfoService) ARouter.getInstance()
        .build("/calculator/service/SecretInfoService").navigation();
  }
}
