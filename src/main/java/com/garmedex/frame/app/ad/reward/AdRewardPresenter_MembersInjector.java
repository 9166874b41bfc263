/*
 * Static helpers that set a presenter's error handler and controller list by assigning its fields
 * directly.
 */
package com.garmedex.frame.app.ad.reward;

import com.seldeno.adlibrary.bean.AdControllerInfo;

import dagger.internal.InjectedFieldSignature;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AdRewardPresenter_MembersInjector {
  /**
   * Direct field writes; the fields must stay non-private and in this package.
   */
  @InjectedFieldSignature("com.garmedex.frame.app.ad.reward.AdRewardPresenter.rxErrorHandler")
  public static void injectMErrorHandler(AdRewardPresenter instance, RxErrorHandler mErrorHandler) {
    instance.rxErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.garmedex.frame.app.ad.reward.AdRewardPresenter.controllerInfos")
  public static void injectMList(AdRewardPresenter instance,
      List<AdControllerInfo> mList) {
    // The list is assigned, not copied, so the presenter shares the very list instance it is
    // given.
    instance.controllerInfos = mList;
  }
}
