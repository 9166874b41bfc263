/*
 * Fills MultiImageEditorFragment's generalSwitchService field when ARouter.inject is called on it.
 * The service is looked up by its route path through ARouter's navigation.
 */
package com.dranemex.imagepicker.activity.editor;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

/**
 * ARouter injector for MultiImageEditorFragment (missing from the first commit, written as the
 * others): fills its switch service by route path when onCreateView calls ARouter.inject.
 */
public class MultiImageEditorFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    MultiImageEditorFragment substitute = (MultiImageEditorFragment)target;
    // The target must be a MultiImageEditorFragment, or the cast throws; the result of navigation
    // is cast to GeneralSwitchService.
    substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
