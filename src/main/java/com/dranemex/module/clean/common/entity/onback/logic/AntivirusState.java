/*
 * The last state in the ring when the walk starts from the default GarbageState. If the filter's
 * project is PROJECT_ANTIVIRUS, it calls every listener with that value; otherwise it hands
 * control back to GarbageState.
 */
package com.dranemex.module.clean.common.entity.onback.logic;

import java.util.ArrayList;

/**
 * 关闭应用清理界面：具体处理病毒查杀部分的操作
 */
public class AntivirusState extends CloseWinState {
    @Override
    public void CleanCloseWinOperations(ClearCloseFilter filter,ArrayList<ClearCloseFilter.CleanCloseListener> listeners) {
        if (filter.getProject() == PROJECT_ANTIVIRUS) {
            if (listeners != null)
            {
                int size = listeners.size();
                for (int i = 0; i < size; i++)
                {
                    ClearCloseFilter.CleanCloseListener listener = listeners.get(i);

                    // instanceof is false for null, so null entries in the list are skipped
                    // instead of throwing.
                    if (listener instanceof ClearCloseFilter.CleanCloseListener)
                    {
                        listener.callCloseWindow(filter.getProject());
                    }
                }
            }
        } else {
            // 下一步：回到垃圾清理的判断
            filter.setCurrent(new GarbageState());
            // Calling back into the filter recurses around the ring, so project must equal one of
            // the five constants for the walk to stop.
            filter.CleanCloseOperations();
        }
    }
}
