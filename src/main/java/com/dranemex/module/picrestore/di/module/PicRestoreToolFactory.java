/*
 * Dagger Factory for PicScanEngine, shared as a single lazily created instance that delegates to
 * PicRestoreRefactorModule.
 */
package com.dranemex.module.picrestore.di.module;

import com.dranemex.module.picrestore.PicScanEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 通过 PicRestoreRefactorModule 提供 PicScanEngine 的工厂，工厂本身为单例
 */
public final class PicRestoreToolFactory implements Factory<PicScanEngine> {
  
  /**
   * JVM class initialisation creates INSTANCE on the first getInstance call only.
   */
  private static final class SingletonHolder {
    private static final PicRestoreToolFactory INSTANCE = new PicRestoreToolFactory();
  }

  public static PicRestoreToolFactory getInstance(){
    return SingletonHolder.INSTANCE;
  }

  public static PicScanEngine provideTool() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(PicRestoreRefactorModule.providePicRestoreTool(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PicScanEngine get() {
    // Yields a new engine on every call; the component's DoubleCheck wrapper turns this into one
    // engine per component.
    return provideTool();
  }
}
