/*
 * Groups the safe box string settings as public static fields that are not final, so any code can
 * reassign them at runtime.
 */
package com.dranemex.module.safebox.app.constants;

public class SafeBoxConstants {

    //隐私箱秘钥
    public static String SAFE_BOX_KEY = "YOUR_SAFEBOX_KEY";

    //隐私箱共享preference的key
    public static String SAFE_BOX = "sbox_recordSecret";

    //隐私箱图片加密后存在本地的位置
    public static String SAFE_BOX_SAVE_PATH = "/.safebox/";

    //隐私箱视频缓存文件的位置
    public static String SAFE_BOX_SAVE_VIDEO_PATH = "/.safeboxvideo/";

}
