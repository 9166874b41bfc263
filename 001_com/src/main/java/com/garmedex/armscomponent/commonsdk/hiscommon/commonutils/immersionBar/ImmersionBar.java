// TEMP skeleton (clean helper, untracked)
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.immersionBar;

public class ImmersionBar {
}
