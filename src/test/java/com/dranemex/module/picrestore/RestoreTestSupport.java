package com.dranemex.module.picrestore;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.generalswitch.bean.GeneralSwitchBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import testsupport.ARouterReset;

/** What the restore tests share: fresh ARouter, storage permission, photo files, waiting. */
public final class RestoreTestSupport {
    private RestoreTestSupport() {
    }

    public static Application start(boolean storagePermission) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // FileProvider keeps each authority's roots in a static cache: this test's storage is a new folder
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        ARouterReset.reset();
        // the last click time is static: an earlier test's click must not make this test's first one "fast"
        org.robolectric.util.ReflectionHelpers.setStaticField(
                com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils.class, "CLEAN_DELAY_CLICK_FAST", 0L);
        ARouter.init(app);
        // Android 11+ asks whether the app manages all files: the answer needs the app's uid known
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        if (storagePermission) {
            shadowOf(app).grantPermissions(storage);
        } else {
            shadowOf(app).denyPermissions(storage);
        }
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid,
                        app.getPackageName(), storagePermission ? android.app.AppOpsManager.MODE_ALLOWED
                                : android.app.AppOpsManager.MODE_IGNORED);
        return app;
    }

    /** A real JPEG of noise (well over the scanners' 10 KB floor) at a path under external storage. */
    public static File photo(String relativePath) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        Random random = new Random(relativePath.hashCode());
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 160; y++) {
                bitmap.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** The switches as the app keeps the backend's answer (code, status pairs). */
    public static void switches(String... codeStatus) {
        GeneralSwitchBean bean = new GeneralSwitchBean();
        List<GeneralSwitchBean.GeneralSwitchBeanInfo> data = new ArrayList<>();
        for (int i = 0; i < codeStatus.length; i += 2) {
            GeneralSwitchBean.GeneralSwitchBeanInfo info = new GeneralSwitchBean.GeneralSwitchBeanInfo();
            info.setCode(codeStatus[i]);
            info.setStatus(codeStatus[i + 1]);
            data.add(info);
        }
        bean.setData(data);
        PrefsUtil.getInstance().putObject("key_switch_info", bean);
    }

    /** Runs the main looper (and its clock) until the condition holds or ten seconds pass. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs as another build: the application id AppUtils.getCurrentPackageType reads (as CleanTestSupport). */
    public static void runAs(String applicationId) throws Exception {
        Object base = ((android.content.ContextWrapper) RuntimeEnvironment.getApplication()).getBaseContext();
        java.lang.reflect.Field info = base.getClass().getDeclaredField("mPackageInfo");
        info.setAccessible(true);
        Object loadedApk = info.get(base);
        java.lang.reflect.Field name = loadedApk.getClass().getDeclaredField("mPackageName");
        name.setAccessible(true);
        name.set(loadedApk, applicationId);
    }

    /** The intents started since the last call, oldest first. */
    public static List<Intent> started(Application app) {
        List<Intent> intents = new ArrayList<>();
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            intents.add(0, next);
        }
        return intents;
    }

    public static File cameraDir() {
        return new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
    }
}
