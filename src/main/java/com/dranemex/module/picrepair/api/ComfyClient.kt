/*
 * Runs an image-repair job against a remote image server and reports it through a state flow and
 * success/error callbacks. The main path uploads a bitmap and opens a WebSocket tied to this
 * instance's client id. Progress messages on that socket move the bar through 5–50. An executing
 * message with no node triggers a blocking history lookup for the output file, whose download then
 * fills 50–100. Prompt submission builds its JSON body from an asset template chosen by the
 * entry's feature. Two other entry points work from a base64 copy of the image instead, one over a
 * second socket endpoint and one by submitting a request and polling a progress value every five
 * seconds.
 */
package com.dranemex.module.picrepair.api

import android.content.Context
import android.graphics.Bitmap
import com.google.gson.Gson
import com.dranemex.module.picrepair.bean.ExtraSingleImageRequest
import com.dranemex.module.picrepair.bean.FeatureType
import com.dranemex.module.picrepair.bean.ImageSocketResponse
import com.dranemex.module.picrepair.bean.ImageUploadResponse
import com.dranemex.module.picrepair.bean.ProcessedResultImage
import com.dranemex.module.picrepair.bean.PromptServerResponse
import com.dranemex.module.picrepair.database.ImageEntry
import com.dranemex.module.picrepair.http.RetrofitManager
import com.dranemex.module.picrepair.image.ImageLoader
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Instances come only from createComfyClient, and each one carries its own client id, progress
 * value and failure flag, so one instance follows the state of one job.
 */
class ComfyClient private constructor() {
    /**
     * Every HTTP call and both WebSocket connections in this class go through this shared client.
     */
    internal val httpClient: OkHttpClient = RetrofitManager.getClient()
    /**
     * Random per instance; the same value is written into the workflow body and into the socket
     * URL query.
     */
    private val clientId = UUID.randomUUID().toString()
    internal val mutableState = MutableStateFlow<RepairState>(RepairState.Idle)
    private val state: StateFlow<RepairState> = mutableState
    /**
     * Set only when prompt submission fails; once true, every later socket message goes straight
     * to the error callback instead of being handled.
     */
    private val failed = AtomicBoolean(false)
    /**
     * Last reported percentage, reset to 0 at the start of processEnhanceImageForWS.
     */
    internal var progress: Int = 0

    // Method to update and emit progress
    internal fun updateProgress(progress: Int) {
        // Caps only from above: 130 becomes 100, while lower values pass through unchanged, and
        // the stored field and the emitted state always hold the same number.
        this.progress = minOf(progress, 100)
        mutableState.value = RepairState.PROGRESS_UPDATE(this.progress)
        LogUtils.e("Image updateProgress-: ${this.progress}")
    }

    // Handles incoming WebSocket messages and determines actions based on the status
    internal fun handleSocketMessage(
        response: ImageSocketResponse,
        onSuccess: (String) -> Unit,
        onErrorNew: (Exception) -> Unit,
    ) {
        // If already failed, call the error callback and stop processing
        if (failed.get()) {
            // The check runs before the message type is looked at, so after a prompt failure even
            // plain progress messages produce this error.
            onErrorNew(Exception("Error occurred while processing prompt"))
            return
        }

        // Process messages based on the type of WebSocket response
        when (response.type) {
            "execution_start" -> {} // No action needed when execution starts

            "executing" -> {
                // Once execution is done and output images are available, process the image
                if (response.data.node == null) {
                    // 50 marks the end of the server-side phase; the download later fills the
                    // range from 50 to 100.
                    this.progress = 50
                    updateProgress(this.progress)
                    processImageViaWebSocket(response, onSuccess, onErrorNew)
                }
            }

            "progress" -> {
                // Handle progress updates
                val value = response.data.value ?: 0
                // A missing value counts as 0 and a missing max as 1, so a progress message
                // without numbers reports 5.
                val max = response.data.max ?: 1
                // Maps the server's step count into 5–50: value 10 of max 20 gives 5 + (0.5 × 45)
                // = 5 + 22 = 27, because toInt truncates 22.5.
                val updatedProgress = 5 + ((value.toDouble() / max) * 45).toInt()
                updateProgress(updatedProgress)
            }
        }
    }

    // Handles image processing via WebSocket and determines next steps
    private fun processImageViaWebSocket(
        response: ImageSocketResponse,
        onSuccess: (String) -> Unit,
        onErrorNew: (Exception) -> Unit
    ) {
        // A null id becomes an empty string, so the history URL then ends right after the slash.
        val promptId = response.data.prompt_id
        LogUtils.e("processImageViaWebSocket---$promptId")

        // Fetch the processed image
        when (val result = fetchProcessedImage(promptId ?: "")) {
            is Result2.Success -> {
                // If successful, download the image
                downloadAndFinalize(result.data, onSuccess, onErrorNew)
            }

            is Result2.Error -> {
                // If failed, update the state to show failure
                mutableState.value = RepairState.Failure
                // Failure is emitted before the callback, so the state is already final when the
                // caller reacts.
                onErrorNew(result.exception)
            }
        }
    }

    /**
     * The file download drives progress from 50 to 100; completion is reported by the result
     * closure, which is handed onSuccess, this client and onErrorNew.
     */
    private fun downloadAndFinalize(
        image: ProcessedResultImage,
        onSuccess: (String) -> Unit,
        onErrorNew: (Exception) -> Unit
    ) {
        // Download progress 0–100 is halved onto 50–100: 60 gives 50 + 30 = 80.
        downloadImage(image, onProgress = { progress ->
            val downloadProgress =
                50 + (progress * 0.5).toInt() // Scale progress to remaining 50%
            updateProgress(downloadProgress)
            LogUtils.e("downloadAndFinalize---progress-----$progress---downloadProgress-----$downloadProgress")
        }, onResult = ComfyClientDownloadAndFinalizeClosure2(onSuccess, this, onErrorNew))
    }

    private fun downloadImage(
        image: ProcessedResultImage,
        onProgress: (Int) -> Unit,
        onResult: (Boolean, File?) -> Unit
    ) {
        // Builds the view URL from the three fields returned by the history lookup.
        val imageUrl =
            "APP_DOMAINview?filename=${image.filename}&subfolder=${image.subfolder}&type=${image.type}"
        LogUtils.d("Image processing status received: $imageUrl")

        // ImageLoader stores the file under the server's filename and reports through the two
        // listeners, so when progress and completion fire is up to ImageLoader.
        ImageLoader.downloadImage(
            fileName = image.filename,
            url = imageUrl,
            progressListener = onProgress,
            completionListener = onResult
        )
    }


    // Fetches the processed image from the server
    private fun fetchProcessedImage(promptId: String): Result2<ProcessedResultImage> {
        // Network failures and malformed JSON throw inside this block and come back as
        // Result2.Error rather than escaping to the socket handler.
        try {
            // Construct the URL for fetching the processed image
            val imageUrl = "APP_DOMAINhistory/$promptId"
            val request = Request.Builder().url(imageUrl).build()
            // Synchronous call; it blocks the current thread until the server answers.
            val response = httpClient.newCall(request).execute()

            // Handle any errors in the response
            if (!response.isSuccessful) {
                return Result2.Error(Exception("Failed to get processed image status: ${response.message}"))
            }

            // Parse the response JSON to extract image details
            val imageResponse = response.body?.string()
                ?: return Result2.Error(Exception("Empty response from server"))
            // The history JSON is read as a map, and the value of its first entry is taken as the
            // job record; an empty object or a non-object value gives "Invalid server response".
            val responseMap =
                Gson().fromJson(imageResponse, Map::class.java).entries.firstOrNull()?.value as? Map<String, Any>
                    ?: return Result2.Error(Exception("Invalid server response"))
            val outputs = responseMap["outputs"] as? Map<String, Any>
                ?: return Result2.Error(Exception("No 'outputs' found in response"))

            // Extract the image details (filename, subfolder, type)
            outputs.values.forEach { value ->
                val imageList =
                    (value as? Map<String, Any>)?.get("images") as? List<*>
                // Only the first image of each output node is looked at.
                val imageDetails = imageList?.firstOrNull() as? Map<String, Any>

                val filename = imageDetails?.get("filename") as? String
                val subfolder = imageDetails?.get("subfolder") as? String
                val type = imageDetails?.get("type") as? String

                // Nodes are scanned in map order and the first one with a filename wins, while
                // subfolder and type may stay null. For example, outputs
                // {"a":{"text":[]},"b":{"images":[{"filename":"x.png"}]}} returns x.png with null
                // subfolder and type.
                if (filename != null) {
                    return Result2.Success(
                        ProcessedResultImage(
                            filename = filename,
                            subfolder = subfolder,
                            type = type
                        )
                    )
                }
            }
            // Reached when no node carries an image filename, which includes an empty outputs map.
            return Result2.Error(Exception("No filename found in response"))

        } catch (e: Exception) {
            LogUtils.e("getProcessedImagesStatus-Exception-${e.message}-")
            return Result2.Error(e)
        }
    }


    // Reads the workflow template from assets
    private fun readAssetText(context: Context, fileName: String): String {
        // use closes the reader even if reading throws; a missing asset throws from open and is
        // not caught here.
        return context.assets.open(fileName).bufferedReader().use { it.readText() }
    }

    // Builds the workflow JSON based on the feature type and image details
    private fun buildWorkflow(
        context: Context,
        clientId: String,
        imageName: String,
        feature: String
    ): String {
        // A feature outside the four listed gets an empty template, so the POST body is empty too.
        val workflowTemplate = when (feature) {
            FeatureType.ENHANCE.name -> readAssetText(context, "enhance_workflow_api.json")
            FeatureType.REMBG.name -> readAssetText(context, "rembg_workflow_api.json")
            FeatureType.COLORIZE.name -> readAssetText(context, "recolor_workflow_api.json")
            FeatureType.FACE_REPAIR.name -> readAssetText(context, "face_restore_workflow_api.json")
            else -> ""
        }
        // String.replace swaps every occurrence of each placeholder, and a template without a
        // placeholder is left unchanged for it.
        return workflowTemplate
            .replace("{imageName}", imageName) // Replace image name placeholder
            .replace("{clientId}", clientId)   // Replace client ID placeholder
    }

    // Sends a prompt to the server for processing the image
    private fun sendPromptToServer(
        context: Context,
        imageName: String,
        imageEntry: ImageEntry
    ): Result2<PromptServerResponse> {
        LogUtils.e("sendPromptToServer-----${imageEntry.feature}")
        // Built before the try, so an asset read failure propagates out of this method instead of
        // becoming Result2.Error.
        val workFlowBody = buildWorkflow(context, clientId, imageName, imageEntry.feature)
            .toRequestBody("application/json".toMediaType())

        val endpoint = "APP_DOMAINprompt"
        val request = Request.Builder().url(endpoint).post(workFlowBody).build()

        try {
            // Synchronous call; sendPromptToServer is used from requestPrompt, which therefore
            // blocks its caller.
            val response = httpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                return Result2.Error(Exception("Failed to get prompt from server: ${response.message}"))
            }

            val responseBody = response.body?.string()
                ?: return Result2.Error(Exception("Empty response from server"))
            // A JSON syntax error from Gson throws here and is turned into Result2.Error by the
            // catch below.
            val serverResponse = Gson().fromJson(responseBody, PromptServerResponse::class.java)
            return Result2.Success(serverResponse)
        } catch (e: Exception) {
            return Result2.Error(e)
        }
    }

    // Opens a WebSocket connection for communication with the server
    private fun openWebSocket(
        onOpen: () -> Unit,
        onMessage: (ImageSocketResponse) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // Uses the instance's client id, the same one written into the workflow.
        val wsUrl = "APP_DOMAINws?clientId=$clientId"
        val request = Request.Builder().url(wsUrl).build()

        val listener = ConnectionListener(onOpen, onMessage, onError)
        // newWebSocket connects asynchronously, so this returns before the socket opens; later
        // events reach the three callbacks through ConnectionListener.
        httpClient.newWebSocket(request, listener)
    }

    // Manages the WebSocket connection for sending/receiving messages
    private fun manageWebSocketConnection(
        context: Context,
        imageName: String,
        imageEntry: ImageEntry,
        onSuccess: (String) -> Unit,
        onErrorNew: (Exception) -> Unit
    ) {
        // What runs once the socket opens is decided by the open closure. It receives this client,
        // the context, the uploaded name, the entry and both callbacks. Every message is routed
        // through handleSocketMessage, and connection errors go only to onErrorNew.
        openWebSocket(
            onOpen = ComfyClientManageWebSocketConnectionClosure(
                imageEntry, this, context, imageName, onSuccess, onErrorNew
            ),
            onMessage = { response ->
                handleSocketMessage(response, onSuccess, onErrorNew)
            },
            onError = ComfyClientManageWebSocketConnectionClosure3(onErrorNew)
        )
    }


    // Requests processing based on the image type
    internal fun requestPrompt(
        context: Context,
        imageName: String,
        imageEntry: ImageEntry,
        onSuccess: (String) -> Unit,
        onErrorNew: (Exception) -> Unit
    ) {
        // On success only the prompt id is logged, because completion is reported later on the
        // socket path.
        when (val result = sendPromptToServer(context, imageName, imageEntry)) {
            is Result2.Success -> {
                LogUtils.d("Received prompt ID: ${result.data.prompt_id}") // No need to call onSuccess here
            }

            is Result2.Error -> {
                // Update state or notify error
                LogUtils.d("Failed to get prompt ID from server: ${result.exception.message}")
                // Neither callback is called on this branch; the failure shows in the state now
                // and, through the flag, as an error on the next socket message.
                mutableState.value = RepairState.Failure
                failed.set(true)
            }
        }
    }

    /**
     * Maps the entry's feature name to the numeric code handed to the socket listener; any other
     * name gives 4.
     */
    internal fun getFeatureCode(imageEntry: ImageEntry): Int {
        return when (imageEntry.feature) {
            FeatureType.ENHANCE.name -> 3
            FeatureType.REMBG.name -> 1
            FeatureType.COLORIZE.name -> 2
            FeatureType.FACE_REPAIR.name -> 5
            else -> 4
        }
    }

    // Uploads the bitmap, then opens the WebSocket session for the uploaded image
    internal suspend fun uploadAndProcessImage(
        context: Context,
        bitmap: Bitmap,
        imageEntry: ImageEntry,
        onSuccess: (String) -> Unit,
        onErrorNew: (Exception) -> Unit
    ) {
        // The upload runs on IO, and this method resumes on the caller's dispatcher afterwards.
        when (val result = uploadImageToServer(bitmap)) {
            is Result2.Success -> {
                // 5 marks a finished upload, which is where the socket progress formula starts
                // counting.
                updateProgress(5)
                // Uses the name returned by the server, not the local file name.
                manageWebSocketConnection(context, result.data.name, imageEntry, onSuccess, onErrorNew)
            }

            is Result2.Error -> {
                LogUtils.d("Error while uploading image: ${result.exception.message}")
                mutableState.value = RepairState.Failure
                onErrorNew(result.exception)
            }
        }
    }

    // Uploads the image to the server
    private suspend fun uploadImageToServer(bitmap: Bitmap): Result2<ImageUploadResponse> =
        withContext(Dispatchers.IO, ComfyClientUploadImageToServerClosure2(bitmap))

    // Main function to process the image based on type
    suspend fun processEnhanceImageForWS(
        imageEntry: ImageEntry,
        onSuccess: (String) -> Unit,
        onErrorNew: (Exception) -> Unit
    ) {
        // The whole body runs on IO, so the callbacks called here are invoked on an IO thread.
        withContext(Dispatchers.IO) {
            progress = 0
            LogUtils.d("Starting processEnhanceImageForWS..." + imageEntry.enhancedPath)
            val context = CommonApplication.getAppContext()
            // The load is bounded to 2048×2048, and a null result stops the job before any network
            // work.
            val bitmap: Bitmap? = ImageLoader.loadScaledBitmap(
                context, imageEntry.origPath,
                2048, 2048
            )

            if (bitmap == null) {
                onErrorNew(Exception("Failed to load or resize the image."))
                return@withContext
            }

            // Encoding reads the original file at origPath, not the scaled bitmap.
            val encodedImage = ImageLoader.convertImageToBase64(imageEntry.origPath)
            if (encodedImage == null) {
                onErrorNew(Exception("Failed to convert image to base64"))
                return@withContext
            }



            val featureType = getFeatureCode(imageEntry)
            LogUtils.d("Starting getFeatureType type..." + featureType)
            val socketUrl = "https://image-service.example/api/ws_image"
            LogUtils.d("Starting processEnhanceImageForWS function...")
            // Processing is emitted only after both local checks have passed.
            mutableState.value = RepairState.Processing

            val wsRequest = Request.Builder().url(socketUrl).build()


            // The listener gets the encoded image, the feature code, both callbacks and this
            // client. newWebSocket returns at once, so withContext finishes while the job carries
            // on in listener callbacks.
            val webSocketListener = ComfyClientProcessEnhanceImageForWSWsListenerClosure2x1(
                encodedImage, featureType, onSuccess, this@ComfyClient, onErrorNew
            )

            httpClient.newWebSocket(wsRequest, webSocketListener)

        }
    }


    /**
     * imageEntry here is a file path passed to ImageLoader. The image is encoded and submitted,
     * then progress is polled until done, and every outcome reaches exactly one callback.
     */
    suspend fun processSDEnhanceImage(
        imageEntry: String,
        onSuccess: (String) -> Unit,
        onErrorNew: (Exception) -> Unit
    ) {
        try {
            val encodedImage = ImageLoader.convertImageToBase64(imageEntry)
            if (encodedImage == null) {
                onErrorNew(Exception("Failed to convert image to base64"))
                return
            }

            // These parameters are fixed, and only the encoded image changes from call to call.
            val request = ExtraSingleImageRequest(
                resizeMode = 0,
                showExtrasResults = true,
                gfpganVisibility = 1,
                codeformerVisibility = 1,
                codeformerWeight = 0,
                upscalingResize = 2,
                upscalingResizeW = 512,
                upscalingResizeH = 512,
                upscalingCrop = false,
                upscaler1 = "R-ESRGAN 4x+",
                upscaler2 = "None",
                extrasUpscaler2Visibility = 0,
                upscaleFirst = false,
                image = encodedImage
            )

            // The submission runs on IO; the rest of the method resumes on the caller's
            // dispatcher.
            val response1 = withContext(Dispatchers.IO, ComfyClientProcessSDEnhanceImageResponseClosure(request))


            if (response1.isSuccessful) {
                // The first progress poll happens 5 seconds after a successful submission.
                delay(5000)

                var response = withContext(Dispatchers.IO, ComfyClientProcessSDEnhanceImageClosure2())

                // A null body counts as progress 0, so polling goes on, and the loop ends when
                // progress reaches 100 or a call fails. Replies of 40, 80 and 100 mean three
                // polls, finishing about 15 seconds after submission.
                while (response.isSuccessful && (response.body()?.progress ?: 0.0) < 100.0) {
                    delay(5000)
                    response = withContext(Dispatchers.IO, ComfyClientProcessSDEnhanceImageClosure2())
                }

                // Handle final response
                if (response.isSuccessful) {
                    // Success passes only this fixed message, not a result path.
                    onSuccess("Image processing completed")
                } else {
                    onErrorNew(Exception("Failed to get progress."))
                }
            } else {
                onErrorNew(Exception("Failed to post image for processing."))
            }

        } catch (e: Exception) {
            // Any exception from encoding, submission or polling ends up here.
            onErrorNew(e)
        }
    }

    // Outcome of a server call: either the parsed data or the failure
    sealed class Result2<out T> {
        /**
         * Sealed with exactly these two cases, so a when over a Result2 needs no else branch.
         */
        data class Success<out T>(val data: T) : Result2<T>()
        /**
         * Typed Result2<Nothing>, and thanks to out T an Error can be returned wherever any
         * Result2<T> is expected.
         */
        data class Error(val exception: Exception) : Result2<Nothing>()
    }

    companion object {
        // Factory method to create ComfyClient instance
        fun createComfyClient(): ComfyClient {
            // Each call returns a fresh instance; nothing is cached.
            return ComfyClient()
        }
    }
}
