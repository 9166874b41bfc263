/*
 * Entry screen with no layout that decides where the app opens first. After a 50 ms delay it reads
 * the package type and starts an asynchronous switch-config request whose result is only cached in
 * preferences. It then routes at once without waiting for that request. Picture packages with a
 * stored password and an accepted protocol go to the calculator screen, and lock-app packages with
 * an accepted protocol go to a lock screen. Everything else falls through to the version check,
 * which opens the protocol or splash screen and finishes this activity.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.garmedex.armscomponent.commonsdk.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.SwitchBean;
import com.garmedex.armscomponent.commonservice.generalswitch.bean.GeneralSwitchBean;
import com.garmedex.armscomponent.commonservice.userinfo.service.SecretInfoService;
import com.garmedex.frame.app.config.SwitchConfigProvider;
import com.garmedex.frame.app.mvp.model.request.FrameApi;
import com.garmedex.frame.app.mvp.model.request.FrameRequestBody;
import com.garmedex.frame.app.mvvm.gui.splash.NormalSplashActivity;
import com.garmedex.frame.app.mvvm.protocol.ProtocolActivity;
import com.open.umeng.push.UMengAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class MainEntryActivity extends BaseActivity {

  /**
   * loadPackageSwitch sets this and routeByPackageType branches on it, so the two must run in that
   * order.
   */
  int packageType;

  @Autowired(name = "/calculator/service/SecretInfoService") SecretInfoService secretInfoService;

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return 0;
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    UMengAgent.onEvent(CommonApplication.getInstance(), "table_normal_click_logo");
    final View decorView = getWindow().getDecorView();
    // Posting to the decor view runs the checks on the main thread 50 ms after initData returns.
    decorView.postDelayed(() -> {
      startChecks();
    }, 50);
  }

  /**
   * 启动各个检查
   */
  private void startChecks() {
    // loadPackageSwitch must run first because it sets packageType before routing reads it.
    loadPackageSwitch();
    routeByPackageType();
  }

  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {

  }

  /**
   * 请求开关数据
   */
  public void requestSwitchInfo(SwitchBean bean) {
    ArmsUtils.obtainAppComponentFromContext(CommonApplication.getInstance())
        .repositoryManager()
        .obtainRetrofitService(FrameApi.class)

        .findSwitchConfig(FrameRequestBody.getInstance().buildRequestBody(bean))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandleSubscriber<GeneralSwitchBean>(
            RxErrorHandler.builder().with(CommonApplication.getInstance()).responseErrorListener(
                new ResponseErrorListener() {
                  // Errors are only logged, with no retry. Routing has already gone ahead, so a
                  // failed request just leaves the cached preferences unchanged.
                  @Override public void handleResponseError(Context context, Throwable t) {
                    timber.log.Timber.tag("hbq5").i("=MainEntryActivity==err==");
                  }
                }).build()) {
          @Override public void onNext(GeneralSwitchBean commonData) {
            String code = commonData.getCode();
            // Only a 200 code stores the bean under key_switch_info. The expand value becomes the
            // attribution channel only when no channel is saved yet and expand is non-null, so a
            // saved channel is never replaced.
            if (code.equals("200")) {
              timber.log.Timber.tag("hbq5").i("MainEntryActivity==success200==" + commonData.getExpand());
              PrefsUtil.getInstance().putObject("key_switch_info", commonData);
              if (TextUtils.isEmpty(AppUtils.getAttrChannel())
                  && commonData.getExpand() != null) {
                AppUtils.saveAttrChannel(commonData.getExpand());
              }
            }
          }
        });
  }

  /**
   * 根据不同的包进行操作
   */
  public void routeByPackageType() {
    if (packageType == AppUtils.PACKAGE_FOR_PIC
        || packageType == AppUtils.PACKAGE_FOR_PICMONKEY
        || packageType == AppUtils.PACKAGE_FOR_PICTOMATO) {
      // This log shows the field before the injection on the next line.
      timber.log.Timber.tag(Logger.acan).d(" MainEntryActivity mSecretInfoService " + secretInfoService);
      // Injection happens only for the three picture package types, so for every other type
      // secretInfoService stays null.
      ARouter.getInstance().inject(this);
      if (secretInfoService != null) {
        // Both a non-empty stored password and an accepted protocol are needed. Otherwise control
        // skips the lock-app check, which these types don't match, and goes on to
        // checkVersionAndLaunch.
        if (!TextUtils.isEmpty(secretInfoService.getUserData().getPassword()) && PrefsUtil.getInstance()
            .getBoolean("key_agree_protocol", false)) {
          ARouter.getInstance()
              .build("/calculator/CalMainActivity")
              .withInt("cal_main_from", 2)
              .navigation(this);
          this.finish();
          // Zero animations make the hand-off instant. The return keeps the version check from
          // also starting a screen.
          overridePendingTransition(0, 0);
          return;
        }
      }
    }
    if ((packageType == AppUtils.PACKAGE_FOR_LOCKAPP)
        || (packageType == AppUtils.PACKAGE_FOR_RELEASEPHONE)) {
      if (PrefsUtil.getInstance().getBoolean("key_agree_protocol", false)) {
        // is_lock defaults to true, so a missing preference opens password creation; only a stored
        // false opens the gesture unlock screen.
        if (PrefsUtil.getInstance().getBoolean("is_lock", true)) {
          ARouter.getInstance().build("/lockapp/LockCreatePwdActivity").navigation(this);
        } else {
          ARouter.getInstance()
              .build("/lockapp/GestureSelfUnlockActivity")
              .withString("lock_package_name", "com.dorlavia.pictomato")
              .withString("lock_from", "lock_from_lock_main_activity")
              .navigation(this);
        }

        this.finish();
        overridePendingTransition(0, 0);
        return;
      }
    }

    checkVersionAndLaunch();
  }

  public void checkVersionAndLaunch() {
    // The stored version code defaults to the current one, so a first launch with nothing stored
    // counts as unchanged and goes on without delay.
    String lastVersionInfo =
        PrefsUtil.getInstance().getString("PUBLIC_VESIONCODE", CommonApplication.getInstance()
            .getResources()
            .getString(R.string.version_code));
    if (lastVersionInfo.equals(CommonApplication.getInstance()
        .getResources()
        .getString(R.string.version_code))) {

      // Both branches save the current version code before navigating, so the 600 ms delay happens
      // only on the first launch after the version code changes.
      PrefsUtil.getInstance()
          .putString("PUBLIC_VESIONCODE", CommonApplication.getInstance()
              .getResources()
              .getString(R.string.version_code));
      navigateToNextPage();
      this.finish();
      overridePendingTransition(0, 0);
    } else {
      //版本号变化时延迟后再跳转
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          PrefsUtil.getInstance()
              .putString("PUBLIC_VESIONCODE", CommonApplication.getInstance()
                  .getResources()
                  .getString(R.string.version_code));
          navigateToNextPage();
          MainEntryActivity.this.finish();
          overridePendingTransition(0, 0);
        }
      }, 600);
    }
  }

  public void loadPackageSwitch() {
    packageType = AppUtils.getCurrentPackageType();
    SwitchBean switchBean = SwitchConfigProvider.createSwitchBean(AppUtils.getCurrentPackageType());
    HttpCommonDataUtil.getHttpCommentBean(switchBean);
    requestSwitchInfo(switchBean);
  }

  public void navigateToNextPage() {
    // Protocol acceptance defaults to false, so the protocol screen opens until the user accepts.
    // After that the splash screen opens with ENTRANCE_KEY set to 1.
    if (!PrefsUtil.getInstance().getBoolean("key_agree_protocol", false)) {
      Logger.d(Logger.acan, "MainEntryActivity", "getNexClass ProtocolActivity ");
      Intent intent = new Intent(this, ProtocolActivity.class);
      startActivity(intent);
    } else {
      Intent intent = new Intent(this, NormalSplashActivity.class);
      intent.putExtra("ENTRANCE_KEY", 1);
      startActivity(intent);
    }
  }
}
