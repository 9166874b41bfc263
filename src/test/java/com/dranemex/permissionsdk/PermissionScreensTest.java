/*
 * Checks the permission screens: the storage request with its denial and settings paths, the
 * Android/data folder picker with its guide, and the explanation and guide screens keyed by an
 * extra. A storage request goes through PermissionRequester's bridge activity. answerPrompt builds
 * that bridge from the recorded intent, checks that it asked the system for permissions, and feeds
 * it the grant or denial. The shared callback appends to calls in order, so a test reads the whole
 * sequence of outcomes from that list. Most screens are built straight from their intents and
 * checked by their texts and by whether a tap finishes them.
 */
package com.dranemex.permissionsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;
import com.dranemex.permissionsdk.sdk23permission.DocumentTreeUtil;
import com.dranemex.permissionsdk.sdk23permission.IntWrapper;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker;
import com.dranemex.permissionsdk.sdk23permission.lib.PermissionRequester;
import com.dranemex.permissionsdk.sdk23permission.MainPermissionSDK23GuideActivity;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.dranemex.permissionsdk.sdk23permission.PermissionFunctionKey;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionAllFileAccessGuideActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionDataActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionMessageActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionLockRepairGuideActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionRepairGuideActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionTempMessageActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.jess.arms.integration.EventBusManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionScreensTest {
    /**
     * The results passed to the bridge have one entry per permission in this order, so this array
     * and the results array must stay the same length.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final List<String> calls = new ArrayList<>();
    private final PermissionChecker.PermissionCallback callback = new PermissionChecker.PermissionCallback() {
        @Override public void requestSuccess() { calls.add("success"); }
        @Override public void jumpPermissionDeniedActivity() { calls.add("settings"); }
        // Reports are recorded with their flag, so the calls list tells a report from a request
        // apart from one made after a denial.
        @Override public void reportPermission(List<String> list, boolean isRequest) { calls.add("report " + isRequest); }
    };

    /** Answers the system prompt that the storage request opened. */
    private void answerPrompt(boolean grant) {
        Application app = RuntimeEnvironment.getApplication();
        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionRequester.BridgeActivity.class.getName(), prompt.getComponent().getClassName());
        // Setting up the bridge makes it ask the system for permissions, which Robolectric records
        // as one more started activity.
        Activity bridge = Robolectric.buildActivity(PermissionRequester.BridgeActivity.class, prompt).setup().get();
        // the system's own prompt that the bridge asked for
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        // The grant is applied to the shadow application before the result is fed in, so later
        // checks find the permissions held.
        if (grant) shadowOf(app).grantPermissions(STORAGE);
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        bridge.onRequestPermissionsResult(1, STORAGE, new int[]{result, result});
        // The bridge finishes itself once it has passed the result on.
        assertTrue(bridge.isFinishing());
    }

    /** Denied once: reported; denied for good again: the settings guide; granted: success. */
    @Test
    public void storageRequestDeniedThenGranted() {
        PermissionChecker.checkPermissions(callback);
        answerPrompt(false);
        assertEquals(List.of("report false"), calls);
        // The first denial is stored in prefs, and it is this flag that sends the next denial to
        // the settings guide.
        assertTrue(PrefsUtil.getInstance().getBoolean("PERMISSION_DENIED", false));

        PermissionChecker.checkPermissions(callback);
        answerPrompt(false);
        // Only the last entry is checked, because the second denial adds the settings call.
        assertEquals("settings", calls.get(calls.size() - 1));

        PermissionChecker.checkPermissions(callback);
        answerPrompt(true);
        // Tracing the list gives index 0 as "report false", index 1 as "settings", and indexes 2
        // and 3 as the entries the grant adds, with success before its report.
        assertEquals(List.of("success", "report true"), calls.subList(2, 4));
        // once granted, no prompt at all
        PermissionChecker.checkPermissions(callback);
        // With the permissions already held, no bridge is started, so there is no started activity
        // at all.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("success", calls.get(calls.size() - 1));
    }

    /** The Android/data request opens the system picker and the guide of the job that asks. */
    @Test
    public void androidDataGuideNamesTheJob() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The request starts two activities on the host: the system folder picker, then the guide
        // screen.
        DocumentTreeUtil.requestDirectoryAccess(DocumentTreeUtil.externalDataPath + "Android/data", host, 7, 1104);
        Intent guide = shadowOf(host).getNextStartedActivity();  // the latest first
        // The earlier start, the picker, comes second and carries the open-document-tree action.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(host).getNextStartedActivity().getAction());
        PermissionDataActivity page = Robolectric.buildActivity(PermissionDataActivity.class, guide).setup().get();
        TextView top = page.findViewById(R.id.pic_permission_dialog_top_tv1);
        // The guide's top line names the job that the numbers passed above select.
        assertEquals("需开启【文件管理权限】，才能 清理微信垃圾", top.getText().toString());
        // A tap on the guide's main layout closes it.
        page.findViewById(R.id.pic_permission_dialog_main_relativeLayout).performClick();
        assertTrue(page.isFinishing());
    }

    /** The explanation screen names the permission the repair key asks for; a tap closes it. */
    @Test
    public void messageScreenExplainsStorage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionMessageActivity.class)
                .putExtra("permission_repair_key", 1006);
        PermissionMessageActivity page = Robolectric.buildActivity(PermissionMessageActivity.class, intent).setup().get();
        assertEquals("存储权限说明", ((TextView) page.findViewById(R.id.permission_msg_text)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.pic_permission_message_info_tv)).getText().toString()
                .startsWith(page.getString(R.string.perssion_folder_info)));
        page.findViewById(R.id.pic_permission_message_relativeLayout).performClick();
        // The screen is finishing but not yet destroyed, because the test drives no further
        // lifecycle steps.
        assertFalse(page.isDestroyed());
        assertTrue(page.isFinishing());
    }

    /** The calendar key gets the calendar title and text, not the storage default. */
    @Test
    public void messageScreenExplainsCalendar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionMessageActivity.class)
                .putExtra("permission_repair_key", 1003);
        PermissionMessageActivity page = Robolectric.buildActivity(PermissionMessageActivity.class, intent).setup().get();
        assertEquals("日历权限说明", ((TextView) page.findViewById(R.id.permission_msg_text)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.pic_permission_message_info_tv)).getText().toString()
                .endsWith(page.getString(R.string.perssion_folder_calendar_info1)));
    }

    /** The guides name what to open; their buttons close them, "open" with a result. */
    @Test
    public void guidesShowTheirTextAndClose() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionRepairGuideActivity repair = Robolectric.buildActivity(PermissionRepairGuideActivity.class,
                new Intent(app, PermissionRepairGuideActivity.class).putExtra("permission_repair_key", 1003)).setup().get();
        assertEquals("日历权限", ((TextView) repair.findViewById(R.id.pic_permission_dialog_title_tv)).getText().toString());
        repair.findViewById(R.id.pic_permission_dialog_close).performClick();
        assertTrue(repair.isFinishing());

        PermissionAllFileAccessGuideActivity files = Robolectric.buildActivity(PermissionAllFileAccessGuideActivity.class,
                new Intent(app, PermissionAllFileAccessGuideActivity.class)
                        .putExtra("permission_function_key", PermissionFunctionKey.IMAGE)).setup().get();
        assertTrue(((TextView) files.findViewById(R.id.file_aceess_tip)).getText().toString()
                .endsWith(files.getString(R.string.perssion_file_access_for_pic_info)));
        files.findViewById(R.id.file_access_open_button).performClick();
        // The open button finishes the screen with RESULT_OK, while the other guides close with no
        // result.
        assertEquals(Activity.RESULT_OK, shadowOf(files).getResultCode());

        // launch starts the guide from the application context, so the test builds it from the
        // intent recorded there.
        MainPermissionSDK23GuideActivity.launch(app, PermissionChecker2.TYPE_LOCK);
        MainPermissionSDK23GuideActivity guide = Robolectric.buildActivity(MainPermissionSDK23GuideActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // For the lock type, the second step tells the user to open the storage entry.
        assertTrue(((TextView) guide.findViewById(R.id.tv_step_02)).getText().toString().contains("[存储]"));
        guide.findViewById(R.id.rl_root).performClick();
        assertTrue(guide.isFinishing());

        // This guide needs no extras and is built from a default intent.
        PermissionLockRepairGuideActivity lock = Robolectric.buildActivity(PermissionLockRepairGuideActivity.class).setup().get();
        lock.findViewById(R.id.permission_lock_dialog_close_button).performClick();
        assertTrue(lock.isFinishing());
    }

    /** The temporary explanation adds camera and voice only when a screen names itself. */
    @Test
    public void tempMessageAddsCameraAndVoiceForItsSource() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionTempMessageActivity plain = Robolectric.buildActivity(PermissionTempMessageActivity.class).setup().get();
        // Without a tips_come_from extra, the camera tips stay hidden.
        assertEquals(android.view.View.GONE, plain.findViewById(R.id.tips_for_camera_content).getVisibility());
        PermissionTempMessageActivity page = Robolectric.buildActivity(PermissionTempMessageActivity.class,
                new Intent(app, PermissionTempMessageActivity.class).putExtra("tips_come_from", "camera")).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.tips_for_camera_content)).getText().toString()
                .endsWith(page.getString(R.string.perssion_camera_info1)));
        page.findViewById(R.id.pic_permission_message_relativeLayout).performClick();
        assertTrue(page.isFinishing());
    }

    /** Closing the temporary explanation leaves the other screens on the bus: the finish event still closes them. */
    @Test
    public void tempMessageClosedLeavesOthersOnTheBus() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionMessageActivity.class)
                .putExtra("permission_repair_key", 1006);
        PermissionMessageActivity message = Robolectric.buildActivity(PermissionMessageActivity.class, intent).setup().get();
        // The temporary screen is created and destroyed at once. Its teardown must not take the
        // message screen off the bus.
        Robolectric.buildActivity(PermissionTempMessageActivity.class).setup().destroy();
        EventBusManager.getInstance().post(new IntWrapper(1), "pic_picmainviewmodel_message");
        // Posting alone doesn't deliver on the main thread, and idling the looper runs the
        // delivery before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(message.isFinishing());
    }
}
