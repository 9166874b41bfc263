/*
 * Handles the result of an ad request made for a locked video. On success it opens an ad dialog
 * for the returned URL, and on failure it shows a short toast.
 */
package com.baidu.mobads.container.nativecpu.card;

import android.widget.Toast;

import com.baidu.mobads.container.nativecpu.playlet.drama.DetailRequestHub;
import com.baidu.mobads.container.nativecpu.drama.playlet.ad.AdDialog;
import com.baidu.mobads.container.nativecpu.playlet.feed.PlayInfo;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletVideo;

class AdCallback implements DetailRequestHub.RequestCallback {

    final PlayletDetailController owner;
    final PlayletVideo adModel;
    final String keyword;

    AdCallback(PlayletDetailController owner1, PlayletVideo adModel1, String keyword1) {
        owner = owner1;
        adModel = adModel1;
        keyword = keyword1;
    }

    @Override
    public void onResponse(PlayInfo rewards) {
        String url = rewards.getUrl();
        AdDialog pauseDialog = new AdDialog(owner.adContext);
        // DialogCallback reads owner, adModel and keyword through this object, so the dialog's
        // outcome can resume playback or reload the page.
        pauseDialog.setListener(new DialogCallback(this));
        pauseDialog.show(url);
    }

    @Override
    public void onError() {
        Toast.makeText(owner.activity, "暂时无广告，看看其他剧集", Toast.LENGTH_SHORT).show();
    }
}
