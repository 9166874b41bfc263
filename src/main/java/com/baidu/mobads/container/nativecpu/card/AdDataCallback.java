/*
 * Shows a fetched ad in a dialog and records that it appeared in the controller's adLoaded flag.
 * If the request fails, it moves the controller straight on to the next episode instead.
 */
package com.baidu.mobads.container.nativecpu.card;

import com.baidu.mobads.container.nativecpu.playlet.drama.DetailRequestHub;
import com.baidu.mobads.container.nativecpu.drama.playlet.ad.AdDialog;
import com.baidu.mobads.container.nativecpu.playlet.feed.PlayInfo;

class AdDataCallback implements DetailRequestHub.RequestCallback {

    final PlayletDetailController owner;

    AdDataCallback(PlayletDetailController owner1) {
        owner = owner1;
    }

    @Override
    public void onResponse(PlayInfo ad) {
        String url = ad.getUrl();
        AdDialog dialog = new AdDialog(owner.adContext);
        dialog.show(url);
        owner.adLoaded.set(true);
    }

    @Override
    public void onError() {
        owner.showNextEpisode();
    }
}
