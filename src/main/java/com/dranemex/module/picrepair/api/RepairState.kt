/*
 * A closed set of states for a repair run; only PROGRESS_UPDATE carries data, an integer progress
 * value.
 */
package com.dranemex.module.picrepair.api

sealed class RepairState {
    object Idle : RepairState()

    object Loading : RepairState()

    data class PROGRESS_UPDATE(val progress: Int) : RepairState()

    object Processing : RepairState()

    object Failure : RepairState()

    object Success : RepairState()
}
