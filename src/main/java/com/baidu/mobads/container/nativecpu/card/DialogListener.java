/*
 * Listens to the unlock dialog of one video. Showing swaps any current unlock dialog for a new
 * one, and confirming opens the pause insert screen. Dismissing clears the pending video and the
 * dialog, then jumps back to an unloaded page.
 */
package com.baidu.mobads.container.nativecpu.card;

import com.baidu.mobads.container.nativecpu.playlet.model.PlayletVideo;
import com.baidu.mobads.container.nativecpu.drama.playlet.view.UnlockDialog;

class DialogListener implements UnlockDialog.Listener {

    final PlayletDetailController owner;
    final PlayletVideo adModel;

    DialogListener(PlayletDetailController owner1, PlayletVideo adModel1) {
        owner = owner1;
        adModel = adModel1;
    }

    @Override
    public void onShow() {
        owner.dismissUnlockDialog(owner.unlockDialog);
        owner.showUnlockDialog(adModel);
    }

    @Override
    public void onDismiss() {
        owner.pendingVideo = null;
        owner.clearUnlockDialog(owner.unlockDialog);
        // Walks backward from the current page toward index 0 and selects the first page with
        // state 0 that is not loaded. If the current index is at or past the page count, the loop
        // ends at once and the pager does not move.
        if (owner.scroller != null && owner.scroller.isReady() && owner.viewPager != null) {
            // 向前查找最近一个未加载的剧集页并跳转
            for (int i = owner.scroller.getPageIndex(); i >= 0 && i < owner.pageItems.size(); --i) {
                PlayletPageItem pageItem = owner.pageItems.get(i);
                if (pageItem.getState() == 0) {
                    if (!pageItem.isLoaded()) {
                        owner.viewPager.setCurrentItem(i);
                        break;
                    }
                }
            }
        }
        owner.unlockDialog = null;
    }

    @Override
    public void onConfirm() {
        owner.showPauseInsertScreen(adModel);
    }
}
