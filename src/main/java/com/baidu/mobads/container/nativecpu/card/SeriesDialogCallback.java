/*
 * Receives actions from the series dialog opened by PlayletDetailCallback. It tracks the dialog's
 * show and dismiss, plays a chosen episode by id, opens the unlock dialog and asks the current
 * page to play the next item.
 */
package com.baidu.mobads.container.nativecpu.card;

import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletVideo;
import com.baidu.mobads.container.nativecpu.drama.view.DramaActionListener;

import java.util.List;
import java.util.Locale;

class SeriesDialogCallback implements DramaActionListener {

    final PlayletDetailCallback owner;

    SeriesDialogCallback(PlayletDetailCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogShow() {
        owner.host.trackDialogShow(owner.host.dramaDialog);
    }

    @Override
    public void onSeriesItemClick(int position) {
        // Item clicks look up episodeItems, not episodeList, and play the found video by its id
        // with code 0.
        PlayletItem item = owner.host.episodeItems.get(position);
        if (item != null) {
            PlayletVideo video = item.getVideo();
            if (video != null) {
                owner.host.playEpisode(video.getId(), 0, true);
            }
        }
    }

    @Override
    public void onDialogDismiss() {
        // Tracking runs before dramaDialog is nulled so it still receives the dismissed dialog;
        // clearing it lets showSeriesDialog build a fresh one next time.
        owner.host.trackDialogDismiss(owner.host.dramaDialog);
        owner.host.dramaDialog = null;
    }

    @Override
    public void onSeriesUnlockClick(int position) {
        // Reported on every unlock click, before any checks.
        owner.host.reportEvent("unlock");
        if (owner.host.episodeList != null) {
            List<PlayletItem> items = owner.host.episodeList.getItems();
            // The clicked position only decides whether the dialog opens; the tips describe the
            // video at resolveIndex, as in PlayletDetailCallback.showUnlockDialog.
            if (items != null && position >= 0 && position < items.size()) {
                int currentIdx = owner.host.resolveIndex(owner.host.context);
                PlayletVideo cur = items.get(currentIdx).getVideo();
                if (cur == null) return;
                String tips = String.format(Locale.getDefault(), "看广告免费解锁%d集剧情",
                        owner.host.requestHub.getUnlockAdCount());
                String lockTips = String.format(Locale.getDefault(), "当前解锁剧集为第%d集",
                        cur.getLastIndex() + 1);
                owner.host.showUnlockDialog(owner.host.pvDc, tips, lockTips, cur);
            }
        }
    }

    @Override
    public void onNextRequested(int position) {
        owner.host.currentPage.playNext();
    }

}
