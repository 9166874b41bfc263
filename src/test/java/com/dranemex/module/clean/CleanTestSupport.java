package com.dranemex.module.clean;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** The clean tests run as the cleaner builds: the application's package name is the build's id. */
final class CleanTestSupport {
    private CleanTestSupport() {
    }

    /**
     * AppUtils.getCurrentPackageType reads CommonApplication.getAppContext().getPackageName(),
     * which comes from the LoadedApk behind the application's base context: set it there.
     */
    static void runAs(String applicationId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Context base = ((ContextWrapper) app).getBaseContext();
        Field info = base.getClass().getDeclaredField("mPackageInfo");
        info.setAccessible(true);
        Object loadedApk = info.get(base);
        Field name = loadedApk.getClass().getDeclaredField("mPackageName");
        name.setAccessible(true);
        name.set(loadedApk, applicationId);
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A file of the given size under external storage. */
    static File put(String path, int size) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    /** Runs the main looper until the condition holds (background threads do the scans). */
    static void waitFor(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
