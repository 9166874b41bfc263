/*
 * Drives the queue-and-accelerate path against the backend server that all tests share. The first
 * test routes to the submit page and waits for the queue time. It then checks that the skip button
 * opens the pay page for task 1, and that a watched reward video finishes the page and opens the
 * results. The second test creates a task through the router's create-task service, lists it in
 * the processing fragment, and drives the same two buttons from that row. Both tests use watch,
 * which runs the video page under test-held frame and timer scheduling, and task, which reads the
 * task back from the server as raw JSON.
 */
package com.dranemex.module.picrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranemex.module.picrepair.bean.FeatureType;
import com.dranemex.module.picrepair.bean.UnPaidUploadTaskData;
import com.dranemex.module.picrepair.mvvm.ui.PicProcessDetailFragment;
import com.garmedex.armscomponent.commonservice.picrepair.service.PicRepairCreateTaskService;
import com.dranemex.module.picrepair.mvvm.ui.PicEnhanceResultActivity;
import com.dranemex.module.picrepair.mvvm.ui.SubmitStatusActivity;
import com.dranemex.module.vip.mvp.ui.activity.EasypayVipForRepairSpeedActivity;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.frame.app.ad.reward.RewardOrFullVideoAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.concurrent.atomic.AtomicReference;
import testsupport.Switches;
import testsupport.Wait;

/** A user with a use left goes from the picker to the submit screen: upload, task (consumeRepairTask),
 * queue time; pay to skip the queue, or watch a video to accelerate, which moves it to the results.
 * The task list offers the same two buttons. */
@RunWith(RobolectricTestRunner.class)
public class RepairSubmitStatusTest extends RepairTestBase {

    /** Runs the reward video page the click opened, as the ad stand-in plays it to the end. */
    private void watch(Intent video) throws Exception {
        // The check comes first, so a click that opened some other page fails here and shows that
        // page's class name.
        assertEquals(RewardOrFullVideoAdActivity.class.getName(), video.getComponent().getClassName());
        // the video page's loading animation loops while it is open: frames only on demand
        ShadowChoreographer.setPaused(true);
        // its 5 s give-up timer on a scheduler of the test's own, so a slow machine does not race it
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> new io.reactivex.schedulers.TestScheduler());
        // The finally block puts the frame clock and RxJava's schedulers back even when the wait
        // or an assertion fails, so later tests in the same JVM do not inherit them.
        try {
            RewardOrFullVideoAdActivity ad = launch(RewardOrFullVideoAdActivity.class, video);
            // Polls until the video page closes itself; the assertion after it states the outcome
            // either way.
            Wait.until(ad::isFinishing);
            assertTrue(ad.isFinishing());
        } finally {
            ShadowChoreographer.setPaused(false);
            // reset clears every RxJava hook, not only the computation handler set above.
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
    }

    @Test
    public void submittedPhotoQueuesAndAWatchedVideoAcceleratesItToTheResults() throws Exception {
        // Turns the accelerate switch on with an accelerateMin of 2; the button label and the cut
        // from the queue below both depend on this value.
        Switches.store("open-accelerate-xminute", "1", "{\"accelerateMin\":2}");
        // routed as the picker routes a user who has a use left
        ARouter.getInstance().build("/pricepair/SubmitStatusActivity")
                .withString("ImageItem_path", RepairUploadTest.photo(app))
                .withString("accelerate_repair_func_from", "from_pic_old_repair").navigation(app);
        // Robolectric only records a start made through the router, so the recorded intent is
        // launched by hand; that also puts the page on the list destroyed after the test.
        SubmitStatusActivity submit = launch(SubmitStatusActivity.class, shadowOf(app).getNextStartedActivity());
        TextView queue = submit.findViewById(R.id.queueStatusText);
        // The pattern allows 2 or 3 minutes in the zero-hour slot, one minute of slack on the
        // shown time, and (?s) lets the dot cross line breaks in the multi-line text.
        Wait.until(() -> queue.getText().toString().matches("(?s).*0时[23]分.*"));
        assertTrue(queue.getText().toString(), queue.getText().toString().matches("(?s).*0时[23]分.*"));
        // recorded counts only this test's entries, so one upload and one task show that the
        // submit page did both.
        assertEquals(1, recorded("repair.uploads").size());
        assertEquals(1, recorded("repair.tasks").size());

        // Drains the starts so far, including the submit page's own, so the next intent read is
        // the one the skip click starts.
        clearStarted();
        submit.findViewById(R.id.skipQueueButton).performClick();
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(EasypayVipForRepairSpeedActivity.class.getName(), pay.getComponent().getClassName());
        // 1 is the id this test's single task gets; the default 0 would mean the extra was not
        // passed.
        assertEquals(1, pay.getIntExtra("get_repairTaskId", 0));

        TextView accelerate = submit.findViewById(R.id.accelerateAdButton);
        // The label carries the 2 minutes stored in the switch above.
        assertEquals("看广告加速2分钟", accelerate.getText().toString());
        accelerate.performClick();
        watch(shadowOf(app).getNextStartedActivity());
        // the video's credit is spent on 2 minutes off the queue: the task is being processed
        Wait.until(submit::isFinishing);
        assertTrue(submit.isFinishing());
        // A count of 0, with -1 marking a missing key, shows the credit the video granted was
        // consumed rather than left stored.
        assertEquals(0, PrefsUtil.getInstance().getInt(CommonConstants.REWARD_ACCELERATE_COUNT, -1));
        // The video page's intent was already taken by watch, so the next start read is the one
        // the finished submit page made.
        assertEquals(PicEnhanceResultActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void taskListAcceleratesByVideoAndOffersThePaidSpeedUp() throws Exception {
        // The free upload leaves an unpaid record whose repair type and photo URL are the inputs
        // the create-task call needs.
        UnPaidUploadTaskData kept = freeUpload("from_pic_old_repair");
        // Holds the callback's answer; null means the callback has not run yet, which is what the
        // wait below tests.
        AtomicReference<Boolean> created = new AtomicReference<>();
        ((PicRepairCreateTaskService) ARouter.getInstance().build("/pricepair/service/PicRepairCreateTaskService").navigation())
                .createRepairTask(kept.getRepairType(), kept.getPhotoUrl(), created::set);
        Wait.until(() -> created.get() != null);
        // The host comes from launch, so it is destroyed after the test like every other page
        // started here.
        FragmentActivity host = launch(FragmentActivity.class, null);
        PicProcessDetailFragment f = PicProcessDetailFragment.newInstance(FeatureType.PROCESSING);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The list fills only after its data loads, so the wait needs both the view and exactly
        // one row.
        Wait.until(() -> f.getView().findViewById(R.id.albumRecyclerView) != null
                && ((RecyclerView) f.getView().findViewById(R.id.albumRecyclerView)).getAdapter().getItemCount() == 1);
        RecyclerView list = f.getView().findViewById(R.id.albumRecyclerView);
        // Measuring and laying out at 1080 by 2000 makes the RecyclerView bind its first row as a
        // real child view that can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        View row = list.getChildAt(0);

        clearStarted();
        // The row's pay button must reach the same pay page, with the same task id, as the submit
        // page's skip button.
        row.findViewById(R.id.speed_pay_bottom).performClick();
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(EasypayVipForRepairSpeedActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("get_repairTaskId", 0));

        row.findViewById(R.id.speed_ad_bottom).performClick();
        watch(shadowOf(app).getNextStartedActivity());
        // the credit is spent on the task: the server counts one acceleration of 5 minutes (the default)
        Wait.until(() -> task(1).contains("\"accelerateSum\":1"));
        // Both checks look for exact JSON fragments, so they rely on the server writing these
        // fields without spaces.
        assertTrue(task(1).contains("\"accelerateTime\":5"));
        assertEquals(0, PrefsUtil.getInstance().getInt(CommonConstants.REWARD_ACCELERATE_COUNT, -1));
    }

    /**
     * Fetches the task from the server's find-by-id endpoint as a string. Any IO failure returns
     * an empty string, which holds neither fragment, so the wait above keeps polling instead of
     * throwing.
     */
    private String task(int id) {
        try (java.io.InputStream in = new java.net.URL(server.url()
                + "/api/repair-app/repairTaskRecord/app/findRepairTaskById?taskId=" + id).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
