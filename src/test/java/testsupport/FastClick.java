/*
 * Resets the app-wide last-tap time that AppUtils keeps in a static, so a test's first tap is
 * never dropped as too fast.
 */
package testsupport;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

import org.robolectric.util.ReflectionHelpers;

/**
 * The app's fast-click guard: AppUtils.isFastClick / isFastTwoSecondClick drop a tap within 0.5 or
 * 1.5 s of the last one taken anywhere in the app (the time is static). Under Robolectric
 * System.currentTimeMillis is the fake clock, which starts at 100 ms in each test.
 */
public final class FastClick {
    private FastClick() {
    }

    /** Puts the last tap a minute before the clock started, so the next one is taken as a user's tap after a pause. */
    public static void clear() {
        // With the clock at 100 ms, the gap is 100 + 60000 = 60100 ms, well past both the 500 and
        // 1500 ms windows.
        ReflectionHelpers.setStaticField(AppUtils.class, "CLEAN_DELAY_CLICK_FAST", -60_000L);
    }
}
