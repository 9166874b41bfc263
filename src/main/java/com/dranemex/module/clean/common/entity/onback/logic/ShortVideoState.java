/*
 * Handles PROJECT_SHORT_VIDEO by notifying each non-null listener with that value; for any other
 * project, AntivirusState becomes current and the filter runs again.
 */
package com.dranemex.module.clean.common.entity.onback.logic;

import java.util.ArrayList;

/**
 * 关闭应用清理界面：具体处理短视频页面
 */
public class ShortVideoState extends CloseWinState {
    @Override
    public void CleanCloseWinOperations(ClearCloseFilter filter,ArrayList<ClearCloseFilter.CleanCloseListener> listeners) {
        if (filter.getProject() == PROJECT_SHORT_VIDEO) {
            if (listeners != null)
            {
                int size = listeners.size();
                for (int i = 0; i < size; i++)
                {
                    ClearCloseFilter.CleanCloseListener listener = listeners.get(i);

                    if (listener instanceof ClearCloseFilter.CleanCloseListener)
                    {
                        listener.callCloseWindow(filter.getProject());
                    }
                }
            }
        } else {
            // 下一步：要判断是否是病毒查杀
            filter.setCurrent(new AntivirusState());
            // With a valid project, the walk from here visits at most four more states; for
            // example, project 3 passes through AntivirusState, GarbageState and
            // MobilephoneAccState before reaching WechatState.
            filter.CleanCloseOperations();
        }
    }
}
