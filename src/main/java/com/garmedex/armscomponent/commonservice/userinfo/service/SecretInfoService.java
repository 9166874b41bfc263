/*
 * Router provider that hands out the current UserData, giving other modules the token and
 * password.
 */
package com.garmedex.armscomponent.commonservice.userinfo.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garmedex.armscomponent.commonservice.userinfo.bean.UserData;

/**
 * Description:用户信息获取
 *
 */
public interface SecretInfoService extends IProvider {

    UserData getUserData();
}
