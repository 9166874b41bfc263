/*
 * Rewrites class files in place so that their constant-pool text names androidx and material
 * classes instead of support-library ones. main walks each argument directory and hands every
 * .class file's bytes to rewrite. It writes a file back only when rewrite returns non-null.
 * rewrite runs each UTF8 constant through map, which applies the MAP pairs in order. Class names,
 * descriptors and signatures all live in UTF8 constants, so mapping those alone renames every
 * reference while the entry count and indices stay the same.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;

/**
 * What the Android build's jetifier does for a library still written against the support library
 * (SmartRefreshLayout 2.x): rewrites the support class names in its class files to androidx's.
 * Usage: java Jetify.java DIR... (class files under each DIR are rewritten in place).
 */
public class Jetify {
    /**
     * Pairs are applied top to bottom as plain substring replacements. The specific ViewPager pair
     * must stay above the generic android/support/v4/view/ prefix, or ViewPager would become
     * androidx/core/view/ViewPager.
     */
    static final String[][] MAP = {
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            try (var files = Files.walk(Paths.get(dir))) {
                // The stream is cast to Iterable so that a for-each loop can call methods that
                // throw IOException, which a forEach lambda could not.
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    byte[] in = Files.readAllBytes(p);
                    byte[] out = rewrite(in);
                    if (out != null) Files.write(p, out);
                }
            }
        }
    }

    static String map(String s) {
        for (String[] m : MAP) s = s.replace(m[0], m[1]);
        return s;
    }

    /** The class file with its UTF8 constants mapped, or null when nothing changed. */
    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bos);
        // Magic, minor and major version are copied unchanged. The count read next is one more
        // than the number of pool slots, which is why i starts at 1.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    String s = in.readUTF();
                    String m = map(s);
                    changed |= !m.equals(s);
                    out.writeUTF(m);
                    break;
                }
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // Long and double constants take two pool slots, so the index skips one.
                    i++;
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    throw new IOException("constant tag " + tag);
            }
        }
        if (!changed) return null;
        // Everything after the pool is copied byte for byte; it refers to constants by index only,
        // and the indices are unchanged.
        in.transferTo(out);
        out.flush();
        return bos.toByteArray();
    }
}
