/*
 * Holds five public static string keys named for navigation targets; none are final, so any code
 * can reassign them.
 */
package com.dranemex.module.picrestore.app.route;

public class RouteKeys {
    public static String SAFEBOX = "goto_safebox";
    public static String RESTORE = "goto_restore";
    public static String RESTORE_DELETE = "goto_restore_delete";
    public static String RESTORE_DETAIL = "goto_restore_detail";
    public static String VIP_BY_RESTORE_SHOW = "goto_vip_by_restore_show";
}
