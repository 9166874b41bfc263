/*
 * Paged query for repair tasks that extends HttpCommentBean.
 */
package com.dranemex.module.picrepair.bean

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.HttpCommentBean

/**
 * taskId and repairTaskStatus default to null, so callers may omit either filter.
 */
data class FindRepairTaskRequest(
    val pageNum: Int,
    val pageSize: Int,
    val taskId:Long?=null,
    val repairTaskStatus: Int? = null,
) : HttpCommentBean() {

}
