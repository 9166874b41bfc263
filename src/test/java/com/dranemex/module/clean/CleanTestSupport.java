package com.dranemex.module.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dranemex.module.clean.home.presenter.NewCleanMainPresenter;
import com.dranemex.module.clean.home.ui.fragment.NewCleanMainFragmentScrollView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import testsupport.FastClick;
import testsupport.Wait;

/** What the clean tests share: storage and its files, the app's pools run by the test, the home's scan, pages of another build. */
final class CleanTestSupport {
    private CleanTestSupport() {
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

    private static ExecutorService normal, scan;
    private static final ConcurrentLinkedQueue<Runnable> queued = new ConcurrentLinkedQueue<>();

    /**
     * ThreadTaskUtil's two pools are static and shared by every test in the JVM (2 x cores
     * threads each), and under Robolectric SystemClock.sleep moves the fake clock without
     * sleeping, so the home page's number animation (a normal task looping with sleeps while the
     * scan runs) would spin, flood the main looper and jump the clock past the page's 14 s scan
     * timeout. While a clean test runs, normal tasks wait in a queue that runTasks() runs on the
     * test's thread, and scan tasks get a pool of their own; restorePools() puts the app's back.
     */
    static void ownPools() throws Exception {
        normal = ThreadTaskUtil.normalTask;
        scan = ThreadTaskUtil.scanTask;
        queued.clear();
        ThreadTaskUtil.normalTask = new AbstractExecutorService() {
            public void execute(Runnable r) { queued.add(r); }
            public void shutdown() { }
            public List<Runnable> shutdownNow() { return new ArrayList<>(); }
            public boolean isShutdown() { return false; }
            public boolean isTerminated() { return false; }
            public boolean awaitTermination(long t, TimeUnit u) { return true; }
        };
        ThreadTaskUtil.scanTask = Executors.newCachedThreadPool();
        // the scan button's Lottie loops for ever: frames only as the test moves the clock
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    static void restorePools() {
        ThreadTaskUtil.scanTask.shutdownNow();
        ThreadTaskUtil.normalTask = normal;
        ThreadTaskUtil.scanTask = scan;
        queued.clear();
    }

    /** Runs the queued normal tasks (and those they queue) on this thread. */
    static void runTasks() {
        for (Runnable r; (r = queued.poll()) != null; ) r.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the clean home in a plain host, clicks its scan button and waits for the scan: the
     * page's number animation then ends and finishScan runs. Returns the page's presenter.
     */
    static NewCleanMainPresenter scan(FragmentActivity host, NewCleanMainFragmentScrollView home) throws Exception {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        grantStorage();  // after the page opened, so no automatic scan runs too
        Field f = com.jess.arms.base.BaseFragment.class.getDeclaredField("mPresenter");
        f.setAccessible(true);
        NewCleanMainPresenter p = (NewCleanMainPresenter) f.get(home);
        FastClick.clear();
        home.getView().findViewById(R.id.scan_garbage_btn).performClick();
        // the scan threads work while the main looper's clock stands (the page's 14 s scan timeout)
        assertTrue(Wait.until(() -> !p.garbageScanner.isScanning(), 0, 1500));
        Field h = p.garbageScanner.getClass().getDeclaredField("scanHandler");
        h.setAccessible(true);
        shadowOf(((android.os.Handler) h.get(p.garbageScanner)).getLooper()).idle();  // what the scan's thread has left after the merge
        runTasks();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        runTasks();
        FastClick.clear();  // the scan button's tap was the last one
        return p;
    }

    /**
     * Starts a page from the intent the code made. The intent names the build's package, which
     * Robolectric's manifest does not list, so the page would get no theme: it gets the
     * application's theme, as the manifest gives it.
     */
    static <T extends android.app.Activity> T open(Class<T> page, android.content.Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = org.robolectric.Robolectric.buildActivity(page, intent);
        c.get().setTheme(R.style.AppTheme);
        return c.setup().get();
    }

    /** Moves the main looper's clock frame by frame (animations), running the queued tasks too. */
    static void frames(long ms) {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            runTasks();
        }
    }

    /** The intent hands its file to another app by the app's FileProvider Uri with read permission (a file Uri throws from Android 7 on). */
    static void assertByFileProvider(android.content.Intent intent) {
        assertEquals("content", intent.getData().getScheme());
        assertEquals("com.qtcx.camera.wechatShare", intent.getData().getAuthority());
        assertTrue((intent.getFlags() & android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
