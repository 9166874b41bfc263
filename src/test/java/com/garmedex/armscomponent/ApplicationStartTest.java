/*
 * Checks app start-up wiring under Robolectric. The first test confirms the manifest's
 * CommonApplication backs all of its static getters. It then starts a second CommonApplication by
 * hand, with a ConfigModule added to the package meta-data, and checks the order of AppLifecycles
 * calls, that module onCreate already sees the new app, and that ARouter was initialised with it.
 * The second test checks that StartupManager.start() on a background thread returns only after a
 * waited-for main-thread task has run, while the test thread runs the main looper. events is
 * shared between RecordingModule and the first test.
 */
package com.garmedex.armscomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.base.task.InitTask;
import com.garmedex.armscomponent.commonsdk.hiscommon.startup.StartupManager;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import testsupport.ARouterReset;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {
    /** What the recording module's AppLifecycles saw. */
    static final List<String> events = new ArrayList<>();

    /** A ConfigModule as the manifest lists them: its AppLifecycles must follow the Application. */
    public static class RecordingModule implements ConfigModule {
        @Override
        public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        }

        @Override
        public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
            // Each injectAppLifecycle call adds a fresh AppLifecycles, so reading the module twice
            // would double the recorded events and fail the exact-list check.
            lifecycles.add(new AppLifecycles() {
                @Override
                public void attachBaseContext(@NonNull Context base) {
                    events.add("attach");
                }

                @Override
                public void onCreate(@NonNull Application application) {
                    // The Application's statics already answer when the modules start.
                    events.add("create:" + (CommonApplication.getAppContext() == application));
                }

                @Override
                public void onTerminate(@NonNull Application application) {
                }
            });
        }

        @Override
        public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
        }

        @Override
        public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        }
    }

    @Test
    public void manifestApplicationRunsModulesAndStartsARouter() throws Exception {
        // The manifest's Application, created by Robolectric.
        Application manifestApp = RuntimeEnvironment.getApplication();
        assertTrue(manifestApp instanceof CommonApplication);
        assertSame(manifestApp, CommonApplication.getInstance());
        assertSame(manifestApp, CommonApplication.getAppContext());
        assertSame(manifestApp, CommonApplication.getContext());
        assertSame(manifestApp, CommonApplication.getApplication());
        assertNotNull(CommonApplication.getAppPackageManager());
        assertNotNull(((CommonApplication) manifestApp).getAppComponent());

        // A module listed in the manifest's meta-data, as the parts list theirs.
        ApplicationInfo info = shadowOf(manifestApp.getPackageManager())
                .getInternalMutablePackageInfo(manifestApp.getPackageName()).applicationInfo;
        Bundle before = info.metaData;
        // The meta-data is copied rather than edited in place, so the saved bundle can be put back
        // at the end; a missing bundle starts empty.
        Bundle meta = before == null ? new Bundle() : new Bundle(before);
        info.metaData = meta;
        // The key is the module's class name and the value ConfigModule, the form a module entry
        // takes in manifest meta-data.
        meta.putString(RecordingModule.class.getName(), "ConfigModule");
        // Cleared after the manifest app's own start, so only the hand-built app's calls are
        // recorded.
        events.clear();
        // ARouter is reset so the init checks below reflect the new app, not the manifest app.
        ARouterReset.reset();

        CommonApplication app = new CommonApplication();
        // attachBaseContext is protected on ContextWrapper, so it is called by reflection, as the
        // system calls it before onCreate.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, manifestApp.getBaseContext());
        app.onCreate();

        // One attach, then one create; the true shows getAppContext() already returned the new app
        // during module onCreate.
        assertEquals(List.of("attach", "create:true"), events);
        assertSame(app, CommonApplication.getInstance());
        assertNotNull(app.getAppComponent());
        // ARouter's hasInit flag and _ARouter's context are read by reflection to confirm init ran
        // with this app.
        assertTrue((Boolean) staticField(ARouter.class, "hasInit"));
        assertSame(app, staticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext"));
        info.metaData = before;
    }

    /** start() called off the main thread returns only once a main-thread task it must wait for has run. */
    @Test
    public void startFromABackgroundThreadWaitsForAMainThreadTask() throws Exception {
        AtomicBoolean ran = new AtomicBoolean();
        AtomicBoolean ranWhenStartReturned = new AtomicBoolean();
        // init takes the app before getInstance() is used.
        StartupManager.init(RuntimeEnvironment.getApplication());
        // A task that runs on the main thread and must be waited for: the case in which start()
        // has to block.
        StartupManager.getInstance().add(new InitTask() {
            @Override
            public boolean runOnMainThread() {
                return true;
            }

            @Override
            public boolean needWait() {
                return true;
            }

            @Override
            public String getTaskName() {
                return "main";
            }

            @Override
            public void run() {
                ran.set(true);
            }
        });
        // start() runs on its own thread. The flag copied right after it returns shows whether the
        // task had run by then.
        Thread starter = new Thread(() -> {
            StartupManager.getInstance().start();
            ranWhenStartReturned.set(ran.get());
        });
        starter.start();
        // For up to 10 s, the test thread runs queued main-thread work every 10 ms. Without this
        // the task never runs and start() keeps waiting.
        long end = System.currentTimeMillis() + 10000;
        while (starter.isAlive() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(ran.get());
        // ran alone could have been set after start() returned; this flag shows it was set before.
        assertTrue(ranWhenStartReturned.get());
    }

    /**
     * Reads a static field by name with access forced, passing null as the receiver.
     */
    private static Object staticField(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }
}
