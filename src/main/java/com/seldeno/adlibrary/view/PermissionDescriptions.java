/*
 * Builds a lookup table that maps full Android permission names to short Chinese descriptions for
 * display, and exposes it through two static methods. buildPermissionDescriptions fills a fresh
 * HashMap with fixed key/value pairs on every call. getPermissionDescriptions only delegates to
 * it, so both methods return equal but separate maps. No static state is shared between calls, and
 * no call has to come before another.
 */
package com.seldeno.adlibrary.view;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Has only static methods and no fields, so it is never instantiated and keeps no state. The table
 * exists only inside the map that each call returns, so adding a permission means adding one put
 * call in buildPermissionDescriptions.
 */
public class PermissionDescriptions {

    // 构建权限描述 Map（每次调用都新建）
    public static Map<String, String> buildPermissionDescriptions() {
        // A HashMap gives fast lookup by exact key but no stable iteration order, so code that
        // lists these entries in a fixed order must sort them itself. Lookups must use the full
        // name with the "android.permission." prefix. A short name such as "CAMERA", or any
        // permission not listed here, makes get return null, and callers have to handle that.
        Map<String, String> map = new HashMap<>();
        // Each put stores one key, and a second put with a key already present would silently
        // replace the earlier description, so a new entry needs a name not yet listed. The entries
        // are written in alphabetical order of permission name, which makes repeats easy to spot
        // but has no effect on the map itself.
        map.put("android.permission.ACCESS_CHECKIN_PROPERTIES", "访问检\u2f0a属性");
        map.put("android.permission.ACCESS_COARSE_LOCATION", "\u2f24致位置(基于\u2f79络)");
        map.put("android.permission.ACCESS_FINE_LOCATION", "精确位置(基于GPS和\u2f79络)");
        map.put("android.permission.ACCESS_LOCATION_EXTRA_COMMANDS", "获取额外的位置信息提供程序命令。");
        map.put("android.permission.ACCESS_NETWORK_STATE", "查看\u2f79络连接。");
        map.put("android.permission.ACCESS_NOTIFICATION_POLICY", "访问通知策略");
        map.put("android.permission.ACCESS_WIFI_STATE", "查看WLAN连接");
        map.put("android.permission.ACCOUNT_MANAGER", "创建帐户并设置密码");
        map.put("android.permission.ACTIVITY_RECOGNITION", "识别身体活动");
        map.put("android.permission.ANSWER_PHONE_CALLS", "接听来电");
        map.put("android.permission.BATTERY_STATS", "读取电池使\u2f64统计信息。");
        map.put("android.permission.BIND_CARRIER_SERVICES", "选择\u2f29部件");
        map.put("android.permission.BIND_CONTROLS", "请求第三\u2f45控件");
        map.put("android.permission.BIND_QUICK_SETTINGS_TILE", "绑定快速设置磁贴");
        map.put("android.permission.BLUETOOTH", "与蓝\u2f5b设备配对。");
        map.put("android.permission.BLUETOOTH_ADMIN", "访问蓝\u2f5b设置。");
        map.put("android.permission.BLUETOOTH_PRIVILEGED", "运\u2f8f应\u2f64进\u2f8f蓝\u2f5b配对。");
        map.put("android.permission.BODY_SENSORS", "\u2f08体传感器");
        map.put("android.permission.BROADCAST_PACKAGE_REMOVED", "发送软件包被移除的\u2f34播通知。");
        map.put("android.permission.BROADCAST_SMS", "发送短信收到的\u2f34播");
        map.put("android.permission.BROADCAST_STICKY", "发送持久\u2f34播。");
        map.put("android.permission.BROADCAST_WAP_PUSH", "发送WAP-PUSH收到的\u2f34播。");
        map.put("android.permission.CALL_COMPANION_APP", "伴随呼叫启动");
        map.put("android.permission.CALL_PHONE", "直接拨打电话号码");
        map.put("android.permission.CALL_PRIVILEGED", "直接呼叫任何电话号码");
        map.put("android.permission.CAMERA", "拍摄照\u2f5a和视频");
        map.put("android.permission.CAPTURE_AUDIO_OUTPUT", "捕获\u2fb3频输出。");
        map.put("android.permission.CHANGE_COMPONENT_ENABLED_STATE", "启\u2f64或停\u2f64应\u2f64组件");
        map.put("android.permission.CHANGE_CONFIGURATION", "更改系统显示设置。");
        map.put("android.permission.CHANGE_NETWORK_STATE", "更改\u2f79络连接状态。");
        map.put("android.permission.CHANGE_WIFI_MULTICAST_STATE", "允许接收WLAN多播。");
        map.put("android.permission.CHANGE_WIFI_STATE", "连接WLAN\u2f79络和断开连接。");
        map.put("android.permission.CLEAR_APP_CACHE", "删除所有应\u2f64缓存数据");
        map.put("android.permission.CONTROL_LOCATION_UPDATES", "控制位置更新通知。");
        map.put("android.permission.DELETE_CACHE_FILES", "删除其他应\u2f64程序的缓存\u2f42件。");
        map.put("android.permission.DELETE_PACKAGES", "删除应\u2f64");
        map.put("android.permission.DIAGNOSTIC", "允许应\u2f64程序读写诊断资源。");
        map.put("android.permission.DISABLE_KEYGUARD", "停\u2f64屏幕锁定");
        map.put("android.permission.DUMP", "检索系统内部状态");
        map.put("android.permission.EXPAND_STATUS_BAR", "展开/收拢状态栏");
        map.put("android.permission.FACTORY_TEST", "在出\u2f1a测试模式下运\u2f8f");
        map.put("android.permission.FOREGROUND_SERVICE", "使\u2f64前台服务");
        map.put("android.permission.GET_ACCOUNTS", "查找设备上的账户");
        // GET_ACCOUNTS and this privileged variant are separate keys. Matching is by the whole
        // string, never by prefix, so asking for one never returns the other's description.
        map.put("android.permission.GET_ACCOUNTS_PRIVILEGED", "访问账户列表");
        map.put("android.permission.GET_PACKAGE_SIZE", "计算应\u2f64存储空间");
        map.put("android.permission.GET_TASKS", "检索正在运\u2f8f的应\u2f64。");
        map.put("android.permission.INSTALL_LOCATION_PROVIDER", "允许安装位置信息提供程序");
        map.put("android.permission.INSTALL_PACKAGES", "直接安装应\u2f64");
        map.put("android.permission.INSTANT_APP_FOREGROUND_SERVICE", "创建前台服务");
        map.put("android.permission.INTERNET", "完全的\u2f79络访问权限");
        // This key and RESTART_PACKAGES map to the same description, so the values are not unique.
        // Inverting the map from description back to permission name would keep only one of the
        // two.
        map.put("android.permission.KILL_BACKGROUND_PROCESSES", "关闭其他应\u2f64");
        map.put("android.permission.LOADER_USAGE_STATS", "允许读取程序包\u2f47志");
        map.put("android.permission.MANAGE_DOCUMENTS", "管理\u2f42档存储空间");
        map.put("android.permission.MANAGE_EXTERNAL_STORAGE", "允许程序访问和管理所有\u2f42件");
        map.put("android.permission.MEDIA_CONTENT_CONTROL", "控制媒体播放和使\u2f64元数据。");
        map.put("android.permission.MODIFY_AUDIO_SETTINGS", "更改您的\u2fb3频设置");
        map.put("android.permission.MODIFY_PHONE_STATE", "修改\u2f3f机状态");
        map.put("android.permission.MOUNT_FORMAT_FILESYSTEMS", "清除USB存储设备内容");
        map.put("android.permission.MOUNT_UNMOUNT_FILESYSTEMS", "访问USB存储设备的\u2f42件系统");
        map.put("android.permission.NFC", "控制近距离通信");
        map.put("android.permission.PACKAGE_USAGE_STATS", "更新组件使\u2f64情况统计");
        map.put("android.permission.PERSISTENT_ACTIVITY", "让应\u2f64始终运\u2f8f");
        map.put("android.permission.PROCESS_OUTGOING_CALLS", "重新设置外拨电话的路径");
        map.put("android.permission.QUERY_ALL_PACKAGES", "查看设备上所有应\u2f64");
        map.put("android.permission.READ_CALENDAR", "读取\u2f47历活动信息");
        map.put("android.permission.READ_CALL_LOG", "读取通话记录");
        map.put("android.permission.READ_CONTACTS", "读取您的通讯录");
        map.put("android.permission.READ_EXTERNAL_STORAGE", "读取您的USB存储设备中的内容");
        map.put("android.permission.READ_LOGS", "查阅敏感\u2f47志数据");
        map.put("android.permission.READ_PHONE_NUMBERS", "读取\u2f3f机电话号码");
        map.put("android.permission.READ_PHONE_STATE", "读取\u2f3f机状态和身份");
        map.put("android.permission.READ_PRECISE_PHONE_STATE", "读取确切的\u2f3f机状态");
        map.put("android.permission.READ_SMS", "读取您的讯息(短信或彩信)");
        map.put("android.permission.READ_SYNC_SETTINGS", "读取同步设置。");
        map.put("android.permission.READ_SYNC_STATS", "读取同步统计信息。");
        map.put("android.permission.REBOOT", "强\u2f8f重新启动\u2f3f机。");
        map.put("android.permission.RECEIVE_BOOT_COMPLETED", "开机启动");
        map.put("android.permission.RECEIVE_MMS", "接收讯息（彩信）");
        map.put("android.permission.RECEIVE_SMS", "接收讯息(短信)");
        map.put("android.permission.RECEIVE_WAP_PUSH", "接收讯息(WAP)");
        map.put("android.permission.RECORD_AUDIO", "录\u2fb3");
        map.put("android.permission.REORDER_TASKS", "对正在运\u2f8f的应\u2f64重新排序");
        map.put("android.permission.REQUEST_COMPANION_RUN_IN_BACKGROUND", "合作应\u2f64后台运\u2f8f");
        map.put("android.permission.REQUEST_COMPANION_USE_DATA_IN_BACKGROUND", "合作应\u2f64后台使\u2f64数据");
        map.put("android.permission.REQUEST_DELETE_PACKAGES", "卸载其他应\u2f64");
        map.put("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", "忽略电池优化");
        map.put("android.permission.REQUEST_INSTALL_PACKAGES", "安装软件");
        map.put("android.permission.REQUEST_PASSWORD_COMPLEXITY", "获取屏幕锁定复杂性");
        map.put("android.permission.RESTART_PACKAGES", "关闭其他应\u2f64");
        map.put("android.permission.SEND_RESPOND_VIA_MESSAGE", "发送“通过信息回复”事件");
        map.put("android.permission.SEND_SMS", "发送短信");
        map.put("android.permission.SET_ANIMATION_SCALE", "修改全局动画");
        map.put("android.permission.SET_DEBUG_APP", "启动应\u2f64调试");
        map.put("android.permission.SET_PREFERRED_APPLICATIONS", "设置\u2fb8选应\u2f64。");
        map.put("android.permission.SET_PROCESS_LIMIT", "限制运\u2f8f的进程数量。");
        map.put("android.permission.SET_TIME", "设置时间。");
        map.put("android.permission.SET_TIME_ZONE", "设置时区");
        map.put("android.permission.SET_WALLPAPER", "设置壁纸");
        map.put("android.permission.SET_WALLPAPER_HINTS", "调整您的壁纸\u2f24\u2f29");
        map.put("android.permission.SIGNAL_PERSISTENT_PROCESSES", "向应\u2f64发送Linux信号");
        map.put("android.permission.SMS_FINANCIAL_TRANSACTIONS", "读取过滤短信");
        map.put("android.permission.START_VIEW_PERMISSION_USAGE", "使\u2f64\u2f3f机屏幕");
        map.put("android.permission.STATUS_BAR", "停\u2f64或修改状态栏");
        map.put("android.permission.SYSTEM_ALERT_WINDOW", "在其他应\u2f64之上显示内容");
        map.put("android.permission.TRANSMIT_IR", "使\u2f64红外线发射器");
        map.put("android.permission.UPDATE_DEVICE_STATS", "修改使\u2f64统计信息。");
        map.put("android.permission.USE_BIOMETRIC", "允许使\u2f64指纹等识别\u2f45式");
        map.put("android.permission.USE_FINGERPRINT", "允许应\u2f64使\u2f64指纹硬件");
        map.put("android.permission.USE_FULL_SCREEN_INTENT", "允许应\u2f64显示全屏通知");
        map.put("android.permission.USE_SIP", "拨打/接听SIP电话");
        map.put("android.permission.VIBRATE", "控制振动");
        map.put("android.permission.WAKE_LOCK", "防\u2f4c\u2f3f机休眠");
        map.put("android.permission.WRITE_APN_SETTINGS", "更改/拦截\u2f79络设置和流量");
        map.put("android.permission.WRITE_CALENDAR", "添加或修改\u2f47历活动，并在所有者不知情的情况下向邀请对象发送电\u2f26邮件");
        map.put("android.permission.WRITE_CALL_LOG", "写\u2f0a通话记录");
        map.put("android.permission.WRITE_CONTACTS", "修改您的通讯录");
        map.put("android.permission.WRITE_EXTERNAL_STORAGE", "修改或删除您的USB存储设备中的内容");
        map.put("android.permission.WRITE_SECURE_SETTINGS", "修改安全系统设置");
        map.put("android.permission.WRITE_SETTINGS", "修改系统设置");
        // The caller gets a plain mutable HashMap with 119 entries. Because every call builds a
        // new map, any entries a caller adds or removes never reach other callers or later calls.
        return map;
    }

    // 获取权限描述 Map（context 未使用，每次返回新构建的 Map）
    public static Map<String, String> getPermissionDescriptions(Context context) {
        // Passing null for context is accepted, since the parameter is never read. Each call
        // rebuilds all 119 entries, so a caller that looks up many permissions should fetch the
        // map once and reuse it rather than call this method for every lookup.
        return  buildPermissionDescriptions();
    }


    }
