/*
 * Mutable record of an app's name, package and icon plus a status that starts at
 * SPEED_STATUS_NOTHING and is meant to hold one of the three constants.
 */
package com.dranemex.module.clean.common.entity;

import android.graphics.drawable.Drawable;

public class CleanAutoSpeedAppInfo {
	public String appName;
	public String packageName;
	public Drawable appIcon;
	public static final int SPEED_STATUS_NOTHING=0;
	public static final int SPEED_STATUS_DOING=1;
	public static final int SPEED_STATUS_FINISH=2;
	public int status = SPEED_STATUS_NOTHING;
}
