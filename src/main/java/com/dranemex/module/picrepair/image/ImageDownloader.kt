/*
 * Downloads one image with okdownload into a new file under the app's picture storage folder and
 * reports progress and the final result through two callbacks. The builder settings fix how the
 * task connects and buffers. During the transfer, fetchProgress turns the byte counts into a
 * percentage, and stepProgress limits each report to a rise of at most 5 points. The last reported
 * value is kept in the shared singleton's progress field and is the starting point for the next
 * step. taskEnd sends 100 and the file on success, or false and null otherwise.
 */
package com.dranemex.module.picrepair.image

import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication
import com.dranemex.module.picrepair.util.PicStorageUtils
import java.io.File

class ImageDownloader private constructor() {

    /**
     * Last value passed to progressListener; stepProgress measures the next step from it.
     */
    private var progress = 0
    /**
     * Passed to setMinIntervalMillisCallbackProcess, so it is the minimum time in milliseconds
     * between progress callbacks, not a number of callbacks.
     */
    private val progressCallbackTimes: Int = 100
    /**
     * okdownload may split the transfer into up to this many connections (blocks).
     */
    private val connectionCount: Int = 10
    private val readBufferSize: Int = 4096 * 2
    private val flushBufferSize: Int = 4096 * 8
    private val syncBufferIntervalMs: Int = 1
    /**
     * 下载图片
     *
     * @param url 下载链接
     * @param progressListener 下载进度 0~100
     */
    fun download(
        fileName: String,
        url: String,
        progressListener: (progress: Int) -> Unit,
        completionListener: (success: Boolean, file: File?) -> Unit,
    ) {
        // Despite its name this is the target file path, "img-<millis>-<fileName>", so downloading
        // the same name twice gives two different files.
        val dir =
            File(PicStorageUtils.getDir(CommonApplication.getAppContext()).absolutePath, "img-${System.currentTimeMillis()}-$fileName").absolutePath
        val task = DownloadTask.Builder(url, File(dir))
            .setMinIntervalMillisCallbackProcess(progressCallbackTimes)
            .setConnectionCount(connectionCount)
            .setReadBufferSize(readBufferSize)
            .setFlushBufferSize(flushBufferSize)
            .setSyncBufferIntervalMillis(syncBufferIntervalMs)
            .build()

        task.enqueue(object : DownloadListener {
            // On COMPLETED, 100 is pushed first so the listener ends at 100 even when the 5-point
            // steps had not caught up. Any other cause gives (false, null), and the exception e is
            // not passed on.
            override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?) {
                if (cause == EndCause.COMPLETED) {
                    progressListener(100)
                    completionListener(true, File(dir))
                } else {
                    completionListener(false, null)
                }
            }

            // The remaining DownloadListener callbacks are needed by the interface but do nothing;
            // progress comes only from fetchProgress.
            override fun taskStart(task: DownloadTask) {}

            override fun downloadFromBreakpoint(
                task: DownloadTask,
                info: BreakpointInfo
            ) {
            }

            override fun connectTrialEnd(
                task: DownloadTask,
                responseCode: Int,
                responseHeaderFields: MutableMap<String, MutableList<String>>
            ) {
            }

            override fun downloadFromBeginning(
                task: DownloadTask,
                info: BreakpointInfo,
                cause: ResumeFailedCause
            ) {
            }

            override fun connectStart(
                task: DownloadTask,
                responseCode: Int,
                requestHeaderFields: MutableMap<String, MutableList<String>>
            ) {
            }

            override fun connectTrialStart(
                task: DownloadTask,
                requestHeaderFields: MutableMap<String, MutableList<String>>
            ) {
            }

            override fun connectEnd(
                task: DownloadTask,
                blockIndex: Int,
                responseCode: Int,
                responseHeaderFields: MutableMap<String, MutableList<String>>
            ) {
            }

            override fun fetchStart(
                task: DownloadTask,
                blockIndex: Int,
                contentLength: Long
            ) {
            }

            override fun fetchEnd(
                task: DownloadTask,
                blockIndex: Int,
                contentLength: Long
            ) {
            }

            override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
                // Percentage of bytes written so far; if task.info is null this is 0 * 100 / 1 =
                // 0. Example: 512000 of 2048000 bytes gives 25.
                val progress =
                    (task.info?.totalOffset ?: 0L) * 100 / (task.info?.totalLength ?: 1L)
                val tempProgress = stepProgress(this@ImageDownloader.progress, progress.toInt())
                progressListener(tempProgress)
                this@ImageDownloader.progress = tempProgress
            }


        })
    }

    /**
     * 每次只允许进度加5
     */
    private fun stepProgress(fromProgress: Int, toProgress: Int): Int {
        val step = 5
        val offset = toProgress - fromProgress
        return fromProgress + if (offset > step) step else offset
    }

    companion object {
        @Volatile
        private var INSTANCE: ImageDownloader? = null

        /**
         * Returns the cached instance, or otherwise creates one while locked on the companion
         * object and stores it in the volatile field.
         */
        fun getInstance(): ImageDownloader =
            INSTANCE ?: synchronized(this) {
                ImageDownloader().also { INSTANCE = it }
            }
    }
}
