package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.immersionBar;

/**
 * Callback for soft-keyboard show and hide events, giving the current keyboard height.
 */
public interface OnKeyboardListener {
    /**
     *  监听软键盘的状态改变
     * @param isPopup  true软键盘弹出，false软键盘关闭
     * @param keyboardHeight    软键盘高度
     */
    void onKeyboardChange(boolean isPopup, int keyboardHeight );
}
