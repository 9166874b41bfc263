package com.dranemex.permissionsdk.sdk23permission;

/**
 * Codes for the page that started the permission request.
 */
public @interface PermissionComeFromPageType {
    int PIC_RESTORE = 1101;//图片恢复
    int PIC_DELETE = 1102;//图片删除
    int CLEAN_GARBAGE = 1103;//垃圾清理
    int CLEAN_WX = 1104;//微信清理
    int CLEAN_QQ = 1105;//QQ清理
    int CLEAN_SHORT_VIDEO = 1106;//短视频清理
    int CLEAN_DOWNLOAD = 1107;//下载文件清理
    int CLEAN_SD_GARBAGE = 1108;//SD卡垃圾清理
}
