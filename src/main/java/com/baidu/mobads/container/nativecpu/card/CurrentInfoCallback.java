/*
 * Stores each play-info response on the controller's cachedPlayInfo field; onError does nothing,
 * so a failed request leaves the previously cached value in place.
 */
package com.baidu.mobads.container.nativecpu.card;

import com.baidu.mobads.container.nativecpu.playlet.drama.DetailRequestHub;
import com.baidu.mobads.container.nativecpu.playlet.feed.PlayInfo;

class CurrentInfoCallback implements DetailRequestHub.RequestCallback {

    final PlayletDetailController owner;

    CurrentInfoCallback(PlayletDetailController owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(PlayInfo info) {
        owner.cachedPlayInfo = info;
    }

    @Override
    public void onError() {
    }

}
