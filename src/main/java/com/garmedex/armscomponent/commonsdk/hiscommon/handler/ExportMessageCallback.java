package com.garmedex.armscomponent.commonsdk.hiscommon.handler;

import android.os.Message;

/** Receives the messages of an ExportHandler while its activity lives. */
public interface ExportMessageCallback {
    void handleMessage(Message msg);
}
