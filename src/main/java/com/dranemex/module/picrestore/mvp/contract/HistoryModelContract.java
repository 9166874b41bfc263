/*
 * Model-side MVP contract for the history screen, returning restore records as ImgInfo objects.
 */
package com.dranemex.module.picrestore.mvp.contract;

import com.dranemex.module.picrestore.mvp.ui.bean.ImgInfo;

import java.util.ArrayList;

public interface HistoryModelContract extends com.jess.arms.mvp.IModel {

  /**
   * 获取所有恢复图片的记录
   */
  ArrayList<ImgInfo> getAllPicRestoreHistory();
}
