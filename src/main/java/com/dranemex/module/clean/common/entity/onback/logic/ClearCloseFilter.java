/*
 * Holds the project code, the listener list and the current CloseWinState, and
 * CleanCloseOperations asks that state to handle the project. Each state either notifies the
 * listeners or makes the next state current and calls back in. For example, with project 3 and the
 * default GarbageState, checks 1 and 2 fail, then WechatState matches and calls each listener with
 * 3; WechatState stays current for the next call.
 */
package com.dranemex.module.clean.common.entity.onback.logic;

import java.util.ArrayList;

/**
 * 责任链模型设计
 * 设置根据不同的项目加入不同的清理界面对应的情景场景
 */
public class ClearCloseFilter {
    public interface CleanCloseListener {
        void callCloseWindow(int project);
    }

    private int project = CloseWinState.PROJECT_GARBAGE;
    /**
     * Null whenever no listener is registered, because removeListener and removeAllListeners reset
     * it to null; every state checks for null before iterating.
     */
    ArrayList<CleanCloseListener> listeners = null;
    private CloseWinState current = new GarbageState();

    public void CleanCloseOperations() {
        current.CleanCloseWinOperations(this, listeners);
    }

    public void addListener(CleanCloseListener listener) {
        if (null == listeners) {
            listeners = new ArrayList<>();
        }
        // Duplicates are allowed, so a listener added twice is called twice, and removeListener
        // drops only one occurrence.
        listeners.add(listener);
    }

    public CloseWinState getCurrent() {
        return this.current;
    }

    public int getProject() {
        return this.project;
    }

    public void removeAllListeners() {
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
    }

    public void removeListener(CleanCloseListener listener) {
        if (null == listeners) {
            return;
        }
        listeners.remove(listener);
        if (listeners.size() == 0) {
            listeners = null;
        }
    }

    public void setCurrent(CloseWinState current) {
        this.current = current;
    }

    public void setProject(int project) {
        this.project = project;
    }
}
