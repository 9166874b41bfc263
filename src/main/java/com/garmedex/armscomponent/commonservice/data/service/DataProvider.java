/*
 * Router provider with one method, which returns the field-less ServiceData.
 */
package com.garmedex.armscomponent.commonservice.data.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garmedex.armscomponent.commonservice.data.bean.ServiceData;

public interface DataProvider extends IProvider {
    ServiceData getServiceData();
}
