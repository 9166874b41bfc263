/*
 * Sorts a visited file into a numbered category, or -1 when it is not garbage. Directories are
 * matched by exact, case-sensitive name against fixed sets that map to categories 1 to 5. Files
 * map to category 6 when their absolute path ends in one of the listed suffixes or when their
 * length is zero. getNodeKind separately tells directories from files.
 */
package com.dranemex.module.clean.deep.garbage;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;

import java.util.ArrayList;
import java.util.List;

public class ScanClassifier {

    /**
     * 返回节点类型：目录为11，文件为12
     */
    public int getNodeKind(PublicCompatFile file) {
        if (file.isDirectory()) {
            return 11;
        } else {
            return 12;
        }
    }

    /**
     * 根据规则分类文件，目前按照文件名分类
     *
     * @param file 文件
     * @return 返回分类的索引，-1表示不缓存；
     */
    public int classifyFile(PublicCompatFile file) {
        // Names are compared with equals, so a directory called "Cache" or "Logs" does not match
        // any set.
        if (file.isDirectory()) {
            if (file.getName().equals(".cache") || file.getName().equals(".res") || file.getName().equals(".trashBin") || file.getName().equals("thumb") || file.getName().equals("firstPiece") || file.getName().equals("cache") ||
                    file.getName().equals("mapcache") || file.getName().equals("mediacache") || file.getName().equals("videoCache") || file.getName().equals("recycle")) {
                //缓存目录
                return 1;
            } else if (file.getName().equals("splash") || file.getName().equals("avfscache") || file.getName().equals("splashcache")) {
                //闪屏广告一类的缓存目录
                return 2;
            } else if (file.getName().equals("tmp") || file.getName().equals("temp") || file.getName().equals("tempfile")) {
                //临时目录
                return 3;
            } else if (file.getName().equals("xlog") || file.getName().equals("tbslog") || file.getName().equals("tnetlogs") || file.getName().equals("mipushlog") || file.getName().equals("log") || file.getName().equals("logs") ||
                    file.getName().equals("debug_log")) {
                //日志目录
                return 4;
            } else if (file.getName().equals("sdk") || file.getName().equals("baidumapsdknew")) {
                return 5;
            }
        } else {
            // The suffix test runs on the whole absolute path and is case sensitive, so
            // "crash.LOG" does not match.
            if (file.getAbsolutePath().endsWith(".log") || file.getAbsolutePath().endsWith(".temp") || file.getAbsolutePath().endsWith(".tmp") ||
                    file.getAbsolutePath().endsWith(".cache") || file.getAbsolutePath().endsWith(".cache*") || file.getAbsolutePath().endsWith(".hprof") || file.getAbsolutePath().endsWith(".crash")) {
                //其他不知道分类的缓存文件，则放入
                return 6;
            }

            // Only reached for non-directories, so an empty directory never falls into category 6
            // here. An empty "notes.txt" does.
            if (file.length() == 0) {
                //空文件放这一类，注意空目录不算
                return 6;
            }
        }

        // Reached by directories whose name is in no set and by non-empty files with any other
        // ending.
        return -1;
    }

    /**
     * Returns a new, empty list on every call.
     */
    public List<String> newPathList() {
        List<String> hpthList = new ArrayList<>();
        return hpthList;
    }

}
