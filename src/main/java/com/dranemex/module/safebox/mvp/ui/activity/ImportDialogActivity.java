/*
 * Shows a small dialog-style screen with close, add-picture and add-video buttons. A picture or
 * video tap counts an analytics event tagged with the choice, starts a permission check and closes
 * the screen. The check may first open an explanation screen. Its callbacks then open a repair
 * guide on denial, or route to the picture or video cropper on success, and post integer events on
 * a shared event-bus tag.
 */
package com.dranemex.module.safebox.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.module.safebox.R;
import com.dranemex.permissionsdk.sdk23permission.IntWrapper;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionMessageActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionRepairGuideActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.utils.PublicPermissionUtil;
import com.open.umeng.push.UMengAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens for clicks on its own three image buttons; onClick tells them apart by view id.
 */
public class ImportDialogActivity extends BaseActivity implements View.OnClickListener {
    private ImageView safebox_import_pic_image, safebox_import_video_image, safebox_import_dialog_close;

    /**
     * Tags passed to checkPermission and compared again in requestSuccess to choose the cropper:
     * 19 picks pictures, 20 picks videos.
     */
    private int IMPORT_PIC = 19;
    private int IMPORT_VIDEO = 20;

    /**
     * No dependencies are injected, so this screen has no component setup.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.safebox_activity_dialog;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The three ids must exist in the layout returned by initView; a missing one leaves null
        // and its setOnClickListener call below throws.
        safebox_import_dialog_close = (ImageView) findViewById(R.id.safebox_import_dialog_close);
        safebox_import_pic_image = (ImageView) findViewById(R.id.safebox_import_pic_image);
        safebox_import_video_image = (ImageView) findViewById(R.id.safebox_import_video_image);
        safebox_import_dialog_close.setOnClickListener(this);
        safebox_import_pic_image.setOnClickListener(this);
        safebox_import_video_image.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.safebox_import_dialog_close) {
            ImportDialogActivity.this.finish();

        } else if (i == R.id.safebox_import_pic_image) {
            // The permission check is only started here; the event is logged and the screen
            // finished right away, so any further screen comes from the check's callbacks.
            checkPermission(IMPORT_PIC);
            Map<String, String> cekMap = new HashMap<>();
            cekMap.put("type", "addpicture");
            UMengAgent.onEventCount(CommonApplication.getAppContext(), "Privacybox_click_add_choose", cekMap);
            ImportDialogActivity.this.finish();

        } else if (i == R.id.safebox_import_video_image) {
            checkPermission(IMPORT_VIDEO);
            // Both media branches log the same event name and differ only in the type value.
            Map<String, String> cekMap = new HashMap<>();
            cekMap.put("type", "addvideo");
            UMengAgent.onEventCount(CommonApplication.getAppContext(), "Privacybox_click_add_choose", cekMap);
            ImportDialogActivity.this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onResume() {
        // Status bar styling is applied on every resume, before super.onResume, fitting content
        // below the bar with the public_transparent_80 color and a dark font at 0.2f alpha.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void checkPermission(int type) {
        // The explanation screen opens only while the stored PERMISSION_DENIED flag is false,
        // which is its default when unset, and storage access is missing; it is started without
        // waiting, so the check below runs at once.
        boolean permissionDeniedFrist = PrefsUtil.getInstance().getBoolean("PERMISSION_DENIED", false);
        if (!permissionDeniedFrist && !PermissionChecker2.hasStoragePermission()) {
            Intent intent = new Intent(CommonApplication.getAppContext(), PermissionMessageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        // Denial opens the repair guide, a report posts 2, and success routes to a cropper and
        // then posts 1, all on the same event-bus tag.
        PermissionChecker.checkPermissions(new PermissionChecker.PermissionCallback() {
            @Override
            public void jumpPermissionDeniedActivity() {
                // Both helper calls get the application context, and the guide intent carries
                // FLAG_ACTIVITY_NEW_TASK because it is not started from an activity context.
                PublicPermissionUtil.toSetOpenInBackgroundPermission(CommonApplication.getAppContext(), 0);
                Intent intent = new Intent(CommonApplication.getAppContext(), PermissionRepairGuideActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PublicPermissionUtil.startGuideActivity(CommonApplication.getAppContext(), intent, 0, false, false);
            }

            @Override
            public void reportPermission(List<String> permission, boolean isOnlyStorage) {
                // The permission list and isOnlyStorage flag are ignored; only the value 2 is
                // posted.
                EventBusManager.getInstance().post(new IntWrapper(2), "pic_picmainviewmodel_message");
            }

            @Override
            public void requestSuccess() {
                // With type 19 the image cropper opens in mode 2, and with 20 the video cropper
                // opens in mode 3; any other type opens nothing.
                if (type == IMPORT_PIC) {
                    ARouter.getInstance().build("/imgeditor/CropImagViewActivity")
                            .withInt("PICKET_INTERCEPT_PRIVACY_MODE", 2)
                            .navigation(ImportDialogActivity.this);

                } else if (type == IMPORT_VIDEO) {
                    ARouter.getInstance().build("/imgeditor/CropVideoViewActivity")
                            .withInt("PICKET_INTERCEPT_PRIVACY_MODE", 3)
                            .navigation(ImportDialogActivity.this);

                }
                // Posted after navigation is requested and outside both branches, so it goes out
                // whichever type was passed.
                EventBusManager.getInstance().post(new IntWrapper(1), "pic_picmainviewmodel_message");
            }
        });
    }
}
