/*
 * The default first state of ClearCloseFilter. If the project is PROJECT_GARBAGE, it calls each
 * non-null listener with that value; otherwise it makes MobilephoneAccState current and dispatches
 * again.
 */
package com.dranemex.module.clean.common.entity.onback.logic;

import java.util.ArrayList;

/**
 * 关闭应用清理界面：具体处理移动设备手机清理垃圾部分的操作
 */
public class GarbageState extends CloseWinState {
    @Override
    public void CleanCloseWinOperations(ClearCloseFilter filter, ArrayList<ClearCloseFilter.CleanCloseListener> listeners) {
        if (filter.getProject() == PROJECT_GARBAGE) {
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
            // 下一步：要判断否要清理移动设备，如果没有就去清理微信
            filter.setCurrent(new MobilephoneAccState());
            // current is replaced first, so this call runs MobilephoneAccState, and that state
            // stays current afterwards if it matches.
            filter.CleanCloseOperations();
        }
    }
}
