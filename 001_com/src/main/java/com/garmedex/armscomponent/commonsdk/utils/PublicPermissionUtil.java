// TEMP skeleton (clean helper, untracked)
package com.garmedex.armscomponent.commonsdk.utils;

public class PublicPermissionUtil {
}
