/*
 * Follows a reward video ad shown for a locked video. Confirming marks the ad as watched and
 * resumes playback at the video's last index. Closing dismisses any unlock or series dialog and
 * reloads the first page for the stored url as a refresh, but only after a confirm.
 */
package com.baidu.mobads.container.nativecpu.card;

import com.baidu.mobads.container.nativecpu.drama.playlet.ad.RewardVideoAd;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletVideo;

class PlayCallback implements RewardVideoAd.Listener {

    final PlayletDetailController owner;
    final String url;
    final PlayletVideo adModel;
    private boolean loaded;

    PlayCallback(PlayletDetailController owner1, String url, PlayletVideo adModel) {
        owner = owner1;
        this.url = url;
        this.adModel = adModel;
        loaded = false;
    }

    @Override
    public void onShow() {}

    @Override
    public void onClose() {
        // A close without an earlier confirm returns here, so the page is not reloaded.
        if (!loaded) return;
        if (null != owner.unlockDialog) {
            owner.unlockDialog.dismissAllowingStateLoss();
        }
        if (null != owner.seriesDialog) {
            owner.seriesDialog.dismissAllowingStateLoss();
        }
        owner.reloadPage(url, 0, true);
    }

    @Override
    public void onConfirm() {
        loaded = true;
        owner.playFromIndex(owner.episodeList.getItems(), adModel.getLastIndex());
    }
}
