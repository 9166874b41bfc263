// TEMP skeleton (clean helper, untracked)
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

public class HackyViewPager {
}
