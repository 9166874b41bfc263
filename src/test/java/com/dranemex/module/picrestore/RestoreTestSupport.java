/*
 * Static helpers for the restore tests. start sets storage access, runtime permissions and the
 * all-files app-op, either all granted or all refused. photo writes a noisy JPEG under external
 * storage, started drains recorded starts oldest first, and cameraDir names the camera folder.
 */
package com.dranemex.module.picrestore;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** What the restore tests share: storage permission, photo files, the started pages. */
public final class RestoreTestSupport {
    private RestoreTestSupport() {
    }

    public static Application start(boolean storagePermission) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android 11+ asks whether the app manages all files: the answer needs the app's uid known
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        // Read, write and manage-all-files are granted or denied together.
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        if (storagePermission) {
            shadowOf(app).grantPermissions(storage);
        } else {
            shadowOf(app).denyPermissions(storage);
        }
        // The all-files answer comes from AppOps, keyed by the app's uid and package; MODE_IGNORED
        // is the refused case.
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
        // Seeded from the path's hash, so the same path always gets the same pixels. Random noise
        // keeps the JPEG large, where a flat colour would compress far smaller.
        Random random = new Random(relativePath.hashCode());
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 160; y++) {
                // The alpha byte is forced to opaque. nextInt(0xffffff) yields 0 through 0xfffffe
                // for the colour bytes.
                bitmap.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** The intents started since the last call, oldest first. */
    public static List<Intent> started(Application app) {
        List<Intent> intents = new ArrayList<>();
        // getNextStartedActivity returns the most recent start first, so inserting each one at
        // index 0 leaves the list oldest first; the queue is empty afterwards.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            intents.add(0, next);
        }
        return intents;
    }

    public static File cameraDir() {
        // The camera folder, DCIM/Camera under external storage.
        return new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
    }
}
