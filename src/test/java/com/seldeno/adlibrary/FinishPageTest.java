/*
 * Drives the finish pages and the finish-page ad fetch under Robolectric with BackendServer. The
 * delete test opens the animation page with a come-from and a count, waits for it to finish, and
 * then builds the result page from the intent the animation page launched, so the count travels
 * between the pages as a long extra. Home navigation is observed through an event-bus subscription
 * that this instance registers before each test and removes after it. The ad tests call
 * AdLibraryAdUtils directly and compare the backend's recorded config requests and reports against
 * baselines taken first.
 */
package com.seldeno.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.jess.arms.integration.EventBusManager;
import com.seldeno.adlibrary.finishpage.ad.AdLibraryAdUtils;
import com.seldeno.adlibrary.finishpage.ui.FinishPageForAnimationActivity;
import com.seldeno.adlibrary.finishpage.ui.FinishPageForPicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import backend.AdEndpoints;
import backend.BackendServer;
import testsupport.Wait;

/** A job's end: the animation page, then the result page with its ad slot and buttons. */
@RunWith(RobolectricTestRunner.class)
public class FinishPageTest {
    private final List<BackHomeEvent> homeEvents = new ArrayList<>();

    @Subscriber(tag = "finishpage_to_home_message")
    public void onBackHome(BackHomeEvent event) {
        homeEvents.add(event);
    }

    @Before
    public void setUp() throws Exception {
        BackendServer.get();
        EventBusManager.getInstance().register(this);
    }

    @After
    public void tearDown() {
        // The delete test pauses the choreographer midway, so it is resumed here; this runs even
        // when that test fails.
        ShadowChoreographer.setPaused(false);
        EventBusManager.getInstance().unregister(this);
    }

    private static Intent finishIntent(Class<?> page, String comeFrom, long num) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
        intent.putExtra("finishpage_come_from", comeFrom);
        // The count is stored as a long, and the result page's intent is read back with
        // getLongExtra.
        intent.putExtra("finishpage_deal_data_num", num);
        return intent;
    }

    @Test
    public void deleteJobEndsOnResultPageAndGoesHome() throws Exception {
        FinishPageForAnimationActivity animation = Robolectric.buildActivity(FinishPageForAnimationActivity.class,
                finishIntent(FinishPageForAnimationActivity.class, "finishpage_comefrom_deletepic", 5)).setup().get();
        assertEquals("彻底删除", ((TextView) animation.findViewById(R.id.tv_finish_page_ani_content)).getText().toString());

        assertTrue(Wait.until(animation::isFinishing, 20, 250));
        // Returns the intent the animation page launched as it finished.
        Intent next = shadowOf(animation).getNextStartedActivity();
        assertEquals(FinishPageForPicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getLongExtra("finishpage_deal_data_num", 0));

        // the result page's buttons pulse with a view animation that never ends: frames on demand only
        ShadowChoreographer.setPaused(true);
        FinishPageForPicActivity result = Robolectric.buildActivity(FinishPageForPicActivity.class, next).setup().get();
        // The title includes the count 5 that was carried over from the first page.
        assertEquals("5张照片已彻底删除", ((TextView) result.findViewById(R.id.tv_finish_page_title)).getText().toString());
        assertEquals("继续删除", ((TextView) result.findViewById(R.id.back_to_func_tv)).getText().toString());

        result.findViewById(R.id.back_to_home_tv).performClick();
        // The event is counted with no idling after the click, so it must be posted synchronously.
        // Type 1 is what this delete flow sends.
        assertEquals(1, homeEvents.size());
        assertEquals(1, homeEvents.get(0).type);
        assertTrue(result.isFinishing());
    }

    @Test
    public void restoreResultPageAdIsFetchedAsTheBackendConfigured() throws Exception {
        BackendServer server = BackendServer.get();
        int reportsBefore = server.recorded(AdEndpoints.AD_REPORTS).size();
        AdLibraryAdUtils.getInstance().dealFinishPageAdFetch(RuntimeEnvironment.getApplication(),
                "finishpage_comefrom_restorepic");
        // getAd returns non-null only after the fetched ad has been cached for this code.
        assertTrue(Wait.until(
                () -> AdManager.getInstance().getAd(2, "pic_finish_for_restore", false, false) != null, 20, 250));
        assertTrue(server.recorded(AdEndpoints.CONFIG_REQUESTS).contains("pic_finish_for_restore"));

        // the placeholder ad is cached for the result page's slot, and its request reached the backend
        assertTrue(Wait.until(
                () -> server.recorded(AdEndpoints.AD_REPORTS).size() >= reportsBefore + 2, 20, 250));
    }

    @Test
    public void unknownComeFromAsksTheBackendForNoAd() throws Exception {
        BackendServer server = BackendServer.get();
        int before = server.recorded(AdEndpoints.CONFIG_REQUESTS).size();
        AdLibraryAdUtils.getInstance().dealFinishPageAdFetch(RuntimeEnvironment.getApplication(), "finishpage_comefrom_unknown");
        // Idles for a fixed span instead of polling, because the check is that nothing happens.
        Wait.idle(1500);
        // An unchanged count means no config request was made for the unknown come-from.
        assertEquals(before, server.recorded(AdEndpoints.CONFIG_REQUESTS).size());
    }
}
