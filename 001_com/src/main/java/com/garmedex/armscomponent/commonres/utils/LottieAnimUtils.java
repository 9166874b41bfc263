// TEMP skeleton (clean helper, untracked)
package com.garmedex.armscomponent.commonres.utils;

public class LottieAnimUtils {
}
