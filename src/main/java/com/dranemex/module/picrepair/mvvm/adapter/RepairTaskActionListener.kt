package com.dranemex.module.picrepair.mvvm.adapter

import com.dranemex.module.picrepair.bean.RepairTaskData

/**
 * Callbacks for actions on a repair task.
 */
interface RepairTaskActionListener {
    /**
     * Callbacks that receive the RepairTaskData the action applies to.
     */
    fun onTaskSelected(task: RepairTaskData)
    
    fun onTaskRetry(task: RepairTaskData)
    
    fun onTaskRemoved(task: RepairTaskData)
}
