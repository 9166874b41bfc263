/*
 * Trampoline activity with no layout. It passes its launch intent to a new PushReceiver and
 * finishes in the same onCreate.
 */
package com.garmedex.frame.app.push.activity;

import android.app.Activity;
import android.os.Bundle;

import com.garmedex.frame.app.umeng.PushReceiver;

/**
 * Opened by a vendor-channel push: hands the message (extra "body") to PushReceiver and closes.
 */
public class PushReceiveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh PushReceiver is made for each launch, so nothing carries over between pushes.
        new PushReceiver().onMessage(this, getIntent());
        finish();
    }
}
