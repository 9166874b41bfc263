/*
 * Unpacks zip archives into a folder and packs a file or folder into a zip, copying data through
 * small buffers. The first UnZipFolder resolves every entry to a canonical path and skips any that
 * would land outside the output folder. Both unzip methods return the path of the last folder
 * entry created, or "" if there was none or an IOException stopped them. Zipping walks the source
 * tree recursively and names entries relative to the source's parent folder.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {


    /**
     * 解压文件，返回解压之后的文件路径
     */
    public static String UnZipFolder(String zipFileString, String outPathString) {
        File zipFile = null;
        String folderName = "";
        ZipInputStream inZip = null;
        try {

            // getNextEntry positions the stream at one entry's data, so inZip.read returns -1 at
            // the end of that entry, not of the archive.
            inZip = new ZipInputStream(new FileInputStream(zipFileString));
            ZipEntry zipEntry = null;
            String szName = "";
            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();

                //如果读到的是文件夹，根据文件名夹的名字生成同名文件夹。szName末尾多了一个"/"，所以在这里要减1
                if (zipEntry.isDirectory()) {
                    szName = szName.substring(0, szName.length() - 1);
                    File dir = new File(outPathString + File.separator + szName);
                    // For output /data/out, an entry "../x" resolves to /data/x, which fails the
                    // check and is skipped.
                    if (!isInsideDir(outPathString + File.separator, dir)) {
                        continue;
                    }
                    // Remembers the latest folder, which becomes the return value.
                    zipFile = dir;

                    zipFile.mkdirs();

                    //读到的是文件，解压到文件目录中
                } else {
                    LogUtils.e(TAG, outPathString + File.separator + szName);
                    File target = new File(outPathString + File.separator + szName);
                    if (!isInsideDir(outPathString + File.separator, target)) {
                        continue;
                    }

                    if (!target.exists()) {
                        LogUtils.e(TAG, "Create the file:" + outPathString + File.separator + szName);
                        // Parent folders are created here because the archive need not list them
                        // as folder entries before their files.
                        target.getParentFile().mkdirs();
                        target.createNewFile();
                    }
                    // 获取文件的输出流
                    FileOutputStream out = new FileOutputStream(target);
                    int len;
                    byte[] buffer = new byte[1024];
                    // 读取（字节）字节到缓冲区(这里采用方法是，边读边写)
                    while ((len = inZip.read(buffer)) != -1) {
                        // 从缓冲区（0）位置写入（字节）字节
                        out.write(buffer, 0, len);
                        out.flush();
                    }
                    out.close();
                }
            }
            inZip.close();
//这里其实是返回的是那个文件夹的路径
            if (zipFile != null) {
                // This is the last folder entry, not outPathString. An archive holding only files
                // returns "".
                folderName = zipFile.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inZip != null) {
                    inZip.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return folderName;
    }

    private static final String TAG = "ZipUtils";

    /**
     * Canonical paths resolve ".." and symlinks. Adding the separator stops /data/out2/a from
     * matching base /data/out.
     */
    private static boolean isInsideDir(String basePath, File file) throws IOException {
        String base = new File(basePath).getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }


    /**
     * 压缩文件和文件夹
     * parentDirPath + fileName 要压缩的文件或文件夹
     * zipFileString 压缩完成的zip路径，原样返回
     */
    private static String ZipFiles(String parentDirPath, String fileName, ZipOutputStream zos, String zipFileString) throws Exception {

        // A null stream yields "".
        if (zos == null) {
            return "";
        }

        // parentDirPath ends with a separator, so plain concatenation forms the path.
        File file = new File(parentDirPath + fileName);

        //判断是不是文件
        if (file.isFile()) {
            // The entry name is relative to the parent, so zipping /sdcard/logs gives entries such
            // as "logs/a.txt".
            ZipEntry zipEntry = new ZipEntry(fileName);
            FileInputStream fis = new FileInputStream(file);
            zos.putNextEntry(zipEntry);

            int len;
            byte[] buffer = new byte[4096];

            while ((len = fis.read(buffer)) != -1) {
                zos.write(buffer, 0, len);
            }
            fis.close();

            zos.closeEntry();
            return zipFileString;
        } else {
            //文件夹
            String fileList[] = file.list();
            //没有子文件和压缩
            if (fileList.length <= 0) {
                // An empty folder is still stored, as an entry whose name ends with a separator.
                ZipEntry zipEntry = new ZipEntry(fileName + File.separator);
                zos.putNextEntry(zipEntry);
                zos.closeEntry();
            }

            //子文件和递归
            for (int i = 0; i < fileList.length; i++) {
                // Zip entry names use "/" between levels, and each child reuses the same stream.
                ZipFiles(parentDirPath, fileName + "/" + fileList[i], zos, zipFileString);
            }
            return zipFileString;
        }
    }

    /**
     * 压缩文件和文件夹
     * srcFileString 要压缩的文件或文件夹
     * zipFileString 压缩完成的zip路径
     */
    public static String ZipFolder(String srcFileString, String zipFileString) {
        //创建zip
        String zipFileName = "";
        try {
            // Creates or truncates the zip file at zipFileString.
            ZipOutputStream zipOutputSteam = new ZipOutputStream(new FileOutputStream(zipFileString));

            //创建文件
            File file = new File(srcFileString);

            //压缩
            zipFileName = ZipFiles(file.getParent() + File.separator, file.getName(), zipOutputSteam, zipFileString);

            //完成和关闭
            zipOutputSteam.finish();
            // finish writes the archive's central directory before the stream is closed.
            zipOutputSteam.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The zip path on success, or "" if an exception occurred before the recursive call
        // returned.
        return zipFileName;
    }

    /**
     * 解压文件，返回解压之后的文件路径
     */
    public static String UnZipFolder(String zipFileString, String outPathString, String szName) {
        // This overload uses the passed szName for every file entry instead of the entry's own
        // name, so each file overwrites the same target. Folders keep their own names, and those
        // that resolve outside the output folder are skipped.
        File zipFile = null;
        String folderName = "";
        ZipInputStream inZip = null;
        try {
            inZip = new ZipInputStream(new FileInputStream(zipFileString));
            ZipEntry zipEntry = null;
            while ((zipEntry = inZip.getNextEntry()) != null) {


                //如果读到的是文件夹，根据文件名夹的名字生成同名文件夹。szName末尾多了一个"/"，所以在这里要减1
                if (zipEntry.isDirectory()) {
                    // Drops the trailing "/", so "res/" becomes "res".
                    String dirName = zipEntry.getName().substring(0, zipEntry.getName().length() - 1);
                    File dir = new File(outPathString + File.separator + dirName);
                    if (!isInsideDir(outPathString + File.separator, dir)) {
                        continue;
                    }
                    zipFile = dir;

                    zipFile.mkdirs();

                    //读到的是文件，解压到文件目录中
                } else {
                    LogUtils.e(TAG, outPathString + File.separator + szName);
                    File target = new File(outPathString + File.separator + szName);
                    if (!target.exists()) {
                        LogUtils.e(TAG, "Create the file:" + outPathString + File.separator + szName);
                        target.getParentFile().mkdirs();
                        target.createNewFile();
                    }
                    // 获取文件的输出流
                    FileOutputStream out = new FileOutputStream(target);
                    int len;
                    byte[] buffer = new byte[1024];
                    // 读取（字节）字节到缓冲区(这里采用方法是，边读边写)
                    while ((len = inZip.read(buffer)) != -1) {
                        // 从缓冲区（0）位置写入（字节）字节
                        out.write(buffer, 0, len);
                        out.flush();
                    }
                    out.close();
                }
            }
            inZip.close();
//这里其实是返回的是那个文件夹的路径
            if (zipFile != null) {
                // As in the other overload, this is the last folder entry created, or "" when
                // there is none.
                folderName = zipFile.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inZip != null) {
                    inZip.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return folderName;
    }


}
