/*
 * Opens the reward-video unlock page with code, come-from and page-from extras and checks how it
 * ends. The page sets result code 37 with a SelectInfo whose success flag tells whether the unlock
 * happened, and on success it posts an unlock event on the event bus. AdStandIn decides whether a
 * video fills; with no fill the page still finishes, but unsuccessfully. tearDown undoes setUp's
 * registration, scheduler handler and paused choreographer in reverse order.
 */
package com.seldeno.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.xrouter.bean.SelectInfo;
import com.garmedex.frame.app.ad.reward.RewardOrFullVideoAdActivity;
import com.jess.arms.integration.EventBusManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.AdEndpoints;
import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.AdStandIn;
import testsupport.Wait;

/**
 * The reward-video unlock page (/frame/RewardOrFullVideoAdActivity) with the ad SDK stand-ins.
 * The page's 5 s time-out runs on a test scheduler (moved only by the test), and the looper clock
 * is moved by Wait.until, 20 ms a round: the page's loading view asks for a layout pass, whose sync
 * barrier holds every ordinary main-thread message until the next (paused) choreographer frame.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoUnlockTest {
    /**
     * Collects events posted with the unlock tag; the success tests read the type of the first
     * one.
     */
    private final List<BackHomeEvent> unlockMessages = new ArrayList<>();
    /**
     * One scheduler per test instance, returned for every computation-scheduler request, so all of
     * the page's timed work waits on it; no test here advances it.
     */
    private final TestScheduler timeout = new TestScheduler();

    @Subscriber(tag = "safebox_video_success_message")
    public void onUnlockMessage(BackHomeEvent event) {
        unlockMessages.add(event);
    }

    @Before
    public void setUp() throws Exception {
        BackendServer.get();
        EventBusManager.getInstance().register(this);
        RxJavaPlugins.setComputationSchedulerHandler(s -> timeout);
        // the page's loading animation loops for as long as it is open: frames only on demand
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
        RxJavaPlugins.reset();
        EventBusManager.getInstance().unregister(this);
    }

    private Activity open(String code, String comeFrom, String pageFromFunc) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardOrFullVideoAdActivity.class);
        intent.putExtra("key_for_full_code", code);
        intent.putExtra("comeFrom", comeFrom);
        intent.putExtra("pageFromFunc", pageFromFunc);
        // setup() takes the page through create, start and resume, so loading begins before this
        // method returns.
        return Robolectric.buildActivity(RewardOrFullVideoAdActivity.class, intent).setup().get();
    }

    private static boolean unlocked(Activity activity) {
        // Fails unless the page set result code 37. It then needs a result intent that carries a
        // SelectInfo under "selectInfo".
        assertEquals(37, shadowOf(activity).getResultCode());
        return ((SelectInfo) shadowOf(activity).getResultIntent().getSerializableExtra("selectInfo")).isSuccess();
    }

    @Test
    public void calculatorCodeUnlocksAfterTheGdtVideo() throws Exception {
        Activity page = open("calsetting_novip_show_ad_code", "unlock_ccomefrom_calsetting", "");
        assertTrue(Wait.until(page::isFinishing, 20, 500));
        assertTrue(unlocked(page));
        assertEquals(1, unlockMessages.size());
        // Type 4 is the unlock event this calculator come-from produces.
        assertEquals(4, unlockMessages.get(0).type);
        assertTrue(BackendServer.get().recorded(AdEndpoints.CONFIG_REQUESTS).contains("calsetting_novip_show_ad_code"));
    }

    @Test
    public void repairAccelerateUnlocksAfterThePangleVideo() throws Exception {
        Activity page = open("hd_repair_accelerate_min_unlock_video_ad", "", "accelerate_hd_repair_min");
        assertTrue(Wait.until(page::isFinishing, 20, 500));
        assertTrue(unlocked(page));
        // The accelerate page-from value gives unlock type 12.
        assertEquals(12, unlockMessages.get(0).type);
    }

    @Test
    public void noFillLeavesItLocked() throws Exception {
        AdStandIn.PANGLE.setNoAd(true);
        Activity page = open("safe_recover_unlock_video_ad", "", "");
        assertTrue(Wait.until(page::isFinishing, 20, 500));
        // With no fill the page still ends with code 37, but its SelectInfo reports failure.
        assertFalse(unlocked(page));
    }
}
