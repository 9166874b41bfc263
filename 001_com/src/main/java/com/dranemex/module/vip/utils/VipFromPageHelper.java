package com.dranemex.module.vip.utils;

import com.dranemex.module.vip.popup.PopTracker;

/**
 * The second paywall's view of PopTracker: the same source ids, event codes and analytics, with
 * the callback names that page uses. A source PopTracker does not know calls onFilter.
 */
public final class VipFromPageHelper {
    public static final int PLACE_SHOW = PopTracker.ACTION_SHOW;
    public static final int PLACE_PAY = PopTracker.ACTION_PAY_CLICK;
    public static final int PLACE_VIDEO = PopTracker.ACTION_VIDEO_UNLOCK;
    public static final int PLACE_CLOSE = PopTracker.ACTION_CLOSE;

    private VipFromPageHelper() {
    }

    public interface FromPageCallback {
        void onFilter();
        void onSafeBox();
        void onPicture();
        void onHomeCorner();
        void onChangeIcon();
        void onVideo();
        void onVideoTextCopy();
        void onSplash();
        void onPictureLabel();
        void onFunctionAdClick();
        void onMine();
        void onMoreButton();
        void onHomeEnter();
        void onRemoveWatermark();
        void onVideoCollection();
        void onOther();
    }

    /** Sources whose close ad is shown in place (the pop-ups of message, my page and home). */
    public static boolean isDirectAdJump(String toType) {
        return PopTracker.isVipPopSource(toType);
    }

    public static void dealFromPage(String comeFrom, int place, boolean isShowAd, FromPageCallback cb) {
        boolean[] called = {false};
        PopTracker.trackPopEvent(comeFrom, place, isShowAd, new PopTracker.PopActions() {
            private void on(Runnable r) { called[0] = true; r.run(); }
            @Override public void onCouponClick() { on(cb::onFilter); }
            @Override public void onSafeboxClose() { on(cb::onSafeBox); }
            @Override public void onChangeIconClose() { on(cb::onChangeIcon); }
            @Override public void onPicClose() { on(cb::onPicture); }
            @Override public void onPicDeleteClose() { on(cb::onPictureLabel); }
            @Override public void onWxClick() { on(cb::onMoreButton); }
            @Override public void onQqClick() { on(cb::onMoreButton); }
            @Override public void onVideoClick() { on(cb::onVideo); }
            @Override public void onWxVideoClick() { on(cb::onVideoCollection); }
            @Override public void onVideoTextCopy() { on(cb::onVideoTextCopy); }
            @Override public void onDewatermarkClick() { on(cb::onRemoveWatermark); }
            @Override public void onVipMessageClick() { on(cb::onSplash); }
            @Override public void onMyFrameClick() { on(cb::onMine); }
            @Override public void onHomeClick() { on(cb::onHomeCorner); }
            @Override public void onHomePayClick() { on(cb::onHomeEnter); }
            @Override public void onOcrClick() { on(cb::onFilter); }
            @Override public void onHdRepairClick() { on(cb::onOther); }
        });
        if (!called[0]) {
            cb.onFilter();
        }
    }
}
