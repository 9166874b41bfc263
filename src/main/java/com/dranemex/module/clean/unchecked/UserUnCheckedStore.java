/*
 * Lazily created singleton that reads the stored unchecked-app data from CleanPrefs and never
 * returns null. Before user_agreement is true, the data is returned as stored. After that, it
 * makes sure a list exists and drops every entry that AppUtils reports as not installed. The
 * pruned data is not saved back.
 */
package com.dranemex.module.clean.unchecked;

import com.dranemex.module.clean.common.entity.UserUnCheckedData;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

import java.util.ArrayList;

public class UserUnCheckedStore {
    private static UserUnCheckedStore instance;

    public static UserUnCheckedStore getInstance() {
        if (null == instance) {
            synchronized (UserUnCheckedStore.class) {
                if (null == instance) {
                    instance = new UserUnCheckedStore();
                }
            }
        }
        return instance;
    }

    public UserUnCheckedData getUncheckedData() {
        UserUnCheckedData data = CleanPrefs.getInstance().getObject("clean_user_unchecked_memory", UserUnCheckedData.class);
        if (null == data) {
            data = new UserUnCheckedData();
        }

        if (!CleanPrefs.getInstance().getBooleanOrDefault("user_agreement", false)) {
            return data;
        }

        if (null == data.getList()) {
            data.setList(new ArrayList<>());
        }

        for (int i = 0; i < data.getList().size(); i++) {
            if (!AppUtils.isAppInstalled(CommonApplication.getAppContext(), data.getList().get(i))) {
                data.getList().remove(i);
                // Steps back so the element shifted into position i is also checked; for example,
                // removing index 2 of 5 moves the old index 3 down to 2.
                i--;
            }
        }
        return data;
    }
}
