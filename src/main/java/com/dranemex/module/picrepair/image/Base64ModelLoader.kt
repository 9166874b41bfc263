/*
 * Plugs data-URI strings into Glide. The factory builds a loader that accepts only strings
 * starting with "data:image" and pairs each accepted string with a Base64DataFetcher, which
 * decodes it.
 */
package com.dranemex.module.picrepair.image

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream

class Base64ModelLoader : ModelLoader<String, InputStream> {

    override fun buildLoadData(
        base64: String,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream>? {
        // The whole string is the cache key, so identical data URIs share one cache entry, while
        // any change to the text makes a new key.
        return ModelLoader.LoadData(ObjectKey(base64), Base64DataFetcher(base64))
    }

    override fun handles(base64: String): Boolean {
        // 仅处理 Base64 编码的图片 URI
        return base64.startsWith("data:image")
    }

    class Base64ModelLoaderFactory : ModelLoaderFactory<String, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
            return Base64ModelLoader()
        }

        override fun teardown() {
        }
    }
}
