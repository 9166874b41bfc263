/*
 * Completes a pause insert-screen request. On a response it loads the returned URL through a new
 * PlayInfoLoader. On either a response or an error it sets insertScreenReady back to true, so
 * showPauseInsertScreen can dispatch again.
 */
package com.baidu.mobads.container.nativecpu.card;

import com.baidu.mobads.container.nativecpu.playlet.drama.DetailRequestHub;
import com.baidu.mobads.container.nativecpu.content.playlet.loader.PlayInfoLoader;
import com.baidu.mobads.container.nativecpu.playlet.feed.PlayInfo;

class InsertScreenCallback implements DetailRequestHub.RequestCallback {

    final PlayletDetailCallback owner;

    InsertScreenCallback(PlayletDetailCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(PlayInfo info) {
        String url = info.getUrl();
        PlayInfoLoader loader = new PlayInfoLoader(owner.host.requestHub);
        loader.load(url);
        owner.host.insertScreenReady.set(true);
    }

    @Override
    public void onError() {
        owner.host.insertScreenReady.set(true);
    }

}
