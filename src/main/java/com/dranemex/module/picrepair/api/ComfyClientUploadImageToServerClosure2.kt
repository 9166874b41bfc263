/*
 * Uploads a Bitmap to the server as a JPEG multipart part and wraps the outcome in
 * ComfyClient.Result2. Invoking the closure compresses the image, builds the form part and calls
 * MainRepository.uploadImage. An unsuccessful status, a missing body or a thrown Exception becomes
 * Result2.Error.
 */
package com.dranemex.module.picrepair.api

import android.graphics.Bitmap

import com.dranemex.module.picrepair.bean.ImageUploadResponse
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.CoroutineScope

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import okio.ByteString

internal class ComfyClientUploadImageToServerClosure2(
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> ComfyClient.Result2<ImageUploadResponse> {

    override suspend fun invoke(scope: CoroutineScope): ComfyClient.Result2<ImageUploadResponse> {
        return try {

            // Compress the bitmap to JPEG format (high quality)
            val stream = ByteArrayOutputStream()
            // Quality 90 on the 0–100 scale; the whole encoded image is held in memory before
            // sending.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            val imageBytes = stream.toByteArray()
            val byteString = ByteString.of(*imageBytes)

            // Create multipart form data
            val filename = "img_${System.currentTimeMillis()}.jpg"
            // The field is named "image", and the filename carries the current epoch milliseconds.
            val multipart = MultipartBody.Part.createFormData(
                "image",
                filename,
                byteString.toRequestBody("image/jpeg".toMediaType())
            )
            LogUtils.d(" while uploading createFormData: ${multipart}")

            // Make the API call
            val response = MainRepository.uploadImage(multipart)
            LogUtils.d(" while MainRepository.uploadImage")

            // isSuccessful means a 200–299 status; any other status yields an Error with the HTTP
            // message.
            if (!response.isSuccessful) {
                LogUtils.d("Error while uploading image: ${response.message()}")
                return ComfyClient.Result2.Error(
                    Exception("Failed to upload image: ${response.message()}")
                )
            }

            // A successful status with a null body still yields an Error.
            response.body()?.let {
                ComfyClient.Result2.Success(it)
            } ?: ComfyClient.Result2.Error(
                Exception("Empty response from server")
            )
        } catch (e: Exception) {
            // Exceptions from compression, the request or parsing are returned as Error, not
            // rethrown.
            LogUtils.d("Exception encountered: ${e.message}")
            ComfyClient.Result2.Error(e)
        }
    }
}
