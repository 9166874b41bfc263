/*
 * Registered with ARouter as a service. Each getUserData call builds a new UserData whose password
 * is whatever CalVerifyUtil returns at that moment, so callers see changes made after init.
 */
package com.dranemex.module.calculator.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranemex.module.calculator.mvp.ui.widgets.utils.CalVerifyUtil;
import com.garmedex.armscomponent.commonservice.userinfo.bean.UserData;
import com.garmedex.armscomponent.commonservice.userinfo.service.SecretInfoService;

/** Tells other modules the calculator lock's code (empty: no lock set). */
@Route(path = "/calculator/service/SecretInfoService")
public class SecretInfoServiceImpl implements SecretInfoService {

    @Override
    public UserData getUserData() {
        UserData userData = new UserData();
        userData.setPassword(CalVerifyUtil.getVerifyCode());
        return userData;
    }

    /**
     * Nothing to prepare; the code is read on each request.
     */
    @Override
    public void init(Context context) {
    }
}
