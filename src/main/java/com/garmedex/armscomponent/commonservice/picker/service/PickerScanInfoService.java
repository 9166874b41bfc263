package com.garmedex.armscomponent.commonservice.picker.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The picker module's service of scan results, reached through ARouter. */
public interface PickerScanInfoService extends IProvider {
}
