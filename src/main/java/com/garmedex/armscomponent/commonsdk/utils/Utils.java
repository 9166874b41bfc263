package com.garmedex.armscomponent.commonsdk.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 常用工具类
 * 路由跳转
 *
 */
public class Utils {

    /**
     * Throws instead of staying silent, so even a reflective call cannot make an instance of this
     * static-only holder.
     */
    private Utils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * 路由跳转
     * @param routePath
     */
    public static void navigation(String routePath) {
        // Without a context, ARouter starts the target with its own application context.
        ARouter.getInstance().build(routePath).navigation();
    }

    /**
     * 路由跳转
     * @param context
     * @param routePath
     */
    public static void navigation(Context context, String routePath) {
        // Passing the caller's context lets an activity target start from that screen's task.
        ARouter.getInstance().build(routePath).navigation(context);
    }

    /**
     * 路由跳转
     * @param context
     * @param title
     * @param url
     * @param routePath
     */
    public static void navigation(
            Context context, String title, String url, String routePath) {
        // The receiving page reads these extras under the exact keys "title" and "webView", so
        // renaming either breaks the hand-off.
        ARouter.getInstance().build(routePath).withString("title", title)
                .withString("webView",url).navigation(context);
    }

}
