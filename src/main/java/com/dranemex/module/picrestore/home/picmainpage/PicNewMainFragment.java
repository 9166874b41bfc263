/*
 * Puts PicMainFragment behind an ARouter route path and declares two services that ARouter's
 * inject fills by their registered paths. The fields are package-private because that injector
 * sets them directly, and they stay null until inject runs on the instance.
 */
package com.dranemex.module.picrestore.home.picmainpage;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garmedex.armscomponent.commonservice.userinfo.service.SecretInfoService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;

/**
 * Home page 0 of the picmaster build: the photo-recovery main page (PicMainFragment) under the
 * path the frame asks for, with the services its injector sets.
 */
@Route(path = "/restore/PicNewMainFragment")
public class PicNewMainFragment extends PicMainFragment {
    @Autowired(name = "/calculator/service/SecretInfoService")
    SecretInfoService secretInfoService;

    @Autowired(name = "/vip/service/VipInfoService")
    VipService vipInfoService;
}
