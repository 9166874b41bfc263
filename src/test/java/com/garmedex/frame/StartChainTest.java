/*
 * Follows the start of the app from MainEntryActivity through the protocol screen and the splash
 * to the home, against the shared BackendServer. launch builds the entry activity and opens
 * whatever it starts next through Screens.openNext. The agreement flag "key_agree_protocol" in
 * PrefsUtil decides whether the protocol screen or the splash comes first. Tests compare the
 * server's recorded requests against counts taken before they act.
 */
package com.garmedex.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import backend.BackendServer;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.mvp.ui.activity.FrameHomeActivity;
import com.garmedex.frame.app.mvp.ui.activity.MainEntryActivity;
import com.garmedex.frame.app.mvvm.gui.splash.NormalSplashActivity;
import com.garmedex.frame.app.mvvm.protocol.ProtocolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.get();
    }

    private Activity launch() throws Exception {
        // The entry activity is built only so that it starts the next screen; the test does not
        // keep it.
        Robolectric.buildActivity(MainEntryActivity.class).setup();
        // 2000 ms of looper clock, polled as 20 rounds of 100 ms.
        return Screens.openNext(2000);
    }

    @Test
    public void firstRunReachesProtocol() throws Exception {
        Activity next = launch();
        assertTrue(next instanceof ProtocolActivity);
        assertNotNull(Screens.withText(next, next.getString(R.string.frame_protocol_agree)));
    }

    @Test
    public void agreeReachesHomeWithTabs() throws Exception {
        Activity protocol = launch();
        // withText returns null if no shown view has the agree text, and the click then throws a
        // NullPointerException.
        Screens.withText(protocol, protocol.getString(R.string.frame_protocol_agree)).performClick();
        // Agreeing must store the flag that later starts use to skip the protocol.
        assertTrue(PrefsUtil.getInstance().getBoolean("key_agree_protocol", false));
        Activity splash = Screens.openNext(2000);
        assertTrue(splash instanceof NormalSplashActivity);
        // 12000 ms leaves room for the splash's wait, which without an ad runs nine one-second
        // checks before going home.
        Activity home = Screens.openNext(12000);
        assertTrue(home instanceof FrameHomeActivity);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_firstbtn).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_secondbtn).getVisibility());
    }

    @Test
    public void agreeStartsUmengAndPush() throws Exception {
        Activity protocol = launch();
        Screens.withText(protocol, protocol.getString(R.string.frame_protocol_agree)).performClick();
        // Half a second of clock lets the SDK set-up that the agree tap queued run before both
        // init flags are checked.
        Wait.idle(500);
        assertTrue(com.umeng.commonsdk.UMConfigure.isPreInit());
        assertTrue(com.umeng.commonsdk.UMConfigure.isInit());
    }

    @Test
    public void startAsksTheBackendForSwitchesAndAgreeReportsActivation() throws Exception {
        // The server is shared across tests and keeps earlier recordings, so only growth past
        // these counts is checked.
        int switches = BackendServer.get().recorded("switch").size();
        int activations = BackendServer.get().recorded("activation").size();
        Activity protocol = launch();
        Screens.withText(protocol, protocol.getString(R.string.frame_protocol_agree)).performClick();
        // Polls 250 rounds of 20 ms for the activation report.
        Wait.until(() -> BackendServer.get().recorded("activation").size() > activations, 20, 250);
        assertTrue(BackendServer.get().recorded("switch").size() > switches);
        assertTrue(BackendServer.get().recorded("activation").size() > activations);
    }

    @Test
    public void disagreeShowsDetainPrompt() throws Exception {
        Activity protocol = launch();
        Screens.withText(protocol, protocol.getString(R.string.frame_protocol_disagree)).performClick();
        Wait.idle(100);
        // The exit text only appears in the prompt that disagreeing opens.
        assertNotNull(Screens.withText(protocol, protocol.getString(R.string.frame_protocol_exit)));
        // Disagreeing must leave the flag unset.
        assertFalse(PrefsUtil.getInstance().getBoolean("key_agree_protocol", false));
    }

    @Test
    public void secondStartSkipsProtocol() throws Exception {
        // With the flag already stored, the entry goes straight to the splash.
        PrefsUtil.getInstance().putBoolean("key_agree_protocol", true);
        assertTrue(launch() instanceof NormalSplashActivity);
    }

    /** A user who never was a member has no vip time: the home opens no expired-membership page. */
    @Test
    public void newUserIsNotSentToTheExpiredMembershipPage() throws Exception {
        PrefsUtil.getInstance().putBoolean("key_agree_protocol", true);
        launch();
        assertTrue(Screens.openNext(12000) instanceof FrameHomeActivity);
        // key_phoneId is written only after the home's requests return, so the test waits for it
        // before reading it.
        Wait.until(() -> PrefsUtil.getInstance().getString("key_phoneId", null) != null);
        assertEquals("local", PrefsUtil.getInstance().getString("key_phoneId", null));
        // Each nextStarted call pops one intent, so the loop drains every intent started so far
        // and ends at null.
        for (Intent next = Screens.nextStarted(); next != null; next = Screens.nextStarted()) {
            // None of the started pages may carry this pageFunction value.
            assertNotEquals("FUNCTION_GQWL", next.getStringExtra("pageFunction"));
        }
    }

    @Test
    public void backOnTheProtocolIsSwallowed() throws Exception {
        Activity protocol = launch();
        // The protocol activity must ignore back and stay open.
        protocol.onBackPressed();
        assertFalse(protocol.isFinishing());
    }
}
