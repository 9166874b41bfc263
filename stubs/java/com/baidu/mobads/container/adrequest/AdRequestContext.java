// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.adrequest;

import android.content.Context;

/** What a request of the SDK runs with: the app context. */
public class AdRequestContext {
    private final Context context;

    public AdRequestContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
