/*
 * View-side contract the refactor presenter calls back into. It covers refreshing the UI after
 * popups and dialogs, exposing the host Activity and page type, and receiving VIP data.
 */
package com.dranemex.module.picrestore.mvp.contract;

import android.app.Activity;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;

/**
 * RefactorView契约类，用于规范RefactorView需要实现的方法
 */
public interface RefactorViewContract extends com.jess.arms.mvp.IView {

  /**
   * Takes the list position of the affected item.
   */
  void popWindowDismiss(int position);
  void deleteDialogFreshUI(boolean canDelFlag);
  void deleteFinishFreshUI(boolean canDelFlag);
  void popWindowConfirm(int type, int position, String from);
  Activity getActivity();
  void updateVipData(VipInfoList.VipInfoListBean data);
  void detailDialogDismiss(int position);
  /**
   * The int returned is read as-is by callers.
   */
  int getFromPageType();
}
