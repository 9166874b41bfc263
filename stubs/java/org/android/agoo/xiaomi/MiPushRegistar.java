/* Stand-in for Umeng's vendor push channel (not served): the member this tree calls. No vendor service here: registers nothing. */
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    /**
     * Does nothing in this stub, whereas Umeng's Xiaomi channel registers the device for Mi push.
     */
    public static void register(Context context, String appId, String appKey) {
    }
}
