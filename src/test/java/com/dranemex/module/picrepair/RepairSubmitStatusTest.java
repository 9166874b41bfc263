package com.dranemex.module.picrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranemex.module.picrepair.mvvm.ui.PicEnhanceResultActivity;
import com.dranemex.module.picrepair.mvvm.ui.SubmitStatusActivity;
import com.dranemex.module.vip.mvp.ui.activity.EasypayVipForRepairSpeedActivity;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.frame.app.ad.reward.RewardOrFullVideoAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** A user with a use left goes from the picker to the submit screen: upload, task (consumeRepairTask),
 * queue time; pay to skip the queue, or watch a video to accelerate, which moves it to the results. */
@RunWith(RobolectricTestRunner.class)
public class RepairSubmitStatusTest extends RepairTestBase {

    @Test
    public void submittedPhotoQueuesAndAWatchedVideoAcceleratesItToTheResults() throws Exception {
        storeSwitch("open-accelerate-xminute", "1", "{\"accelerateMin\":2}");
        // routed as the picker routes a user who has a use left
        ARouter.getInstance().build("/pricepair/SubmitStatusActivity")
                .withString("ImageItem_path", RepairUploadTest.photo(app))
                .withString("accelerate_repair_func_from", "from_pic_old_repair").navigation(app);
        SubmitStatusActivity submit = Robolectric.buildActivity(SubmitStatusActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView queue = submit.findViewById(R.id.queueStatusText);
        await(() -> queue.getText().toString().matches("(?s).*0时[23]分.*"));
        assertTrue(queue.getText().toString(), queue.getText().toString().matches("(?s).*0时[23]分.*"));
        assertEquals(1, recorded("repair.uploads").size());
        assertEquals(1, recorded("repair.tasks").size());

        clearStarted();
        submit.findViewById(R.id.skipQueueButton).performClick();
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(EasypayVipForRepairSpeedActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("get_repairTaskId", 0));

        TextView accelerate = submit.findViewById(R.id.accelerateAdButton);
        assertEquals("看广告加速2分钟", accelerate.getText().toString());
        accelerate.performClick();
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(RewardOrFullVideoAdActivity.class.getName(), video.getComponent().getClassName());
        // the video page's loading animation loops while it is open: frames only on demand
        ShadowChoreographer.setPaused(true);
        try {
            RewardOrFullVideoAdActivity ad = Robolectric.buildActivity(RewardOrFullVideoAdActivity.class, video).setup().get();
            await(ad::isFinishing);
            assertTrue(ad.isFinishing());
        } finally {
            ShadowChoreographer.setPaused(false);
        }
        // the video's credit is spent on 2 minutes off the queue: the task is being processed
        await(submit::isFinishing);
        assertTrue(submit.isFinishing());
        assertEquals(0, PrefsUtil.getInstance().getInt(CommonConstants.REWARD_ACCELERATE_COUNT, -1));
        assertEquals(PicEnhanceResultActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
