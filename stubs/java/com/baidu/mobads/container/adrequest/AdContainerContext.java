// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.adrequest;

import android.content.Context;

/** The request context of one ad container. */
public class AdContainerContext extends AdRequestContext {
    public AdContainerContext(Context context) {
        super(context);
    }
}
