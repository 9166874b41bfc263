/*
 * Drives the app like a user from its launcher intent: it follows started activities to the
 * protocol screen, touches Agree, follows every later start to the home, closes a first-run guide
 * and then walks depth-first. At each screen, walk checks the window with ScreenCheck, touches
 * each shown control not yet touched, opens any activity that touch started, recurses into it, and
 * checks and dismisses any dialogs. Faults from every screen collect in one ordered set, and the
 * test fails with all of them joined. Each check also saves a PNG and a view dump under
 * target/screens/walk. The choreographer stays paused for the whole test and is resumed in
 * tearDown.
 */
package com.garmedex.frame;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garmedex.frame.app.mvp.ui.activity.MainEntryActivity;
import com.garmedex.frame.app.mvvm.protocol.ProtocolActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import com.dranemex.module.picrestore.RestoreTestSupport;
import testsupport.FastClick;
import testsupport.ScreenCheck;
import testsupport.Wait;

/**
 * On a phone of 360 by 740 dp, from the launcher by touch: Agree on the protocol, the home and
 * the screen or dialog each of its controls opens. Each control shown there has a size, lies on
 * the screen and takes a touch at its middle. Pictures and view lists go to target/screens/walk.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    /**
     * Depth limit, from the system property walk.touches (default 3). Agree counts as touch 1, so
     * with 3 the home's controls open screens at depth 2, and those screens' controls open screens
     * at depth 3, which are checked but not touched.
     */
    private static final int TOUCHES = Integer.getInteger("walk.touches", 3);
    /**
     * A set keeps the first-seen order and drops repeats, since a screen is checked again after
     * each touch and would otherwise report the same faults each time.
     */
    private final Set<String> faults = new LinkedHashSet<>();
    /**
     * Class names of activities opened so far: each class is walked once per run, which also stops
     * two screens that open each other from looping.
     */
    private final Set<String> opened = new LinkedHashSet<>();

    @After
    public void tearDown() {
        // Undoes the pause set at the start of the test.
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void everyControlWithinThreeTouchesOfTheStartIsShownAndReachable() throws Exception {
        // Starts the local backend, which sets the URL property, before the app is built.
        BackendServer.get();
        RestoreTestSupport.start(true);   // a user who lets the app read the phone's pictures
        ShadowChoreographer.setPaused(true);   // looping animations would keep the looper busy
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(MainEntryActivity.class, launcher).setup().get();
        while (screen != null && !(screen instanceof ProtocolActivity)) screen = Screens.openNext(12000);
        settle();
        check(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
        touch(Screens.withText(screen, screen.getString(com.garmedex.frame.app.R.string.frame_protocol_agree)));
        Activity home = screen;
        for (Activity next; (next = Screens.openNext(12000)) != null; ) home = next;   // splash, then home
        settle();
        View guide = home.findViewById(com.garmedex.frame.app.R.id.guide_close_img);
        if (guide != null && guide.isShown()) {   // the first run's guide lies over the home till it is closed
            check("FrameHomeActivity guide", home.getWindow().getDecorView().findViewById(com.garmedex.frame.app.R.id.guide_for_pic_rlyt));
            touch(guide);   // no way in: the home lies under it
        }
        walk(home, 1);   // Agree was the first touch
        System.out.println("walk: " + opened.size() + " screens opened from the home, faults:\n" + String.join("\n", faults));
        // Comparing against an empty string makes a failure message carry the whole list of
        // faults.
        assertEquals("", String.join("\n", faults));
    }

    /** Checks the screen, then each of its controls' screens or dialogs, while touches are left. */
    private void walk(Activity screen, int touches) throws Exception {
        settle();
        String name = screen.getClass().getSimpleName();
        // Dialogs shown as the screen opens are checked and dismissed before the screen itself is
        // checked.
        closeDialogs(name);
        check(name, screen.getWindow().getDecorView());
        if (touches >= TOUCHES) return;
        Set<String> touched = new LinkedHashSet<>();
        // Ends when a touch finished the screen or no shown control is left untouched; untouched
        // collects again each round because tabs and pages change what is shown.
        for (View control; !screen.isFinishing() && (control = untouched(screen, touched)) != null; ) {
            FastClick.clear();
            String where = name + " > " + ScreenCheck.name(control);
            try {
                touch(control);
                Wait.idle(300);
            } catch (RuntimeException e) {
                faults.add(where + ": crashed " + e);
                continue;
            }
            // Intents without a component, or whose class was already opened, are not followed.
            Intent next = Screens.nextStarted();
            if (next != null && next.getComponent() != null && opened.add(next.getComponent().getClassName())) {
                Activity nextScreen = open(next);
                if (nextScreen != null) {
                    walk(nextScreen, touches + 1);
                    // Finishing the walked screen leaves this screen on top again for its next
                    // control.
                    nextScreen.finish();
                }
            }
            // Dialogs opened by this control are labelled with its path.
            closeDialogs(where);
            check(name, screen.getWindow().getDecorView());   // tabs and pages change the screen in place
        }
    }

    private static Activity open(Intent next) {
        try {
            return Screens.open(next);
        } catch (ClassNotFoundException e) {
            return null;   // another app's screen
        }
    }

    private void closeDialogs(String where) throws Exception {
        // At most five dialogs are taken one after another, so a dialog that keeps reopening on
        // dismiss cannot hold the walk forever.
        for (int i = 0; i < 5; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) return;
            settle();
            check(where + " > " + dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            dialog.dismiss();
            Wait.idle(100);
        }
    }

    /** The next control shown on the screen not touched yet (tabs and pages change what is shown). */
    private static View untouched(Activity screen, Set<String> touched) {
        List<View> controls = new ArrayList<>();
        View root = screen.getWindow().getDecorView();
        collectControls(root, root, controls);
        Collections.reverse(controls);   // a page's own controls before the tabs that turn it over
        for (View control : controls) {
            // The key joins the name and the place in the window, so a control shown again in the
            // same spot counts as touched, while one that moved counts as new, e.g. TextView #tab
            // "Home" [0,680][120,740].
            if (touched.add(ScreenCheck.name(control) + ScreenCheck.inWindow(control).toShortString())) return control;
        }
        return null;
    }

    private static void collectControls(View root, View v, List<View> out) {
        // A hidden view is skipped together with everything under it.
        if (!v.isShown()) return;
        if (v != root && v.isClickable() && v.getWidth() > 0 && v.getHeight() > 0) {
            Rect r = ScreenCheck.inWindow(v);
            // The touch goes to the middle, so only controls whose centre lies in the window are
            // kept; one half off the bottom still counts.
            if (new Rect(0, 0, root.getWidth(), root.getHeight()).contains(r.centerX(), r.centerY())) out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectControls(root, ((ViewGroup) v).getChildAt(i), out);
        }
    }

    private void check(String name, View root) throws Exception {
        for (String fault : ScreenCheck.faults(root)) faults.add(name + ": " + fault);
        File dir = new File("target/screens/walk");
        // Each run of other characters becomes one underscore, so MainActivity > TextView #btn
        // "OK" gives MainActivity_TextView_btn_OK_; a later check under the same name overwrites
        // the earlier files.
        String file = name.replaceAll("[^A-Za-z0-9_]+", "_");
        Screens.savePicture(root, new File(dir, file + ".png"));
        Files.write(new File(dir, file + ".txt").toPath(), ScreenCheck.dump(root).getBytes(StandardCharsets.UTF_8));
    }

    /** A finger down and up at the middle of the view, sent to its window as the phone does. */
    private static void touch(View v) {
        View root = v.getRootView();
        Rect r = ScreenCheck.inWindow(v);
        // Window coordinates suit dispatch to the root view, which is the window's top view.
        float x = r.exactCenterX(), y = r.exactCenterY();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // Up follows down 50 ms later at the same point, so the view sees a tap with no movement.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // Obtained events come from a shared pool and are handed back once dispatched.
        down.recycle();
        up.recycle();
        Wait.idle(100);
    }

    private static void settle() throws InterruptedException {
        // The real sleep gives the server thread time to answer, and idling lets the app handle
        // the reply on its main looper.
        for (int t = 0; t < 3; t++) {   // replies of the backend replacement take real time
            Wait.idle(100);
            Thread.sleep(200);
        }
    }
}
