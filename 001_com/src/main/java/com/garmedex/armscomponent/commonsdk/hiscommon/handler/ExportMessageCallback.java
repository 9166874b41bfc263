// TEMP skeleton (clean helper, untracked)
package com.garmedex.armscomponent.commonsdk.hiscommon.handler;

public interface ExportMessageCallback {
}
