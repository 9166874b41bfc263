/*
 * Translates PopTracker's pop-up callbacks into two page-specific callback sets. Each dispatch
 * method hands comeFrom, place and isShowAd unchanged to PopTracker.trackPopEvent, along with an
 * anonymous PopActions. Every method of that PopActions records that it fired and forwards to one
 * method of the caller's callback. If none has fired by the time trackPopEvent returns, a fallback
 * method runs.
 */
package com.dranemex.module.vip.util;

import com.dranemex.module.vip.popup.PopTracker;

/**
 * The repair paywall's view of PopTracker: the same source ids, event codes and analytics, with
 * the callback names that page uses. A source PopTracker does not know calls onDefault.
 * The second paywall (EasypayVipSecondMessageActivity) takes its own view below: FromPageCallback,
 * where an unknown source calls onFilter.
 */
public final class VipPageFromHelper {
    /**
     * Pass one of these as place. Each equals the PopTracker action code it is assigned from, so
     * the two sets of constants can be mixed.
     */
    public static final int PLACE_SHOW = PopTracker.ACTION_SHOW;
    public static final int PLACE_PAY = PopTracker.ACTION_PAY_CLICK;
    public static final int PLACE_VIDEO = PopTracker.ACTION_VIDEO_UNLOCK;
    public static final int PLACE_CLOSE = PopTracker.ACTION_CLOSE;

    private VipPageFromHelper() {
    }

    /**
     * Each method receives one or more PopTracker actions in dispatchComeFrom. onOther receives
     * three of them (coupon, vip message and OCR clicks), so it cannot tell them apart.
     */
    public interface ComeFromCallback {
        void onDefault();
        void onSafeBox();
        void onPicture();
        void onHomeCorner();
        void onChangeIcon();
        void onVideo();
        void onVideoTextCopy();
        void onOther();
        void onPhoto();
        void onHdRepair();
        void onMine();
        void onImage();
        void onHomeEnterPay();
        void onRemoveWatermark();
        void onVideoFile();
        void onGallery();
    }

    /** Sources whose close ad is shown in place (the pop-ups of message, my page and home). */
    public static boolean isShowAdDirectly(String comeFrom) {
        // Gives the same answer as PopTracker.isVipPopSource; VipFromPageHelper.isDirectAdJump
        // forwards here as well.
        return PopTracker.isVipPopSource(comeFrom);
    }

    public static void dispatchComeFrom(String comeFrom, int place, boolean isShowAd, ComeFromCallback cb) {
        // A one-element array, because the anonymous PopActions can only capture effectively final
        // locals yet has to flip this flag.
        boolean[] called = {false};
        PopTracker.trackPopEvent(comeFrom, place, isShowAd, new PopTracker.PopActions() {
            // Every override goes through on, so any action that fires sets the flag before the
            // caller's method runs, and the fallback is skipped.
            private void on(Runnable r) { called[0] = true; r.run(); }
            @Override public void onCouponClick() { on(cb::onOther); }
            @Override public void onSafeboxClose() { on(cb::onSafeBox); }
            @Override public void onChangeIconClose() { on(cb::onChangeIcon); }
            @Override public void onPicClose() { on(cb::onPicture); }
            @Override public void onPicDeleteClose() { on(cb::onPhoto); }
            @Override public void onWxClick() { on(cb::onImage); }
            @Override public void onQqClick() { on(cb::onGallery); }
            @Override public void onVideoClick() { on(cb::onVideo); }
            @Override public void onWxVideoClick() { on(cb::onVideoFile); }
            @Override public void onVideoTextCopy() { on(cb::onVideoTextCopy); }
            @Override public void onDewatermarkClick() { on(cb::onRemoveWatermark); }
            @Override public void onVipMessageClick() { on(cb::onOther); }
            @Override public void onMyFrameClick() { on(cb::onMine); }
            @Override public void onHomeClick() { on(cb::onHomeCorner); }
            @Override public void onHomePayClick() { on(cb::onHomeEnterPay); }
            @Override public void onOcrClick() { on(cb::onOther); }
            @Override public void onHdRepairClick() { on(cb::onHdRepair); }
        });
        // Relies on trackPopEvent calling its actions before it returns. An action delivered later
        // would run after onDefault has already been called.
        if (!called[0]) {
            cb.onDefault();
        }
    }

    /**
     * Used by dealFromPage with a different mapping: onMoreButton receives both onWxClick and
     * onQqClick, and onFilter receives the coupon click, the OCR click and the no-action case
     * alike.
     */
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

    public static void dealFromPage(String comeFrom, int place, boolean isShowAd, FromPageCallback cb) {
        boolean[] called = {false};
        PopTracker.trackPopEvent(comeFrom, place, isShowAd, new PopTracker.PopActions() {
            private void on(Runnable r) { called[0] = true; r.run(); }
            @Override public void onCouponClick() { on(cb::onFilter); }
            @Override public void onSafeboxClose() { on(cb::onSafeBox); }
            @Override public void onChangeIconClose() { on(cb::onChangeIcon); }
            @Override public void onPicClose() { on(cb::onPicture); }
            // Unlike dispatchComeFrom, this method sends onPicDeleteClose to onPictureLabel and
            // onHdRepairClick to onOther.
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
