/*
 * Holds int IDs for six mipmap image resources, for any API that takes an image resource ID. Their
 * values are copied into callers.
 */
package com.dranemex.module.vip;

public final class R$mipmap {
    public static final int arms_component_logo = 2131623937;
    public static final int gank_ic_logo = 2131623939;
    public static final int gold_ic_logo = 2131623940;
    public static final int live_loading = 2131623943;
    public static final int live_loading_cancel = 2131623944;
    public static final int zhihu_ic_logo = 2131623985;

    private R$mipmap() {
    }
}
