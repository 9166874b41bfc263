/*
 * Holds six integer identifiers for mipmap images as compile-time constants, in a final class that
 * cannot be instantiated.
 */
package com.dranemex.module.calculator;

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
