/*
 * Callback run with the output path of one image's repair. It stores the path, publishes
 * RepairState.Loading for the entry id in the status flow, and launches a database update carrying
 * the path, that state and the image's feature name.
 */
package com.dranemex.module.picrepair.image

import com.dranemex.module.picrepair.api.RepairState
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils
import kotlinx.coroutines.flow.update

internal class ImageProcessingManagerProcessImageInnerJobClosure1x1(private val imageEntryId: Long,
                                     private val originalPath: String) :
    Function1<String, Unit> {

    override fun invoke(resultPath: String) {
        ImageProcessingManager.resultPaths[imageEntryId] = resultPath // 存储结果路径
        ImageProcessingManager.imageStatusFlow.update { it + (imageEntryId to RepairState.Loading) }
        LogUtils.d("ImageProcessingManager", "Processing succeeded for image: $originalPath - Result path: $resultPath")

        // 更新数据库中的图片状态
        val task =  ImageProcessingManager.featureTypes[imageEntryId]?.name ?: ""
        // The update is launched in the manager's scope, so invoke returns before the row changes.
        ImageProcessingManager.updateImageInDatabase(imageEntryId, resultPath, RepairState.Loading ,task )
    }
}
