/*
 * Checks how the insert ad page is opened and closed under Robolectric with BackendServer.
 * showPlaceAd opens the page for a result; the page loads its ad by the backend's config and
 * finishes with result code 37, and the host hands that result back to the caller's consumer as a
 * SelectInfo. The countdown test moves the main looper clock in whole seconds to see when
 * AdCountDownHelper starts the page, and to confirm that stopCountDown cancels it. RxJava's
 * computation scheduler is swapped before each test and restored after it.
 */
package com.seldeno.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dranemex.module.picrepair.mvp.ui.PicRepairIntroductionActivity;
import com.garmedex.armscomponent.commonsdk.xrouter.bean.SelectInfo;
import com.garmedex.frame.app.ad.insert.InsertPageActivity;
import com.seldeno.adlibrary.utils.AdCountDownHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.AdEndpoints;
import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import testsupport.Switches;
import testsupport.Wait;

/** The insert ad page (/frame/InsertPageActivity) as AdCountDownHelper opens it. */
@RunWith(RobolectricTestRunner.class)
public class InsertPageTest {
    @Before
    public void setUp() throws Exception {
        BackendServer.get();
        // the page's 5 s time-out moves only when a test moves it
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
    }

    @After
    public void tearDown() {
        // Puts RxJava's default scheduler handlers back so later test classes use them.
        RxJavaPlugins.reset();
    }

    @Test
    public void placeAdIsShownThenTheCallerGetsItsResult() throws Exception {
        BackendServer server = BackendServer.get();
        int reports = server.recorded(AdEndpoints.AD_REPORTS).size();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<SelectInfo> results = new ArrayList<>();
        new AdCountDownHelper().showPlaceAd(host, "finishpage_insert_code", "finishpage_insert_place", results::add);
        // Lets showPlaceAd's posted work run, so the page is started for a result before the
        // intent is read.
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(InsertPageActivity.class.getName(), open.getComponent().getClassName());

        // The page is built from the very intent the host started, so it sees whatever extras
        // showPlaceAd put in it.
        InsertPageActivity page = Robolectric.buildActivity(InsertPageActivity.class, open).setup().get();
        assertTrue(Wait.until(page::isFinishing, 20, 500));
        assertTrue(server.recorded(AdEndpoints.CONFIG_REQUESTS).contains("finishpage_insert_code"));
        // the placeholder ad was requested, returned and shown: three reports
        assertTrue(Wait.until(() -> server.recorded(AdEndpoints.AD_REPORTS).size() >= reports + 3, 20, 250));
        // On success the page sets 37, the same result code the reward tests read.
        assertEquals(37, shadowOf(page).getResultCode());

        // The page's result is handed to the host explicitly, using the page's own result intent,
        // and then the looper is idled so the host can pass it on.
        shadowOf(host).receiveResult(open, 37, shadowOf(page).getResultIntent());
        ShadowLooper.idleMainLooper();
        // The consumer is called exactly once, with a successful SelectInfo.
        assertEquals(1, results.size());
        assertTrue(results.get(0).isSuccess());
    }

    @Test
    public void codeWithoutConfigClosesThePageAtOnce() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InsertPageActivity.class);
        open.putExtra("key_for_insert_code", "no_such_insert_code");
        InsertPageActivity page = Robolectric.buildActivity(InsertPageActivity.class, open).setup().get();
        // With no config for this code, the page finishes on its own without an ad.
        assertTrue(Wait.until(page::isFinishing, 20, 500));
        // not opened for a result: no result set
        assertNull(shadowOf(page).getResultIntent());
    }

    @Test
    public void countDownOpensThePageAfterItsSecondsUnlessStopped() {
        Application app = RuntimeEnvironment.getApplication();
        AdCountDownHelper helper = new AdCountDownHelper();
        helper.startCountDown(app, 10, "finishpage_insert_code");
        // Nine seconds into a ten-second countdown, nothing has been started yet.
        ShadowLooper.idleMainLooper(9, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        // The tenth second starts the page from the application context, with the code as its
        // extra.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(InsertPageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("finishpage_insert_code", open.getStringExtra("key_for_insert_code"));

        // getNextStartedActivity removed the intent it returned, so the check below sees only
        // starts made after this second countdown.
        helper.startCountDown(app, 10, "finishpage_insert_code");
        helper.stopCountDown();
        // Twenty seconds, twice the countdown, pass without a start, because stopCountDown
        // cancelled it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(shadowOf(app).getNextStartedActivity() != null);
    }

    @Test
    public void functionOpenedFromHomeShowsTheHomeToFunctionInsertAd() {
        // the switch list as the switch request stores it: the home-to-function insert ad on
        Switches.store("open-functionhome-cpad", "1", null);

        Intent intro = new Intent(RuntimeEnvironment.getApplication(), PicRepairIntroductionActivity.class)
                .putExtra("PICKET_INTERCEPT_FROM_FUNC", "from_pic_one_key_repair").putExtra("comeFrom", "home_page");
        // The introduction page starts the insert page during its own setup, because of the stored
        // switch and the home_page come-from.
        Robolectric.buildActivity(PicRepairIntroductionActivity.class, intro).setup();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InsertPageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("home_to_func_ad_code", open.getStringExtra("key_for_insert_code"));
    }
}
