/*
 * Carries a photo URL and repair type string, and extends HttpCommentBean.
 */
package com.dranemex.module.picrepair.bean

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.HttpCommentBean

data class NewRepairTaskRequest(
    val photoUrl: String,
    val repairType: String
):HttpCommentBean()
