package com.garmedex.frame;

import android.app.Activity;
import android.view.View;

import backend.BackendServer;
import com.garmedex.frame.app.mvp.ui.activity.MainEntryActivity;
import com.garmedex.frame.app.mvvm.protocol.ProtocolActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
        System.out.println("backend replacement: " + BackendServer.get().url());
        Activity screen = Robolectric.buildActivity(MainEntryActivity.class).setup().get();
        for (int step = 1; screen != null && step <= 8; step++) {
            Wait.idle(500);
            show(step, screen);
            if (screen instanceof ProtocolActivity) {
                View agree = Screens.withText(screen, screen.getString(com.garmedex.frame.app.R.string.frame_protocol_agree));
                System.out.println("   -> Agree");
                agree.performClick();
            }
            try {
                screen = Screens.openNext(12000);
            } catch (Throwable e) {
                System.out.println("   the next screen failed to open: " + e);
                throw e;
            }
        }
    }

    private static void show(int step, Activity screen) throws Exception {
        String name = screen.getClass().getSimpleName();
        System.out.println(step + ". " + name + "  " + Screens.texts(screen));
        File png = new File("target/screens/" + step + "_" + name + ".png");
        Screens.savePicture(screen, png);
        System.out.println("   picture: " + png.getPath());
    }
}
