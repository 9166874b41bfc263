/*
 * Fills the annotated fields of a CropImagViewActivity passed to inject. Both service fields are
 * looked up through ARouter by route path, and the two language codes are read from the launching
 * intent's extras. The activity's initData calls this through ARouter.getInstance().inject(this),
 * so the fields are set before the picker starts.
 */
package com.dranemex.module.imgeditor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipPayService;

public class CropImagViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CropImagViewActivity substitute = (CropImagViewActivity)target;
    substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
    // With no extras bundle, or no such key, the field keeps its initializer: "auto" here, and
    // "zh" for the target code on the next line.
    substitute.fromLanguageCode = substitute.getIntent().getExtras() == null ? substitute.fromLanguageCode : substitute.getIntent().getExtras().getString("from_language_code", substitute.fromLanguageCode);
    substitute.toLanguageCode = substitute.getIntent().getExtras() == null ? substitute.toLanguageCode : substitute.getIntent().getExtras().getString("to_language_code", substitute.toLanguageCode);
    substitute.consumableVipInfoService = (VipPayService) ARouter.getInstance().build("/vip/service/ConsumableVipInfoService").navigation();
  }
}
