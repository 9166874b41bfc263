/*
 * Home screen with three buttons, each opening another module's home activity by route path.
 * initData first injects three route-path services and wires the buttons. It then calls each
 * service once and disables any button whose service is null. A second back press within two
 * seconds of the first closes the screen, while a lone press only shows a toast.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.garmedex.armscomponent.commonsdk.utils.Utils;
import com.garmedex.armscomponent.commonservice.ad.service.AdService;
import com.garmedex.armscomponent.commonservice.data.service.DataProvider;
import com.garmedex.armscomponent.commonservice.vip.service.VipProvider;
import com.garmedex.frame.app.R;

@Route(path = "/frame/MainActivity")
public class MainActivity extends BaseActivity implements View.OnClickListener {

  Button zhihuButton;
  Button gankButton;
  Button goldButton;

  @Autowired(name = "/zhihu/service/ZhihuInfoService")
  AdService zhihuInfoService;

  @Autowired(name = "/gank/service/GankInfoService")
  DataProvider gankInfoService;

  @Autowired(name = "/gold/service/GoldInfoService")
  VipProvider goldInfoService;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {

  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.frame_activity_main;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Injection must come before checkServices so the service fields are set when they are tested;
    // without it all three stay null and every button is disabled.
    ARouter.getInstance().inject(this);
    zhihuButton = (Button) findViewById(R.id.bt_zhihu);
    gankButton = (Button) findViewById(R.id.bt_gank);
    goldButton = (Button) findViewById(R.id.bt_gold);
    zhihuButton.setOnClickListener(this);
    gankButton.setOnClickListener(this);
    goldButton.setOnClickListener(this);
    // This has to follow the findViewById calls, because a null service disables its button and
    // the button must already be found.
    checkServices();
  }

  private void checkServices() {
    checkZhihuService();
    checkGankService();
    checkGoldService();
  }

  private void checkGoldService() {
    if (goldInfoService != null) {
      goldInfoService.getVipData();
    } else {
      goldButton.setEnabled(false);
    }
  }

  private void checkGankService() {
    if (gankInfoService != null) {
      gankInfoService.getServiceData();
    } else {
      gankButton.setEnabled(false);
    }
  }

  private void checkZhihuService() {
    if (zhihuInfoService != null) {
      zhihuInfoService.getAdBean();
    } else {
      zhihuButton.setEnabled(false);
    }
  }

  /**
   * Only the three buttons register this listener, and any other view id is ignored.
   */
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.bt_zhihu) {
      Utils.navigation(this, "/zhihu/HomeActivity");
    } else if (id == R.id.bt_gank) {
      Utils.navigation(this, "/gank/HomeActivity");
    } else if (id == R.id.bt_gold) {
      Utils.navigation(this, "/gold/HomeActivity");
    }
  }

  // 上次点击返回键的时间
  private long lastBackPressTime;

  @Override public void onBackPressed() {
    long currentTime = System.currentTimeMillis();
    // lastBackPressTime starts at 0, so the first press always shows the toast. Example: a press
    // at 10000 ms stores 10000. A press at 11500 gives 1500, which is not above 2000, so the
    // activity exits. A press at 12500 instead gives 2500, shows the toast again and stores 12500.
    if ((currentTime - lastBackPressTime) > 2000) {
      ArmsUtils.makeText(getApplicationContext(),
          "再按一次退出" + ArmsUtils.getString(getApplicationContext(), R.string.public_app_name));
      lastBackPressTime = currentTime;
    } else {
      super.onBackPressed();
    }
  }
}
