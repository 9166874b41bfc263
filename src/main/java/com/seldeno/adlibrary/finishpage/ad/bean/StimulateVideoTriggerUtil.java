/*
 * Keeps one CleanVideoUnlockTriggerBean per feature name in shared preferences, as Gson JSON under
 * the key functionName + "STIMULATE_VIDEO_TRIGGER_JSON". Each query loads the bean anew and reads
 * one field. Each save method loads the bean, changes some fields and writes the whole JSON back
 * through saveTriggerBean, so the last write for a feature replaces everything stored before.
 * isVideoLockAsyn does the same read on the RxJava io scheduler.
 */
package com.seldeno.adlibrary.finishpage.ad.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class StimulateVideoTriggerUtil {
    /**
     * Created eagerly when the class loads; getInstance recreates it only if the field is null.
     */
    private static StimulateVideoTriggerUtil instance = new StimulateVideoTriggerUtil();

    public static StimulateVideoTriggerUtil getInstance() {
        if (instance == null) {
            instance = new StimulateVideoTriggerUtil();
        }
        return instance;
    }

    /**
     * When the preference holds no JSON and Gson yields null, a fresh default bean is returned
     * instead, so this method never returns null and new features start unlocked with
     * unlockCycleDays at Integer.MIN_VALUE.
     */
    public CleanVideoUnlockTriggerBean getCleanVideoUnlockTriggerBean(String functionName) {
        String Json = PrefsUtil.getInstance().getString(functionName + "STIMULATE_VIDEO_TRIGGER_JSON");
        CleanVideoUnlockTriggerBean cleanVideoUnlockTriggerBean = new Gson().fromJson(Json, CleanVideoUnlockTriggerBean.class);
        if (cleanVideoUnlockTriggerBean == null) {
            cleanVideoUnlockTriggerBean = new CleanVideoUnlockTriggerBean();
        }
        return cleanVideoUnlockTriggerBean;
    }

    /**
     * Returns Integer.MIN_VALUE for a feature with nothing stored, or one whose saved JSON never
     * set the cycle.
     */
    public int getUnlockDays(String functionName) {
        CleanVideoUnlockTriggerBean cleanVideoUnlockTriggerBean = getCleanVideoUnlockTriggerBean(functionName);
        return cleanVideoUnlockTriggerBean.getUnlockCycleDays();
    }

    public boolean isOpenDialog(String functionName) {
        CleanVideoUnlockTriggerBean cleanVideoUnlockTriggerBean = getCleanVideoUnlockTriggerBean(functionName);
        if (cleanVideoUnlockTriggerBean == null) {
            return false;
        }
        return cleanVideoUnlockTriggerBean.isOpenDialog();
    }

    /**
     * Reads the flag fresh from preferences on each call and logs it; a feature with nothing
     * stored reports false.
     */
    public boolean isVideoLock(String functionName) {
        CleanVideoUnlockTriggerBean cleanVideoUnlockTriggerBean = getCleanVideoUnlockTriggerBean(functionName);
        if (cleanVideoUnlockTriggerBean != null) {
            boolean isVideoLock = cleanVideoUnlockTriggerBean.isVideoLocked();
            Logger.exi(Logger.acan, "StimulateVideoTriggerUtil-isVideoLock--", functionName, " video lock is ", isVideoLock);
            return isVideoLock;
        }
        return false;
    }

    /**
     * Nothing runs until subscription. Each subscriber triggers its own preference read on an io
     * thread and receives one Boolean.
     */
    public Observable<Boolean> isVideoLockAsyn(String function) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                CleanVideoUnlockTriggerBean cleanVideoUnlockTriggerBean = getCleanVideoUnlockTriggerBean(function);
                if (cleanVideoUnlockTriggerBean != null) {
                    boolean isVideoLock = cleanVideoUnlockTriggerBean.isVideoLocked();
                    Logger.exi(Logger.acan, "StimulateVideoTriggerUtil-isVideoLock--", function, " video lock is ", isVideoLock);
                    emitter.onNext(isVideoLock);
                } else {
                    emitter.onNext(false);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Marks the ad as watched, clears the lock, raises watchedCount by one (for example 2 becomes
     * 3) and stamps the unlock time with the current milliseconds, then saves all of it together.
     */
    public void saveTriggerAfterWatchVideo(String functionName) {
        CleanVideoUnlockTriggerBean cleanVideoUnlockTriggerBean = getCleanVideoUnlockTriggerBean(functionName);
        cleanVideoUnlockTriggerBean.setWatchedAd(true);
        cleanVideoUnlockTriggerBean.setVideoLocked(false);
        cleanVideoUnlockTriggerBean.setWatchedCount(cleanVideoUnlockTriggerBean.getWatchedCount() + 1);   //使用次数增加
        cleanVideoUnlockTriggerBean.setUnlockTimeStamp(System.currentTimeMillis()); //记录解锁时间
        saveTriggerBean(functionName, cleanVideoUnlockTriggerBean);
    }

    /**
     * Only marks the ad as watched and records the unlock time; the lock flag and watchedCount
     * stay as they were stored.
     */
    public void saveTriggerAfterWatchVideoByEveryTime(String functionName) {
        CleanVideoUnlockTriggerBean cleanVideoUnlockTriggerBean = getCleanVideoUnlockTriggerBean(functionName);
        cleanVideoUnlockTriggerBean.setWatchedAd(true);
        cleanVideoUnlockTriggerBean.setUnlockTimeStamp(System.currentTimeMillis()); //记录解锁时间
        saveTriggerBean(functionName, cleanVideoUnlockTriggerBean);
    }

    /**
     * Overwrites the whole stored JSON for the feature. The key built here must stay identical to
     * the one in getCleanVideoUnlockTriggerBean, or saved state will never be read back.
     */
    public void saveTriggerBean(String functionName, CleanVideoUnlockTriggerBean cleanVideoUnlockTriggerBean) {
        final String triggerBeanJson = new Gson().toJson(cleanVideoUnlockTriggerBean);
        PrefsUtil.getInstance().putString(functionName + "STIMULATE_VIDEO_TRIGGER_JSON", triggerBeanJson);
    }

    /**
     * Changes no field. For a feature with nothing stored, it writes the default bean, so
     * afterwards an entry exists for that name; an empty or null name returns before touching
     * preferences.
     */
    public void saveVideoUnlockEvent(String functionName) {
        Logger.exi(Logger.acan, "StimulateVideoTriggerUtil-saveWatchedVideoEvent");
        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        CleanVideoUnlockTriggerBean cleanVideoUnlockTriggerBean = getCleanVideoUnlockTriggerBean(functionName);
        if (cleanVideoUnlockTriggerBean == null) {
            return;
        }
        saveTriggerBean(functionName, cleanVideoUnlockTriggerBean);
    }
}
