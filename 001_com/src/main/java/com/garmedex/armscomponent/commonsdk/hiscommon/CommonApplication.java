// TEMP skeleton (clean helper, untracked)
package com.garmedex.armscomponent.commonsdk.hiscommon;

public class CommonApplication {
}
