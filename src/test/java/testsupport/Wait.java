/*
 * Alternates giving background threads wall time with moving the paused main looper while it polls
 * a condition; idle is until with a condition that never holds, so it spends all its rounds.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * The tests' one wait: runs the app's main looper while its other threads (network replies,
 * scans, pools) work, until a condition holds. Each round gives the other threads 20 ms of wall
 * time, then runs the main looper with its clock moved by the step.
 */
public final class Wait {
    private Wait() {
    }

    /** Until the condition holds, the clock moving 100 ms a round, for at most 500 rounds (50 s of the app's clock). */
    public static boolean until(BooleanSupplier condition) {
        return until(condition, 100, 500);
    }

    /**
     * Until the condition holds or the rounds are spent; each round moves the main looper's clock
     * stepMillis (0: runs only what is due, timers keep waiting). The condition is read once a
     * round and not again once it holds, so it may take what it reads (the next started intent).
     * Then the main looper runs what is due. Returns whether the condition held.
     */
    public static boolean until(BooleanSupplier condition, long stepMillis, int rounds) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The condition is read before any round, so one that already holds costs no sleep and
        // moves no clock.
        boolean held = condition.getAsBoolean();
        for (int round = 0; !held && round < rounds; round++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // An interrupt ends the wait early with the flag set again; the result is the last
                // reading.
                break;
            }
            if (stepMillis > 0) {
                main.idleFor(Duration.ofMillis(stepMillis));
            } else {
                // With step 0 no round moves the clock, so work posted with a delay never runs
                // here.
                main.idle();
            }
            held = condition.getAsBoolean();
        }
        main.idle();
        return held;
    }

    /** Lets the app run for millis of its clock, 100 ms a round (posted work, delays, replies of other threads). */
    public static void idle(long millis) {
        // Rounds up: 250 ms gives (250 + 99) / 100 = 3 rounds, or 300 ms of clock; 0 gives no
        // round, only the final idle.
        until(() -> false, 100, (int) ((millis + 99) / 100));
    }
}
