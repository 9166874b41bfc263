/*
 * Holds a node name, that node's Output and the prompt id.
 */
package com.dranemex.module.picrepair.bean

data class Data(
    val node: String,
    val output: Output,
    val prompt_id: String
)
