/*
 * Runs the app from its launcher activity through up to eight screens, tapping Agree when the
 * protocol screen appears. Each screen gets half a second of looper clock and two seconds of real
 * time for its requests, then is printed with its shown texts and drawn to target/screens.
 * Screens.openNext then builds whatever the screen started, and the tour stops when nothing is
 * started.
 */
package com.garmedex.frame;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import backend.BackendServer;
import com.garmedex.frame.app.mvp.ui.activity.MainEntryActivity;
import com.garmedex.frame.app.mvvm.protocol.ProtocolActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import testsupport.Wait;

/**
 * The start command's run (StartApp): from the launcher, through the screens the app opens
 * (Agree on the protocol), printing each screen and saving its picture in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {

    @Test
    public void tour() throws Exception {
        // Prints the server's address at the start of the run.
        System.out.println("backend replacement: " + BackendServer.get().url());
        // homes with a looping animation (Lottie, pulsing buttons) would run frames for ever:
        // frames run only as the tour lets time pass
        ShadowChoreographer.setPaused(true);
        // The package manager's launch intent gives the activity the manifest marks as launcher;
        // it is printed and passed to MainEntryActivity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("launcher: " + launcher.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(MainEntryActivity.class, launcher).setup().get();
        // Stops after eight screens or as soon as openNext returns null.
        for (int step = 1; screen != null && step <= 8; step++) {
            // Five rounds of 100 ms looper clock plus 400 ms real sleep: 500 ms of clock and about
            // 2 s of wall time per screen.
            for (int t = 0; t < 5; t++) {   // the screen's requests to the backend replacement take real time
                Wait.idle(100);
                Thread.sleep(400);
            }
            show(step, screen);
            // Only the protocol screen needs a tap to move on; other screens move by themselves.
            if (screen instanceof ProtocolActivity) {
                View agree = Screens.withText(screen, screen.getString(com.garmedex.frame.app.R.string.frame_protocol_agree));
                System.out.println("   -> Agree");
                agree.performClick();
            }
            try {
                // Up to 12000 ms of clock for the next screen, enough for the splash.
                screen = Screens.openNext(12000);
            } catch (Throwable e) {
                System.out.println("   the next screen failed to open: " + e);
                // Rethrown so the JUnit run fails and StartApp exits with 1.
                throw e;
            }
        }
    }

    private static void show(int step, Activity screen) throws Exception {
        String name = screen.getClass().getSimpleName();
        System.out.println(step + ". " + name + "  " + Screens.texts(screen));
        // One file per step, for example step 3 on FrameHomeActivity writes
        // 3_FrameHomeActivity.png.
        File png = new File("target/screens/" + step + "_" + name + ".png");
        Screens.savePicture(screen, png);   // drawing starts the fade-in of loaded pictures: let it run
        Wait.idle(500);
        // The second drawing overwrites the first, so the saved file shows the pictures after
        // their fade-in.
        Screens.savePicture(screen, png);
        System.out.println("   picture: " + png.getPath());
    }
}
