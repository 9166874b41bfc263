/*
 * Shadows SystemClock so that sleep blocks the calling thread for real and then moves
 * Robolectric's paused clock by the same time; every other SystemClock call keeps
 * ShadowPausedSystemClock's behaviour.
 */
package testsupport;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * SystemClock.sleep takes its time, as on a device, before the clock moves on. Robolectric's own
 * sleep only moves the clock, so a background loop paced by it (the clean home's number animation
 * posts to the main thread every step) would spin and flood the main looper.
 */
@Implements(SystemClock.class)
public class ShadowSleepingSystemClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is set again, and the clock still moves by the whole millis even
            // if the sleep ended early.
            Thread.currentThread().interrupt();
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }
}
