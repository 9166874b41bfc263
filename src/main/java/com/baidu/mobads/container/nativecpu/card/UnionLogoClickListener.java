/*
 * Reports a tap on an ad card's label to the request hub tracker as a union logo click. It uses
 * the adapter's fixed logo URL rather than a link from the ad info.
 */
package com.baidu.mobads.container.nativecpu.card;

import android.view.View;

import com.baidu.mobads.container.XAdInstanceInfoExt;

class UnionLogoClickListener implements View.OnClickListener {
    final DramaAdapter owner;
    final XAdInstanceInfoExt adInfo;

    UnionLogoClickListener(DramaAdapter owner1, XAdInstanceInfoExt adInfo) {
        owner = owner1;
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(View v) {
        owner.requestHub.adTracker.trackClick("unionLogoClick", this.adInfo, owner.unionLogoUrl);
    }
}
