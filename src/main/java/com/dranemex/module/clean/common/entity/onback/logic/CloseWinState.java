/*
 * The base type for the five project states. Each subclass compares the filter's project with its
 * own constant below, then either notifies the listeners or passes control to the next state.
 */
package com.dranemex.module.clean.common.entity.onback.logic;

import java.util.ArrayList;

/**
 * 关闭应用清理界面状态的抽象类
 */
public abstract class CloseWinState {
    public static final int PROJECT_GARBAGE = 1;
    public static final int PROJECT_MOBILEPHONE_ACC = 2;
    public static final int PROJECT_WECHAT = 3;
    public static final int PROJECT_SHORT_VIDEO = 4;
    public static final int PROJECT_ANTIVIRUS = 5;

    public abstract void CleanCloseWinOperations(ClearCloseFilter filter, ArrayList<ClearCloseFilter.CleanCloseListener> listeners);
}
