/*
 * Reports a tap on an ad card's permission view to the request hub tracker. The click is labelled
 * as a permission click and carries the ad's permission link.
 */
package com.baidu.mobads.container.nativecpu.card;

import android.view.View;

import com.baidu.mobads.container.XAdInstanceInfoExt;

class PermissionClickListener implements View.OnClickListener {

    final DramaAdapter owner;
    final XAdInstanceInfoExt adInfo;

    PermissionClickListener(DramaAdapter owner, XAdInstanceInfoExt adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(View v) {
        owner.requestHub.adTracker.trackClick("permissionClick", adInfo, adInfo.getPermissionLink());
    }
}
