/*
 * Annotation type holding five implicitly static final int codes, 1 to 5.
 */
package com.garmedex.frame.app.indef;

public @interface LoginType {
    int USER_IS_VIP = 1;
    int OPEN_VIDEO = 2;
    int OPEN_VIP = 3;
    int OPEN_VIDEO_TIME_IN = 4;
    int NOT_HAVE_AD_CONFIG = 5;
}
