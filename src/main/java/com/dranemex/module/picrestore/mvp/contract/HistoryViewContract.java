/*
 * View-side MVP contract the history presenter calls to display records and control loading.
 */
package com.dranemex.module.picrestore.mvp.contract;

import android.content.Context;

import com.dranemex.module.picrestore.mvp.ui.bean.ImgInfo;

import java.util.ArrayList;

public interface HistoryViewContract extends com.jess.arms.mvp.IView {

  /**
   * 检测并展示历史记录
   */
  void showHistory(ArrayList<ImgInfo> imgInfoArrayList);

  void hideLoading();

  /**
   * Gives callers a Context without depending on the concrete activity.
   */
  Context getContext();
}
