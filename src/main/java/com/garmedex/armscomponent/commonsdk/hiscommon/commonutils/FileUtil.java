/*
 * Static helpers over java.io for text files addressed by folder and name, a file copy with
 * optional overwrite, and folder creation. writeFile and copy print their errors and swallow them,
 * while readFile lets an IOException reach its caller.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Small file jobs: text files in a folder, copies, folder making. */
public class FileUtil {

    /** Writes the text as the whole content of dir/fileName, making dir if needed. */
    public static void writeFile(String dir, String fileName, String content) {
        // Making the folder first lets the writer create the file inside it.
        mKdirFile(dir);
        try (FileWriter writer = new FileWriter(new File(dir, fileName), false)) {
            // The false flag truncates earlier content, and a null content leaves an empty file.
            writer.write(content == null ? "" : content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The text of dir/fileName, or null when there is no such file. */
    public static String readFile(String dir, String fileName) throws IOException {
        File file = new File(dir, fileName);
        if (!file.exists()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined with a single newline, so a trailing newline in the file is
                // dropped and CRLF endings come back as plain newlines.
                if (sb.length() > 0) sb.append('\n');
                sb.append(line);
            }
        }
        return sb.toString();
    }

    public static void mKdirFile(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            // mkdirs also makes any missing parent folders.
            file.mkdirs();
        }
    }

    /** The file name at the end of the path. */
    public static String getPicNameFromPath(String path) {
        if (path == null) return "";
        int i = path.lastIndexOf('/');
        // Splits only at '/', so a path with no slash is returned whole.
        return i < 0 ? path : path.substring(i + 1);
    }

    /** Whether to already holds a copy of from (same length). */
    public static boolean hasCopyed(File from, File to) {
        // Only the lengths are compared, not the content.
        return to.exists() && to.length() == from.length();
    }

    /** Copies from to to; an existing to is replaced only when rewrite is set. */
    public static boolean copyfile(File from, File to, Boolean rewrite) {
        if (!from.exists() || !from.isFile() || !from.canRead()) {
            return false;
        }
        if (to.exists()) {
            // A null rewrite counts as false.
            if (rewrite == null || !rewrite) return false;
            // The old file is deleted before copy opens a fresh one.
            to.delete();
        }
        return copy(from, to);
    }

    public static boolean copy(File from, File to) {
        File parent = to.getParentFile();
        // Makes the target's folders so the output stream can open.
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read signals the end of the stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
