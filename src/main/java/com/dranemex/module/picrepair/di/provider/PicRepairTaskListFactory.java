/*
 * Dagger factory for the FunctionItemBean list. It forwards to
 * PicRepairModule.provideRepairTaskList and turns a null result into a NullPointerException with a
 * fixed message.
 */
package com.dranemex.module.picrepair.di.provider;

import com.seldeno.adlibrary.bean.FunctionItemBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class PicRepairTaskListFactory implements Factory<ArrayList<FunctionItemBean>> {
  @Override
  public ArrayList<FunctionItemBean> get() {
    return providePicRepairTaskList();
  }

  public static PicRepairTaskListFactory create() {
    // Returns the single holder-held instance, which the JVM builds lazily and thread-safely on
    // first use.
    return Holder.INSTANCE;
  }

  public static ArrayList<FunctionItemBean> providePicRepairTaskList() {
    return Preconditions.checkNotNull(PicRepairModule.provideRepairTaskList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class Holder {
    private static final PicRepairTaskListFactory INSTANCE = new PicRepairTaskListFactory();
  }
}
