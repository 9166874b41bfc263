/*
 * Reacts to the ad dialog opened by AdCallback. Confirming resumes playback from the video's last
 * index in the episode list. Cancelling closes any open unlock or series dialog, then reloads the
 * first page for the stored keyword as a refresh.
 */
package com.baidu.mobads.container.nativecpu.card;

import com.baidu.mobads.container.nativecpu.drama.playlet.ad.AdDialog;

class DialogCallback implements AdDialog.Listener {

    final AdCallback parent;

    DialogCallback(AdCallback parent1) {
        parent = parent1;
    }

    @Override
    public void onConfirm() {
        parent.owner.playFromIndex(parent.owner.episodeList.getItems(), parent.adModel.getLastIndex());
    }

    @Override
    public void onCancel() {
        if (null != parent.owner.unlockDialog) {
            parent.owner.unlockDialog.dismissAllowingStateLoss();
        }
        if (null != parent.owner.seriesDialog) {
            parent.owner.seriesDialog.dismissAllowingStateLoss();
        }
        parent.owner.reloadPage(parent.keyword, 0, true);
    }
}
