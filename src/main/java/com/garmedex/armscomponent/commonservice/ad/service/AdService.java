/*
 * ARouter provider interface whose single method hands out an AdBean, taking no arguments.
 */
package com.garmedex.armscomponent.commonservice.ad.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garmedex.armscomponent.commonservice.ad.bean.AdBean;

public interface AdService extends IProvider {

    AdBean getAdBean();
}
