/*
 * Single-method callback that hands over loaded general switch settings.
 */
package com.garmedex.frame.app.contract;

import com.garmedex.armscomponent.commonservice.generalswitch.bean.GeneralSwitchBean;

public interface SwitchCallback {
    void onSwitchConfig(GeneralSwitchBean bean);
}
