/*
 * Maps each repair task status string to an enum constant that keeps the string in code. The
 * companion lookup turns a string back into its constant by scanning every constant in declaration
 * order.
 */
package com.dranemex.module.picrepair.bean

enum class RepairTaskStatusCodeEnum(val code: String) {
    PROCESSING("processing"), //处理中
    QUEUING("queuing"),//排队中
    COMPLETED("completed"),//已完成
    EXAMINE_VIOLATION("examineViolation"),//审核违规
    ARTIFICIAL_EXAMINE("artificialExamine"),//人工审核
    REPAIR_RESULT_ERROR("repairResultError"),//修复结果有误
    EXAMINE_ERROR("examineRrror");//审核错误

    /**
     * 按 code 查找枚举值，找不到时返回 null
     */
    companion object {
        fun getEnumForCode(code: String): RepairTaskStatusCodeEnum? {
            val enumValues = values()
            for (enumValue in enumValues) {
                // The match is exact and case-sensitive, so "Completed" finds nothing and yields
                // null.
                if (enumValue.code == code) {
                    return enumValue
                }
            }
            return null
        }


    }
}
