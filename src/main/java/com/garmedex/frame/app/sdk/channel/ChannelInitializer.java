/*
 * Copies the channel_id string resource into preferences under key_channel_id. Each call to init
 * overwrites the earlier value.
 */
package com.garmedex.frame.app.sdk.channel;

import android.content.Context;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.frame.app.R;

/**
 * Keeps the build's channel (string channel_id) once the protocol is agreed.
 */
public class ChannelInitializer {

    public static void init(Context context) {
        PrefsUtil.getInstance().putString("key_channel_id", context.getString(R.string.channel_id));
    }
}
