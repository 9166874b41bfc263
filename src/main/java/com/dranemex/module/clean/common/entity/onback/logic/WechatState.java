/*
 * Handles PROJECT_WECHAT by calling each non-null listener with that value; for any other project,
 * ShortVideoState becomes current and the filter dispatches again.
 */
package com.dranemex.module.clean.common.entity.onback.logic;

import java.util.ArrayList;

/**
 * 关闭应用清理界面：具体处理微信部分的操作
 */
public class WechatState extends CloseWinState {
    @Override
    public void CleanCloseWinOperations(ClearCloseFilter filter, ArrayList<ClearCloseFilter.CleanCloseListener> listeners) {
        if (filter.getProject() == PROJECT_WECHAT) {
            if (listeners != null)
            {
                // The size is read once before the loop, so listeners must not add or remove
                // entries in this list while they are being called.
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
            // 下一步：要判断是否是短视频
            filter.setCurrent(new ShortVideoState());
            filter.CleanCloseOperations();
        }
    }
}
