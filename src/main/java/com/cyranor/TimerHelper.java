/*
 * Keeps at most one CountDownTimer, and each tick or finish goes to whichever listener is set at
 * that moment.
 */
package com.cyranor;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * Counts down from a length in milliseconds, telling the listener the time left as "HH:MM:SS" once
 * a second, and when it runs out.
 */
public class TimerHelper {
    private CountDownTimer timer;
    private TimerListener listener;

    public void setOnTimerHelperListener(TimerListener listener) {
        this.listener = listener;
    }

    public void start(long millis) {
        // Cancelling first means a second start restarts the countdown instead of running two
        // timers.
        stop();
        timer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onProgress(format(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                // Cleared first so a later stop() finds nothing to cancel.
                timer = null;
                if (listener != null) {
                    listener.onOverTimer();
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    static String format(long millis) {
        // Rounds up to whole seconds, so 1500 ms gives 2 and a partial second still shows as one;
        // 0 ms gives 00:00:00.
        long seconds = (millis + 999L) / 1000L;
        // 3725000 ms is 3725 s, giving 01:02:05; hours do not wrap, so 100 hours shows as
        // 100:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public interface TimerListener {
        default void onProgress(String time) {
        }

        void onOverTimer();
    }
}
