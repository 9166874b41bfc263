// TEMP skeleton (clean helper, untracked)
package com.seldeno.adlibrary.utils;

public class AdCountDownHelper {
}
