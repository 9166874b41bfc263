/* Stand-in for Umeng's vendor push channel (not served): the member this tree calls. No vendor service here: registers nothing. */
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    /**
     * Does nothing in this stub, whereas Umeng's vivo channel registers the device for vivo push.
     */
    public static void register(Context context) {
    }
}
