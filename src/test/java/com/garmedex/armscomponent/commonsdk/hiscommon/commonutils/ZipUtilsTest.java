/*
 * Tests ZipUtils.ZipFolder and ZipUtils.UnZipFolder on real files under a JUnit temporary folder,
 * which the rule creates before each test and deletes after it. Each test builds its input on
 * disk, calls the util, then checks one effect: no descriptors left open, entry names that keep
 * their subfolders, or the files and folders that unzipping produces.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Zipping a folder of files. */
public class ZipUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Once the zip is written, no file of the zipped folder is still held open. */
    @Test
    public void zippingClosesEachFile() throws Exception {
        // /proc/self/fd lists this process's open descriptors as symbolic links to their targets;
        // only Linux provides it, so assumeTrue skips the test elsewhere instead of failing it.
        Path open = Paths.get("/proc/self/fd");
        assumeTrue(Files.isDirectory(open));
        File folder = tmp.newFolder("photos");
        for (int i = 0; i < 3; i++) {
            Files.write(new File(folder, i + ".jpg").toPath(), new byte[100]);
        }
        String zip = new File(tmp.getRoot(), "photos.zip").getPath();

        // ZipFolder is expected to return the zip path it was given.
        assertEquals(zip, ZipUtils.ZipFolder(folder.getPath(), zip));
        try (Stream<Path> fds = Files.list(open)) {
            assertFalse(fds.anyMatch(fd -> {
                try {
                    // The folder is compared in canonical form because the temporary root may be
                    // reached through a symbolic link, while the descriptor links point at
                    // resolved paths.
                    return Files.readSymbolicLink(fd).startsWith(folder.getCanonicalFile().toPath());
                } catch (Exception e) {
                    return false;  // a descriptor closed while listing
                }
            }));
        }
    }

    /** Each entry keeps the folders above it, so same-named files in two subfolders both go in. */
    @Test
    public void entriesKeepTheirFolders() throws Exception {
        File folder = tmp.newFolder("photos");
        for (String sub : new String[] {"a", "b"}) {
            new File(folder, sub).mkdir();
            Files.write(new File(folder, sub + "/1.jpg").toPath(), new byte[100]);
        }
        String zip = new File(tmp.getRoot(), "photos.zip").getPath();

        assertEquals(zip, ZipUtils.ZipFolder(folder.getPath(), zip));
        List<String> names = new ArrayList<>();
        try (ZipFile read = new ZipFile(zip)) {
            read.stream().forEach(entry -> names.add(entry.getName()));
        }
        // ZipFile lists entries in archive order, so sorting keeps the check independent of the
        // order in which ZipFolder walks the two subfolders.
        Collections.sort(names);
        // Each name starts with the zipped folder's own name, "photos", and not only the path
        // inside it; without the subfolder part the two 1.jpg entries would collide.
        assertEquals(Arrays.asList("photos/a/1.jpg", "photos/b/1.jpg"), names);
    }

    /** Unzipping under a given name: the folders keep their names and the file gets the given one. */
    @Test
    public void unzipUnderANameKeepsEachFolderName() throws Exception {
        String zip = new File(tmp.getRoot(), "photos.zip").getPath();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Names ending in "/" are directory entries. "a/" has nothing under it, so the check
            // on dest/a shows that an empty folder is still created.
            out.putNextEntry(new ZipEntry("a/"));
            out.putNextEntry(new ZipEntry("b/"));
            out.putNextEntry(new ZipEntry("b/1.jpg"));
            out.write(new byte[100]);
        }
        File dest = tmp.newFolder("out");

        // UnZipFolder is expected to return the absolute path of dest/b, the folder that holds the
        // file entry.
        assertEquals(new File(dest, "b").getAbsolutePath(), ZipUtils.UnZipFolder(zip, dest.getPath(), "photo.jpg"));
        assertTrue(new File(dest, "a").isDirectory());
        // Although the entry is b/1.jpg, the file is expected directly under dest with the given
        // name; 100 bytes matches the single write above.
        assertEquals(100, new File(dest, "photo.jpg").length());
    }
}
