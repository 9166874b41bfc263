/*
 * Lets a test make the same app code behave as another build by changing only the package name
 * that the application's LoadedApk reports.
 */
package testsupport;

import android.content.ContextWrapper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The builds of the app: the same code runs as another build under another application id. */
public final class Builds {
    private Builds() {
    }

    /**
     * Runs the app as the build of this application id from here on: AppUtils.getCurrentPackageType
     * reads the package name of the LoadedApk behind the application's base context. Each test has
     * its own, so the next test runs as the default build again. Returns the id it ran as before.
     */
    public static String runAs(String applicationId) {
        // The base context's mPackageInfo field holds the LoadedApk.
        Object base = ((ContextWrapper) RuntimeEnvironment.getApplication()).getBaseContext();
        Object loadedApk = ReflectionHelpers.getField(base, "mPackageInfo");
        String before = ReflectionHelpers.getField(loadedApk, "mPackageName");
        // Only this field changes; the returned old id lets a test switch back before it ends.
        ReflectionHelpers.setField(loadedApk, "mPackageName", applicationId);
        return before;
    }
}
