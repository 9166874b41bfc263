/*
 * Makes ARouter's class scan work under Robolectric: every DexFile's entries() gives the route
 * classes found on the JVM class path, whatever file the DexFile was opened on. Directory roots
 * are read by their direct children, and jar roots by all their entries.
 */
package testsupport;

import dalvik.system.DexFile;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no dex files: DexFile's natives return null, so DexFile.entries() NPEs inside
 * ARouter's ClassUtils and ARouter finds no route tables. This shadow answers entries() with the
 * classes of the ARouter routes package found on the (JVM) class path, in directories or jars.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    static final String PKG = "com/alibaba/android/arouter/routes";

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> roots = DexFile.class.getClassLoader().getResources(PKG);
        while (roots.hasMoreElements()) {
            URL u = roots.nextElement();
            if ("file".equals(u.getProtocol())) {
                File[] files = new File(u.toURI()).listFiles();
                if (files == null) continue;
                for (File f : files) add(names, PKG + "/" + f.getName());
            } else if ("jar".equals(u.getProtocol())) {
                JarURLConnection c = (JarURLConnection) u.openConnection();
                // Uncached, the JarFile belongs to this call alone, so closing it at the end of
                // the try block does not close one shared through the URL cache.
                c.setUseCaches(false);
                try (JarFile jar = c.getJarFile()) {
                    jar.stream().forEach(e -> add(names, e.getName()));
                }
            }
        }
        // The TreeSet sorts the names and lists a class found under two roots only once.
        return Collections.enumeration(names);
    }

    private static void add(TreeSet<String> names, String path) {
        if (path.startsWith(PKG + "/") && path.endsWith(".class")) {
            // Strips the 6 characters of ".class" and turns slashes into dots:
            // com/alibaba/android/arouter/routes/X.class gives
            // com.alibaba.android.arouter.routes.X.
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}
