/*
 * Fills the annotated service field of an AppInstallFragment. Each inject call fetches the
 * SerializationService, casts the given target to AppInstallFragment and resolves the switch
 * service by its route path.
 */
package com.garmedex.frame.app.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

public class AppInstallFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AppInstallFragment substitute = (AppInstallFragment)target;
        // This path must match the @Autowired name on the fragment field. The cast fails if the
        // route yields another type.
        substitute.generalSwitchService = (GeneralSwitchService)ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
    }
}
