/*
 * Checks the splash ads of NormalSplashActivity and WelcomeActivity against the shared
 * BackendServer. Tests build a splash, move the looper clock with Wait until the app starts the
 * home, and then read what the page drew and what the server recorded. Some tests first write
 * PrefsUtil values (the day's request count, the ad switch) to steer the page away from loading an
 * ad. startedWithin moves the clock in 100 ms steps and slowlyUntil in 10 ms steps, so requests
 * have real time to finish.
 */
package com.garmedex.frame.app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.frame.Screens;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.mvp.ui.activity.FrameHomeActivity;
import com.garmedex.frame.app.mvp.ui.activity.WelcomeActivity;
import com.garmedex.frame.app.mvvm.gui.splash.NormalSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.AdEndpoints;
import backend.BackendServer;
import testsupport.Wait;

/** The splash ads of NormalSplashActivity and WelcomeActivity, with the ad config from the backend. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    @Before
    public void setUp() throws Exception {
        BackendServer.get();
    }

    /** Runs the looper (its clock moving) until the app starts an activity, for up to ms of clock. */
    private static Intent startedWithin(long ms) {
        Intent[] next = new Intent[1];
        // Polls ms / 100 rounds of 100 ms: 7500 gives 75 rounds and 3000 gives 30.
        Wait.until(() -> (next[0] = Screens.nextStarted()) != null, 100, (int) (ms / 100));
        return next[0];
    }

    /**
     * Moves the looper clock slower than real time (10 ms a round) until the condition holds:
     * the ad config comes over the network, well inside the pages' 5 and 9 s of checks.
     */
    private static boolean slowlyUntil(BooleanSupplier condition) {
        // 1000 rounds of 10 ms cover at most 10 s of clock while giving real time for the network.
        return Wait.until(condition, 10, 1000);
    }

    /** The ad reports of one ad code the backend got (other tests' reports may still arrive). */
    private static long reports(String code) {
        // Matches the code in quotes so it is counted only as a JSON string value; callers compare
        // against a count taken before they act.
        return BackendServer.get().recorded(AdEndpoints.AD_REPORTS).stream().filter(b -> b.contains("\"" + code + "\"")).count();
    }

    @Test
    public void normalSplashShowsTheAdThenGoesHome() throws Exception {
        BackendServer server = BackendServer.get();
        // Baseline count, since earlier tests' reports stay recorded on the shared server.
        long reports = reports("open_normal_kp");
        NormalSplashActivity splash = Robolectric.buildActivity(NormalSplashActivity.class).setup().get();
        Intent[] started = new Intent[1];
        // The array keeps the intent the condition popped, as nextStarted never returns it twice.
        assertTrue(slowlyUntil(() -> (started[0] = Screens.nextStarted()) != null));
        Intent home = started[0];
        assertEquals(FrameHomeActivity.class.getName(), home.getComponent().getClassName());
        // The page must have asked the server for this code's config.
        assertTrue(server.recorded(AdEndpoints.CONFIG_REQUESTS).contains("open_normal_kp"));
        // the Pangle placeholder was drawn into the page and its logo shown
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_express_ad_constrain)).getChildCount());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_ad_logo_iv).getVisibility());
        // The report may arrive after the home intent, so it is polled for as well.
        assertTrue(slowlyUntil(() -> reports("open_normal_kp") > reports));
        // The splash finishes itself once it starts the home.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdIsNotLoadedOnceTheDaysRequestsAreUsed() {
        // today's requests of the code have reached the backend's requestLimitNum (15)
        PrefsUtil.getInstance().putLong("open_normal_kp_limitDayday_long", System.currentTimeMillis());
        PrefsUtil.getInstance().putInt("open_normal_kp_requstLimit", 15);
        NormalSplashActivity splash = Robolectric.buildActivity(NormalSplashActivity.class).setup().get();
        Intent[] started = new Intent[1];
        assertTrue(slowlyUntil(() -> (started[0] = Screens.nextStarted()) != null));
        assertEquals(FrameHomeActivity.class.getName(), started[0].getComponent().getClassName());
        // No ad view was added to the container.
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splash_express_ad_constrain)).getChildCount());
        // The stored count stays at 15, so no further request was counted.
        assertEquals(15, PrefsUtil.getInstance().getInt("open_normal_kp_requstLimit", 0));
    }

    @Test
    public void splashAdSwitchedOffGoesHomeAfterTheTimeOut() {
        // With the ad switch off, the page only waits out its checks.
        PrefsUtil.getInstance().putBoolean("pic_openpagead_switch", false);
        Robolectric.buildActivity(NormalSplashActivity.class).setup();
        // nine one-second checks, then home
        assertNull(startedWithin(7500));
        // The next 3000 ms bring the clock to 10.5 s, past the checks, so the home must start.
        Intent home = startedWithin(3000);
        assertEquals(FrameHomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void welcomeShowsTheProtocolSplashOnceTheGuideIsTapped() throws Exception {
        long reports = reports("open_protocol_kp");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // the GDT splash is loaded (its request and response reported) while the guide shows
        assertTrue(slowlyUntil(() -> reports("open_protocol_kp") >= reports + 2));
        // The home must not start while the guide is still showing.
        assertNull(Screens.nextStarted());
        // Taps the first guide page, which lets the loaded protocol splash show and then go home.
        welcome.onBannerClick(0);
        Intent home = startedWithin(5000);
        assertEquals(FrameHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(BackendServer.get().recorded(AdEndpoints.CONFIG_REQUESTS).contains("open_protocol_kp"));
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.welcome_splash_view).getVisibility());
        // The splash view must hold the loaded ad's views, not an empty container.
        assertFalse(((ViewGroup) welcome.findViewById(R.id.welcome_splash_view)).getChildCount() == 0);
    }
}
