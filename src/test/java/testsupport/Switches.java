/*
 * Seeds the stored switch answer with one switch, so code that reads the switches from preferences
 * sees it as if the backend had sent it.
 */
package testsupport;

import com.garmedex.armscomponent.commonservice.generalswitch.bean.GeneralSwitchBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import java.util.Collections;

/** The switches the backend serves, as the app keeps its answer (the switch service reads them there). */
public final class Switches {
    private Switches() {
    }

    /** Stores the backend's answer as this one switch (status "1" is on; attach is its JSON, or null). */
    public static void store(String code, String status, String attach) {
        GeneralSwitchBean.GeneralSwitchBeanInfo info = new GeneralSwitchBean.GeneralSwitchBeanInfo();
        info.setCode(code);
        info.setStatus(status);
        info.setAttach(attach);
        GeneralSwitchBean bean = new GeneralSwitchBean();
        // The bean holds only this switch; each call writes a one-switch bean under the same key.
        bean.setData(Collections.singletonList(info));
        PrefsUtil.getInstance().putObject("key_switch_info", bean);
    }
}
