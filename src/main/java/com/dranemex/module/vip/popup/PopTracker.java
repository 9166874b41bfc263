/*
 * Routes VIP popup events by source ID: trackPopEvent walks an if/else chain of fixed string IDs,
 * and the first match decides both the analytics events and the callback. For seven sources
 * (safebox, changeicon, pic, pic_delect, video, wx_video, video_save_video) it first picks an
 * event from traceID and isExtra, logs it through UMengAgent with the CommonApplication instance,
 * and then calls one PopActions method. The other ten sources skip logging and only call their
 * callback. An unmatched or null ID does nothing. The only shared state is the static action
 * codes, which trackPopEvent reads on each call.
 */
package com.dranemex.module.vip.popup;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.open.umeng.push.UMengAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a popup source ID to analytics events and to one PopActions callback.
 */
public class PopTracker {

    /**
     * These action codes are public and non-final, so any caller can reassign them and change what
     * trackPopEvent matches.
     */
    public static int ACTION_SHOW = 17;
    /**
     * Each branch tests the codes in the order show, pay, unlock, close. If two codes held the
     * same value, the earlier test would win and the later event could never be logged.
     */
    public static int ACTION_PAY_CLICK = 18;
    /**
     * Only the two-choice branches react to this code. The changeicon branch has no unlock case,
     * so for that source the code logs nothing and only fires the callback.
     */
    public static int ACTION_VIDEO_UNLOCK = 19;
    public static int ACTION_CLOSE = 20;


    /**
     * True only for the four sources opened from messages, my frame, home and home pay; null
     * returns false.
     */
    public static boolean isVipPopSource(String fromeID) {
        // Calling equals on the literal keeps null safe. In trackPopEvent these four IDs only
        // trigger callbacks and never log an event.
        return "vip_pop_comefrome_vip_message".equals(fromeID) ||
                "vip_pop_comefrome_myframe".equals(fromeID) ||
                "vip_pop_comefrome_home".equals(fromeID) ||
                "vip_pop_comefrome_home_pay".equals(fromeID);
    }

    /**
     * Implementers must supply all seventeen methods. Each one is bound to exactly one source ID
     * in trackPopEvent, and at most one of them runs per call.
     */
    public interface PopActions {
        void onCouponClick();

        void onSafeboxClose();

        void onChangeIconClose();

        void onPicClose();

        void onPicDeleteClose();

        void onWxClick();

        void onQqClick();

        void onVideoClick();

        void onWxVideoClick();

        void onVideoTextCopy();

        void onDewatermarkClick();

        void onVipMessageClick();

        void onMyFrameClick();

        void onHomeClick();

        void onHomePayClick();

        void onOcrClick();

        void onHdRepairClick();
    }


    /**
     * 来源处理
     *
     * @param fromeID   来源
     * @param traceID   事件类型
     * @param isExtra   是否为二选一弹窗
     * @param vipPopWin 弹窗
     */
    public static void trackPopEvent(String fromeID, int traceID, boolean isExtra, PopActions vipPopWin) {
        // This ID is spelled differently from the other sources, so callers must pass it exactly
        // as written here.
        if ("vip_pop_comefraom_hd_repair".equals(fromeID)) {
            // Every branch guards its callback this way. With a null vipPopWin, the logging
            // sources still log their events and simply skip the callback.
            if (vipPopWin != null) {
                vipPopWin.onHdRepairClick();
            }
        } else if ("vip_pop_comefrome_safebox".equals(fromeID)) {
            // Unknown traceID values fall through every branch: no event is logged, but the
            // callback below still runs.
            if (traceID == ACTION_SHOW) {
                // The show and pay events are logged whether or not this is the two-choice popup;
                // the choice events need isExtra.
                UMengAgent.onEvent(CommonApplication.getInstance(), "Privacybox_home_pay_show");
                // For example, trackPopEvent("vip_pop_comefrome_safebox", ACTION_SHOW, true, a)
                // logs two events and then calls onSafeboxClose. With isExtra false it logs only
                // the first event before the callback.
                if (isExtra) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "Privacybox_two_choices_show");
                }
            } else if (traceID == ACTION_PAY_CLICK) {
                UMengAgent.onEvent(CommonApplication.getInstance(), "Privacybox_home_pay_click_pay");
                if (isExtra) {
                    // A fresh map is built for each event. The "type" value (vip, video_unloc or
                    // close) is what separates the choices, since they all share one event name.
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "vip");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "Privacybox_two_choices_click", map);

                }
            } else if (traceID == ACTION_VIDEO_UNLOCK) {
                if (isExtra) {
                    Map<String, String> map = new HashMap<>();
                    // This source and the picture and delete sources log "video_unloc", while the
                    // video sources log "video_unlock"; reports keyed on the value see them
                    // separately.
                    map.put("type", "video_unloc");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "Privacybox_two_choices_click", map);

                }
            } else if (traceID == ACTION_CLOSE) {
                if (isExtra) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "close");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "Privacybox_two_choices_click", map);
                }
            }


            // The callback runs after logging for every traceID, so it fires on show as well as on
            // clicks and close.
            if (vipPopWin != null) {
                vipPopWin.onSafeboxClose();
            }
        } else if ("vip_pop_comefrome_changeicon".equals(fromeID)) {
            // This source never reads isExtra: show and pay are logged for every popup. Unlock and
            // close codes log nothing here, though onChangeIconClose still runs.
            if (traceID == ACTION_SHOW) {
                UMengAgent.onEvent(CommonApplication.getInstance(), "ChangelIcon_home_pay_show");
            } else if (traceID == ACTION_PAY_CLICK) {
                UMengAgent.onEvent(CommonApplication.getInstance(), "ChangelIcon_home_pay_click_pay");
            }
            if (vipPopWin != null) {
                vipPopWin.onChangeIconClose();
            }
        } else if ("vip_pop_comefrome_pic".equals(fromeID)) {
            // For picture, delete, video, WeChat video and dewatermark sources, every event
            // requires isExtra; single-choice popups log nothing.
            if (traceID == ACTION_SHOW) {
                // The show event is logged only for the two-choice popup. A single-choice picture
                // popup passes through silently, apart from the callback.
                if (isExtra) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "PhotoRecovery_two_choices_show");
                }
            } else if (traceID == ACTION_PAY_CLICK) {
                if (isExtra) {
                    // For example, trackPopEvent("vip_pop_comefrome_pic", ACTION_PAY_CLICK, true,
                    // a) logs PhotoRecovery_two_choices_click with type=vip and then calls
                    // onPicClose. With isExtra false, only onPicClose runs.
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "vip");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "PhotoRecovery_two_choices_click", map);

                }
            } else if (traceID == ACTION_VIDEO_UNLOCK) {
                if (isExtra) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "video_unloc");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "PhotoRecovery_two_choices_click", map);

                }
            } else if (traceID == ACTION_CLOSE) {
                if (isExtra) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "close");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "PhotoRecovery_two_choices_click", map);
                }
            }
            if (vipPopWin != null) {
                // The callback is reached after any traceID, including codes that match none of
                // the four actions.
                vipPopWin.onPicClose();
            }
        } else if ("vip_pop_comefrome_pic_delect".equals(fromeID)) {
            // This branch mirrors the picture branch: same structure and same type values, only
            // under Delete event names.
            if (traceID == ACTION_SHOW) {
                if (isExtra) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "Delete_two_choices_show");
                }
            } else if (traceID == ACTION_PAY_CLICK) {
                if (isExtra) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "vip");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "Delete_two_choices_click", map);

                }
            } else if (traceID == ACTION_VIDEO_UNLOCK) {
                if (isExtra) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "video_unloc");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "Delete_two_choices_click", map);

                }
            } else if (traceID == ACTION_CLOSE) {
                if (isExtra) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "close");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "Delete_two_choices_click", map);
                }
            }
            if (vipPopWin != null) {
                // The name "onPicDeleteClose" is fired for every traceID of this source, not just
                // close.
                vipPopWin.onPicDeleteClose();
            }
        } else if ("vip_pop_comefrome_wx".equals(fromeID)) {
            if (vipPopWin != null) {
                vipPopWin.onWxClick();
            }
        } else if ("vip_pop_comefrome_qq".equals(fromeID)) {
            if (vipPopWin != null) {
                vipPopWin.onQqClick();
            }
        } else if ("vip_pop_comefrome_video".equals(fromeID)) {
            // The video, WeChat video and video save branches share the same shape as the picture
            // branch. The difference is that their unlock events carry type "video_unlock".
            if (traceID == ACTION_SHOW) {
                if (isExtra) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "videoRecovery_two_choices_show");
                }
            } else if (traceID == ACTION_PAY_CLICK) {
                if (isExtra) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "vip");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "videoRecovery_two_choices_click", map);

                }
            } else if (traceID == ACTION_VIDEO_UNLOCK) {
                if (isExtra) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "video_unlock");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "videoRecovery_two_choices_click", map);

                }
            } else if (traceID == ACTION_CLOSE) {
                if (isExtra) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "close");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "videoRecovery_two_choices_click", map);
                }
            }

            if (vipPopWin != null) {
                vipPopWin.onVideoClick();
            }
        } else if ("vip_pop_comefrome_wx_video".equals(fromeID)) {
            if (traceID == ACTION_SHOW) {
                if (isExtra) {
                    // These event names begin with a lowercase "wxvideo", so they are counted
                    // apart from the "videoRecovery" events of the plain video source.
                    UMengAgent.onEvent(CommonApplication.getInstance(), "wxvideoRecovery_two_choices_show");
                }
            } else if (traceID == ACTION_PAY_CLICK) {
                if (isExtra) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "vip");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "wxvideoRecovery_two_choices_click", map);

                }
            } else if (traceID == ACTION_VIDEO_UNLOCK) {
                if (isExtra) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "video_unlock");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "wxvideoRecovery_two_choices_click", map);

                }
            } else if (traceID == ACTION_CLOSE) {
                if (isExtra) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "close");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "wxvideoRecovery_two_choices_click", map);
                }
            }
            if (vipPopWin != null) {
                vipPopWin.onWxVideoClick();
            }
        } else if ("vip_pop_comefrome_video_save_video".equals(fromeID)) {
            // The video save source reports under the Dewatermark event names.
            if (traceID == ACTION_SHOW) {
                if (isExtra) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "Dewatermark_two_choices_show");
                }
            } else if (traceID == ACTION_PAY_CLICK) {
                if (isExtra) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "vip");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "Dewatermark_two_choices_click", map);

                }
            } else if (traceID == ACTION_VIDEO_UNLOCK) {
                if (isExtra) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "video_unlock");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "Dewatermark_two_choices_click", map);

                }
            } else if (traceID == ACTION_CLOSE) {
                if (isExtra) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "close");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "Dewatermark_two_choices_click", map);
                }
            }
            // The callback for this source is onDewatermarkClick, matching the event names above
            // rather than the source ID.
            if (vipPopWin != null) {
                vipPopWin.onDewatermarkClick();
            }
        } else if ("vip_pop_comefrome_video_text_copy".equals(fromeID)) {
            // From here to the end of the chain, traceID and isExtra are ignored. Each matching ID
            // only invokes its callback, once per call, whatever action is passed.
            if (vipPopWin != null) {
                vipPopWin.onVideoTextCopy();
            }
        } else if ("vip_pop_comefrome_vip_message".equals(fromeID)) {
            // This and the next three IDs are the ones isVipPopSource reports as true. Both
            // methods must be kept in step when these strings change.
            if (vipPopWin != null) {
                vipPopWin.onVipMessageClick();
            }
        } else if ("vip_pop_comefrome_myframe".equals(fromeID)) {
            if (vipPopWin != null) {
                vipPopWin.onMyFrameClick();
            }
        } else if ("vip_pop_comefrome_home".equals(fromeID)) {
            if (vipPopWin != null) {
                vipPopWin.onHomeClick();
            }
        } else if ("vip_pop_comefrome_home_pay".equals(fromeID)) {
            if (vipPopWin != null) {
                vipPopWin.onHomePayClick();
            }
        } else if ("vip_pop_comefrom_coupon".equals(fromeID)) {
            // The coupon and ocr IDs use "comefrom" without the trailing e. A caller building the
            // ID with the "comefrome" pattern matches no branch, and the call does nothing.
            if (vipPopWin != null) {
                vipPopWin.onCouponClick();
            }
        } else if ("vip_pop_comefrom_func_ocr".equals(fromeID)) {
            // Because the chain ends here with no else, an unknown ID produces neither an event
            // nor a callback.
            if (vipPopWin != null) {
                vipPopWin.onOcrClick();
            }
        }
    }
}
