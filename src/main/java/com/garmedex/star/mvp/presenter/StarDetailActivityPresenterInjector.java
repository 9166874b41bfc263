/*
 * Sets the titles list on a StarDetailActivityPresenter by direct field assignment, so the field
 * must be reachable from this package; a null list is stored as given.
 */
package com.garmedex.star.mvp.presenter;

import com.garmedex.star.mvp.model.bean.StarDetailTreeItemData;

import dagger.internal.InjectedFieldSignature;

import java.util.List;

public final class StarDetailActivityPresenterInjector {
  @InjectedFieldSignature("com.garmedex.star.mvp.presenter.StarDetailActivityPresenter.mTitleItems")
  public static void injectTitles(StarDetailActivityPresenter instance,
      List<StarDetailTreeItemData.TitleItemBean> mTitleItems) {
    instance.titles = mTitleItems;
  }
}
