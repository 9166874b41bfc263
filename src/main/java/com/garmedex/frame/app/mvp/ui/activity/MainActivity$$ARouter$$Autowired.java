/*
 * Sets the three service fields of a MainActivity to the providers that ARouter finds at their
 * route paths. The target passed in is that activity, so inject has to run before those fields are
 * read. MainActivity treats a field left null as a missing service.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.ad.service.AdService;
import com.garmedex.armscomponent.commonservice.data.service.DataProvider;
import com.garmedex.armscomponent.commonservice.vip.service.VipProvider;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than a MainActivity.
    MainActivity substitute = (MainActivity)target;
    substitute.zhihuInfoService = (AdService) ARouter.getInstance().build("/zhihu/service/ZhihuInfoService").navigation();
    substitute.gankInfoService = (DataProvider) ARouter.getInstance().build("/gank/service/GankInfoService").navigation();
    substitute.goldInfoService = (VipProvider) ARouter.getInstance().build("/gold/service/GoldInfoService").navigation();
  }
}
