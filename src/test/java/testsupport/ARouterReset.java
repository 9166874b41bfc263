/*
 * Returns ARouter to its state before init: Warehouse's route tables are emptied through its clear
 * method, and the hasInit flags of ARouter and _ARouter go back to false, so the next init runs in
 * full.
 */
package testsupport;

import com.alibaba.android.arouter.launcher.ARouter;
import java.lang.reflect.Field;

/** ARouter keeps its state in statics; Robolectric reuses one class loader across test classes. */
public final class ARouterReset {
    public static void reset() throws Exception {
        java.lang.reflect.Method clear =
            Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        set(ARouter.class, "hasInit", false);
        set(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
