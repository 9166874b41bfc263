/*
 * Handles PROJECT_MOBILEPHONE_ACC by calling each non-null listener with that value; any other
 * project makes WechatState current and dispatches again through the filter.
 */
package com.dranemex.module.clean.common.entity.onback.logic;

import java.util.ArrayList;

/**
 * 关闭应用清理界面：具体处理移动设备手机加速的部分的操作
 */
public class MobilephoneAccState extends CloseWinState {
    @Override
    public void CleanCloseWinOperations(ClearCloseFilter filter, ArrayList<ClearCloseFilter.CleanCloseListener> listeners) {
        // A match ends the walk even when listeners is null; in that case nobody is notified and
        // this state stays current.
        if (filter.getProject() == PROJECT_MOBILEPHONE_ACC) {
            if (listeners != null) {
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    ClearCloseFilter.CleanCloseListener listener = listeners.get(i);
                    if (listener instanceof ClearCloseFilter.CleanCloseListener) {
                        listener.callCloseWindow(filter.getProject());
                    }
                }
            }
        } else {
            // 下一步：要判断否要清理微信
            filter.setCurrent(new WechatState());
            filter.CleanCloseOperations();
        }
    }
}
