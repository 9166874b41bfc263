/*
 * Implements the page player's callbacks for the detail controller held in host. It opens the
 * series and unlock dialogs, moves the pager between episodes and builds ad views. Collect and
 * play-start actions become container events sent through the request hub, and completion and
 * failure are reported by name, while pause and resume do nothing. The insertScreenReady flag,
 * shared with InsertScreenCallback, gates pause insert-screen requests.
 */
package com.baidu.mobads.container.nativecpu.card;

import android.view.View;

import com.baidu.mobads.container.XAdInstanceInfoExt;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletVideo;
import com.baidu.mobads.container.nativecpu.drama.view.DramaDialogFragment;
import com.baidu.mobads.container.util.ContainerEvent;

import java.util.HashMap;
import java.util.Locale;

class PlayletDetailCallback implements PlayletPageItem.PlayletPlayerCallback {

    final PlayletDetailController host;

    PlayletDetailCallback(PlayletDetailController host) {
        this.host = host;
    }

    /**
     * Does nothing without a current page or episode list, or while a dialog already exists.
     * SeriesDialogCallback.onDialogDismiss clears dramaDialog, so a later call can build a new
     * one.
     */
    @Override
    public void showSeriesDialog() {
        if (host.currentPage == null || host.episodeList == null) return;
        if (host.dramaDialog == null) {
            host.dramaDialog = new DramaDialogFragment();
            host.dramaDialog.setDramaProvider(host.requestHub);
            host.dramaDialog.setSortConfig(host.sortConfig);
            host.dramaDialog.setDramaResult(host.episodeList);
            host.dramaDialog.setPlayMode(host.represent);
            // The current page's episode index is narrowed to int before it is handed to the
            // dialog.
            host.dramaDialog.setEpisodeIndex((int) host.currentPage.getEpisodeIndex());
            host.dramaDialog.setListener(new SeriesDialogCallback(this));
            host.dramaDialog.show(host.hostActivity.getFragmentManager(), "mobad_cpu_detail");
            // Reported only when a new dialog is created and shown.
            host.reportEvent("showSeriesDialog");
        }
    }

    /**
     * Moves the pager one page back, clamped at page 0, so on the first page the pager stays where
     * it is.
     */
    @Override
    public void showPreviousEpisode() {
        if (host.viewPager == null) return;
        int pos = host.viewPager.getCurrentItem();
        host.viewPager.setCurrentItem(Math.max(0, pos - 1));
    }

    @Override
    public void showNextEpisode() {
        if (host.viewPager == null) return;
        int pos = host.viewPager.getCurrentItem();
        host.viewPager.setCurrentItem(pos + 1);
    }

    @Override
    public View createAdView(XAdInstanceInfoExt adInfo) {
        return host.requestHub.viewFactory.createView(adInfo);
    }

    /**
     * Builds a cpuDramaVideoCollect event from the controller's content id and represent plus the
     * video's id, title and covers. Any exception, including one from a null video, is printed and
     * swallowed.
     */
    @Override
    public void onVideoCollect(PlayletVideo video, boolean isCollect) {
        if (host.requestHub == null) return;
        try {
            HashMap<String, Object> event = new HashMap<>();
            event.put("contentId", host.contentId);
            event.put("subVideoId", video.getId());
            event.put("title", video.getTitle());
            event.put("represent", host.represent);
            event.put("coverImageUrl", video.getCoverImages());
            event.put("isCollect", isCollect);
            ContainerEvent cpuDetailEvent = new ContainerEvent("cpuDramaVideoCollect", event);
            host.requestHub.dispatchEvent(cpuDetailEvent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showUnlockDialog(PlayletVideo video) {
        // The dialog text comes from the video at resolveIndex in the episode list, not from the
        // video argument. The episode shown is getLastIndex() + 1, so a last index of 4 reads as
        // episode 5.
        int currentIdx = host.resolveIndex(host.context);
        PlayletVideo cur = host.episodeList.getItems().get(currentIdx).getVideo();
        if (cur == null) return;
        String tips = String.format(Locale.getDefault(), "看广告免费解锁%d集剧情",
                host.requestHub.getUnlockAdCount());
        String lockTips = String.format(Locale.getDefault(), "当前解锁剧集为第%d集",
                cur.getLastIndex() + 1);
        host.showUnlockDialog(host.pvDc, tips, lockTips, cur);
    }

    @Override
    public void showPauseInsertScreen(PlayletVideo video) {
        // The flag is cleared before dispatch, so later pauses are ignored until
        // InsertScreenCallback sets it back to true.
        if (host.requestHub == null || video == null || !host.insertScreenReady.get()) {
            return;
        }

        host.insertScreenReady.set(false);
        host.requestHub.dispatchCallbackEvent("DETAIL_PLAYLET_PAUSE_INSERT_SCREEN", video,
                new InsertScreenCallback(this));
    }

    @Override
    public void renderingStart() {
        // The play event needs the hub, current page, current item and its video all present, but
        // playStart is reported whenever no exception is thrown first.
        try {
            if (host.requestHub != null && host.currentPage != null) {
                PlayletItem item = host.currentPage.getCurrentItem();
                if (item != null) {
                    PlayletVideo video = item.getVideo();
                    if (video != null) {
                        HashMap<String, Object> event = new HashMap<>();
                        event.put("contentId", host.contentId);
                        event.put("subVideoId", video.getId());
                        event.put("title", video.getTitle());
                        event.put("represent", host.represent);
                        event.put("coverImageUrl", video.getCoverImages());
                        ContainerEvent cpuDetailEvent = new ContainerEvent("cpuDramaVideoPlay", event);
                        host.requestHub.dispatchEvent(cpuDetailEvent);
                    }
                }
            }
            host.reportEvent("playStart");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playPause() {
    }

    @Override
    public void playResume() {
    }

    @Override
    public void playCompletion() {
        host.reportEvent("playCompletion");
    }

    @Override
    public void playFailure() {
        host.reportEvent("playFailure");
    }

}
