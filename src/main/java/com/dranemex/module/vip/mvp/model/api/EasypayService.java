package com.dranemex.module.vip.mvp.model.api;

/**
 * Vip服务
 */
public interface EasypayService {
}
