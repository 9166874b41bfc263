/*
 * Splash screen that shows its layout, waits two seconds, then opens the frame home route and
 * finishes itself.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.garmedex.armscomponent.commonsdk.utils.Utils;
import com.garmedex.frame.app.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@Route(path = "/frame/SplashActivity")
public class SplashActivity extends BaseActivity {
  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {

  }

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.frame_activity_splash;
  }

  @SuppressLint("CheckResult")
  @Override public void initData(@Nullable Bundle savedInstanceState) {
    // The timer emits once after two seconds on a background scheduler. observeOn moves the
    // callback to the main thread, where navigation and finish run.
    Observable.timer(2, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) throws Exception {
            Utils.navigation(SplashActivity.this,"/frame/FrameHomeActivity");
            // Finishing after navigating removes the splash from the back stack, so back from the
            // home screen does not return here.
            SplashActivity.this.finish();
          }
        });
  }
}
