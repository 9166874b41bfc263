/*
 * Shares one OkHttpClient, built on the first getClient call with a 30 s connect timeout and a 60
 * s read timeout. Later calls return that same instance.
 */
package com.dranemex.module.picrepair.http

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The OkHttp client of the (dormant) ComfyUI pipeline. */
object RetrofitManager {
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
    }

    @JvmStatic
    fun getClient(): OkHttpClient = okHttpClient
}
