/*
 * Startup task that obtains the device's OAID through OaidHelper and passes it to an
 * AppIdsUpdater, with a 2-second limit. The timer starts when the task is constructed, so the
 * limit counts from creation rather than from run(). A successful result is stored under key_oaid,
 * forwarded, and stops the timer; a thrown error or the timer firing forwards an empty string
 * instead.
 */
package com.garmedex.frame.app.app.init;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.base.task.InitTask;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.OaidHelper;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class OaidInitTask extends InitTask {

    private OaidHelper.AppIdsUpdater idsUpdater;
    private Disposable timerDisposable;

    public OaidInitTask(OaidHelper.AppIdsUpdater idsUpdater){
        this.idsUpdater = idsUpdater;
        // Starting the timer in the constructor means the updater receives an empty string even if
        // run() is never called or returns early.
        startTimeout();
    }

    private void startTimeout() {
        // After 2000 ms the updater gets an empty string on the main thread, and a timer error
        // gives the same result. If the real ids arrive later, the updater is called a second time
        // with them.
        timerDisposable = Flowable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //timeout to no value

                        idsUpdater.OnIdsAvalid("");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        idsUpdater.OnIdsAvalid("");
                    }
                });
    }

    @Override
    public boolean runOnMainThread() {
        return false;
    }

    @Override
    public boolean needWait() {
        return super.needWait();
    }

    @Override
    public String getTaskName() {
        return "InitOAIDTask OAID初始化";
    }

    @Override
    public void run() {
        Logger.exi(Logger.ZYTAG ,"InitOAIDTask-run-44-");
        // Skipping returns without stopping the timer, so the empty-string timeout still reaches
        // the updater.
        if(shouldSkip()) {
            return;
        }
        try {
            OaidHelper.getInstance().addCallback(new OaidHelper.AppIdsUpdater() {
                @Override
                public void OnIdsAvalid(String ids) {
                    Log.d("oaid","  ids "+ids);
                    // The id is stored under key_oaid, the key AdConfigHelper reads for its log
                    // line, and this happens before the updater is told.
                    PrefsUtil.getInstance().putString("key_oaid",ids);
                    idsUpdater.OnIdsAvalid(ids);
                    disposeTimer();
                }
            }).getDeviceIds(context);
        } catch (Throwable e) {
            LogUtils.e("oaid","获取oaid报错 "+e.getMessage());
            idsUpdater.OnIdsAvalid("");
            disposeTimer();
        }
    }

    /**
     * Calling this more than once does nothing further, because the reference is cleared after the
     * first dispose.
     */
    public void disposeTimer() {
        if (timerDisposable != null) {
            if (!timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            timerDisposable = null;
        }
    }

}
