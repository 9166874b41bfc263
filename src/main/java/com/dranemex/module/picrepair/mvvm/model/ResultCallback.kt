/*
 * Reports either the path of a finished result or the exception that stopped it.
 */
package com.dranemex.module.picrepair.mvvm.model

/**
 * 结果回调接口
 */
interface ResultCallback {
    fun onSuccess(resultPath: String)
    fun onError(error: Exception)
}
