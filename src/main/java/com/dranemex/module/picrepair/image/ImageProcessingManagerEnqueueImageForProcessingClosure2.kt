/*
 * Adds one image to the repair manager. It inserts a database entry with Idle state and the
 * feature type's name as task id, then registers the returned id in the manager's id list, feature
 * map and status flow. Returns the id, or -1 when the insert failed, in which case nothing is
 * registered.
 */
package com.dranemex.module.picrepair.image

import com.dranemex.module.picrepair.api.RepairState
import com.dranemex.module.picrepair.bean.FeatureType
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// 将图片写入数据库并登记处理状态
internal class ImageProcessingManagerEnqueueImageForProcessingClosure2(
    private val imagePath: String,
    private val featureType: FeatureType
) : suspend (CoroutineScope) -> Long {

    override suspend fun invoke(scope: CoroutineScope): Long {
        val newImageEntryId = ImageProcessingManager.insertImageEntry(imagePath, null, RepairState.Idle, featureType.name)
        if (newImageEntryId != -1L) {
            ImageProcessingManager.imageIds.add(newImageEntryId)
            ImageProcessingManager.featureTypes[newImageEntryId] = featureType // 存储特征类型
            // update retries its lambda until the swap succeeds, so concurrent enqueues each add
            // their pair without overwriting one another.
            ImageProcessingManager.imageStatusFlow.update { it + (newImageEntryId to RepairState.Idle) }
            LogUtils.d("ImageProcessingManager", "Image enqueued for processing: $imagePath with ID: $newImageEntryId")
        }
        return newImageEntryId
    }
}
