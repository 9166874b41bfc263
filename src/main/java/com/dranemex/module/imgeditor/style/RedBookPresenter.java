/*
 * Changes only the title text, through the title() hook that the base class reads when it builds
 * its title bar.
 */
package com.dranemex.module.imgeditor.style;

/** The picker style with the other title (showType 1); otherwise as the plain style. */
public class RedBookPresenter extends WeChatPresenter {
    @Override
    protected String title() {
        return "选择图片";
    }
}
