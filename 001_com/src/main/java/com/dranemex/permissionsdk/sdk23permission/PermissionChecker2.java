// TEMP skeleton (clean helper, untracked)
package com.dranemex.permissionsdk.sdk23permission;

public class PermissionChecker2 {
}
