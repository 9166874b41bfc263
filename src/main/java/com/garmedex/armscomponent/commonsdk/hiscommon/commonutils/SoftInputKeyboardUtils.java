/*
 * Static helpers that show or hide the soft keyboard through the InputMethodManager obtained from
 * the given Context, hiding either by a view's window token or by the activity's decor view.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftInputKeyboardUtils {

    /**
     * 弹出软件盘
     */
    public static void SoftInputKeyboard(EditText et,Context c){
        InputMethodManager inputMethodManager=(InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard visible until it is hidden explicitly, instead of closing
        // when the user leaves the field.
        inputMethodManager.showSoftInput(et, InputMethodManager.SHOW_FORCED);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 输入法藏键盘
     */
    public static void closeSoftInputKeyboard(EditText et,Context c){
        InputMethodManager imm = (InputMethodManager)c.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the field's window token, so the EditText must be attached to a window for
        // this to have an effect.
        imm.hideSoftInputFromWindow(et.getWindowToken(),0);
    }

    /**
     * 关闭软件键盘
     */
    public static void hideSoftInputKeyboard(Context context) {
        // The context must be an Activity; any other Context throws ClassCastException here.
        Activity activity = (Activity) context;
        View view = activity.getWindow().peekDecorView();
        // peekDecorView returns null before the window's decor view exists, and in that case there
        // is nothing to hide.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 打开或关闭软键盘
     */
    public static void popSoftKeyboard(Context context, View editText, boolean bool){
        // bool chooses the action: true focuses the view and requests the keyboard, false hides
        // the keyboard without changing focus.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (bool){
            //显示软键盘，视图需要获得焦点
            editText.requestFocus();
            //打开键盘
            manager.showSoftInput(editText,InputMethodManager.SHOW_IMPLICIT);
        }
        else{
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
