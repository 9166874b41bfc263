/*
 * Turns a data-URI string into a Glide input stream. loadData decodes the Base64 text and hands a
 * ByteArrayInputStream to the callback before returning, so cancel and cleanup have nothing to do.
 */
package com.dranemex.module.picrepair.image

import android.util.Base64
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.ByteArrayInputStream
import java.io.InputStream

class Base64DataFetcher(private val base64String: String) : DataFetcher<InputStream> {

    override fun getDataSource(): DataSource {
        // LOCAL because the bytes come from the model string itself.
        return DataSource.LOCAL
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        // Decode only the payload after the "data:image/...;base64," header
        val imageBytes = Base64.decode(base64String.substringAfter(","), Base64.DEFAULT)
        val inputStream: InputStream = ByteArrayInputStream(imageBytes)
        callback.onDataReady(inputStream)
    }

    override fun cleanup() {
    }

    override fun cancel() {
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }
}
