/*
 * Maps six mipmap names to integer IDs in the 0x7F0E type range, for example 2131623937 =
 * 0x7F0E0001. The class cannot be instantiated.
 */
package com.seldeno.adlibrary;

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
