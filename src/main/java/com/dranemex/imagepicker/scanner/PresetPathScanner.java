package com.dranemex.imagepicker.scanner;

import android.os.Environment;

import com.dranemex.imagepicker.utils.ExcludedPathUtil;
import com.dranemex.imagepicker.utils.FileTypeUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.FileEncryptionUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadPool;
import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Scans a fixed list of encrypted relative paths under external storage. Directories and files
 * that match an excluded path are skipped, and each file of at least 10240 bytes is reported
 * directly to the listener on a worker thread.
 */
public class PresetPathScanner {

    private boolean stopped;
    private FileScanListener listener;
    /**
     * Entries are compared against lowercase absolute paths with equals, so only exact matches are
     * excluded.
     */
    List<String> excludedPaths = new ArrayList<>();

    private List<String> buildScanPaths() {
        List<String> scanPaths = new ArrayList<>();
        // Builds the key used to decrypt each entry from getPresetPaths.
        String keyDecrypt = FileEncryptionUtil.decryptStrlist("ODhEN0JGREM", "xNjRGNjYxRTExQ0E2Qj", "Y5RjIwRjE0QTU=");
        List<String> encryptedPaths = getPresetPaths();
        if (encryptedPaths == null || encryptedPaths.size() == 0) {
            return new ArrayList<>();
        }
        if (encryptedPaths.size() > 0) {
            for (int i = 0; i < encryptedPaths.size(); i++) {
                String enc = FileEncryptionUtil.decryptStr(encryptedPaths.get(i),keyDecrypt);
                // Each decrypted value is appended to the external storage root, so it must begin
                // with a separator.
                scanPaths.add(Environment.getExternalStorageDirectory() + enc);
            }
            return scanPaths;
        }
        return scanPaths;
    }

    /**
     * Entries are Base64 ciphertexts that only decryptStr with the key above can turn into paths.
     * New entries must be encrypted with the same key.
     */
    private List<String> getPresetPaths() {
        List<String> strings = new ArrayList<>();
        strings.add("4b8P5L/tCPYg2SDr1uaSnNKL8e52hOp3NlOcbyZ8MX206+JMbIFEa1rOM6bpwZ7K");
        strings.add("yqPcIvm7mEUlYOgGCm7mQs6kUEoL7zhbrD3qRz/otB4=");
        strings.add("kQL4Dg/o1MGjlWJHdbdNkmNltIbDWj77aeWdh9bHCKs=");
        strings.add("bPJACDTtMPaiPFQJULxfBwO8XzgFa4aV6Ny1H0c5wDM=");
        strings.add("oXXjB19srMrE5bx+MBCdvRWkd0hIAvNqU6hrq+6xAjE=");
        strings.add("4b8P5L/tCPYg2SDr1uaSnG+ZcGlOBMSIVLqKmrj/GRv5Pkfx4vrT5ESKhNCYji5b");
        strings.add("4rbsl2921GX44lBynGMO9K60cn8C0zdTNcWjYJe54e/OpFBKC+84W6w96kc/6LQe");
        strings.add("gt9U1xWH1Tge1bd+j3wwzjxvWUiWWpT9f6OsWbb8vNPPAytXQJ3q4QMiS//ixWsL");
        strings.add("4b8P5L/tCPYg2SDr1uaSnGkSa0oaO6NvK23Pi63w35qYPe44GkLCrr2K7HtEXx+W0hygBLiC/Sb1ZXdCIGE81A==");
        strings.add("2xYgRkPCqojHThCI9kcChBBHyPFP8CT1LuDKy3jmW6Y+yAtom5YjkixqEHtdbBIg");

        strings.add("4b8P5L/tCPYg2SDr1uaSnLxpFKjRgA8rz2ZeXVCwMA/5Pkfx4vrT5ESKhNCYji5b");
        strings.add("4b8P5L/tCPYg2SDr1uaSnLxpFKjRgA8rz2ZeXVCwMA/c/30v2d3l/xOF0geDXvnVtDLYaDv8T9ZB5/nMBwN6oA==");
        strings.add("4b8P5L/tCPYg2SDr1uaSnLb6fwWWL0gWctAvgLm1iMY=");
        strings.add("uqarlGflgeYOrLLTnsjZVNJ6mAKng0eaSYlFzHT52Ls=");
        strings.add("eqJ/Iczcego3DdClJ5u7B0ecRLmvP331LXmuyDBiiRM=");

        strings.add("4b8P5L/tCPYg2SDr1uaSnF3OnDI/rULL3l8bfBgKBmXztIt5Xb+OUMQ7+gerQ5IL");
        strings.add("0Q1BMuggeL23VIACkjzeAEd/79OEk91MdCdWHR+qKQM=");
        strings.add("0Q1BMuggeL23VIACkjzeANwmA4YVS/24AIP7u6Ub8qU=");
        strings.add("L5KX5VwUEnqKOa2h+jimp+OdwPu//SaT7sGD44QEsHs=");
        strings.add("L5KX5VwUEnqKOa2h+jimp382NO1LNPaExse5gvU6R7s=");
        strings.add("ELsMi+fU4fgM7cvCBH7ajSp3p9f23Xh8CZi4qO+5AoI=");
        strings.add("L5KX5VwUEnqKOa2h+jimpzor12xWDrBrIwf9dl6DX/88GyHr9MsaR/aaiC1OBnlB");
        strings.add("nuA/VWiWUBgsEnDBFilvopH8OIrYF7K8dWALwwF6DucOy4c2aBoUUP0Qa0JRE/+2");
        strings.add("4PEMNjKifrmzwMXeptlqMPhC+XIik7bI1YuhTwoT9InGzGha4AzIY7DpDkYhp5f1");
        strings.add("4b8P5L/tCPYg2SDr1uaSnCJlQXZs7dLiRlwtfYl/dRft/UrpIRdTjazi9KF/k5OawvhpPEF1OicnTi8UzLY4GQ==");
        strings.add("SIrmk+5kCPe4WHQcXwYR/IjxrRwM2UMox6Lm3STCet0=");
        strings.add("4b8P5L/tCPYg2SDr1uaSnDzNaF5KPFNbG0agfsjyCYAcf81gJXuHeySJJWSwTq32");
        strings.add("tSFlHWJR47oY5pe+SCiKUpmitw7nlzdSwNjcgoiClSea+bX2LBGTptNLWoCOefpv");
        strings.add("qOTjeGh8/ZI3GefPZKlKl9pvvWRSkNnHxjWEdQ1Ztbg=");
        strings.add("j1Jbk3fBQX2cO8dZf9V+ssNP9S82NMTlmX1zEJl0gN4=");

        return strings;
    }


    private void scanDirectory(File directory, boolean isImageFile) {

        if (stopped) return;

        if (directory != null && directory.exists() && directory.isDirectory()) {

            if (directory.listFiles() != null && directory.listFiles().length > 0) {
                for (File file : directory.listFiles()) {

                    if (stopped) return;

                    if (file != null) {

                        if (file.isDirectory()) {
                            boolean isDirExcluded = false;
                            for (String excludedPath : excludedPaths) {
                                if (excludedPath.equals(file.getAbsolutePath().toLowerCase(Locale.ROOT))) {
                                    isDirExcluded = true;
                                    break;
                                }
                            }

                            if (isDirExcluded) continue;
                            scanDirectory(file, isImageFile);

                        } else if (file.length() >= 10240) {

                            // isImageFile is always false in this class, so this check never skips
                            // a file here.
                            boolean isImageFileInternal = FileTypeUtil.isImageFile(file.getName());
                            if (isImageFile && isImageFileInternal) continue;

                            boolean isFileExcluded = false;
                            for (String excludedPath : excludedPaths) {
                                if (excludedPath.equals(file.getAbsolutePath().toLowerCase(Locale.ROOT))) {
                                    isFileExcluded = true;
                                    break;
                                }
                            }
                            if (isFileExcluded) continue;

                            if (listener != null) {
                                listener.onFileFound(file, isImageFile);
                            }
                        }
                    }
                }
            }
        }
    }

    public void startScan() {
        // The excluded list is refreshed on every start, before any worker runs.
        this.excludedPaths = ExcludedPathUtil.getExcludedPaths();
        final List<String> scanPaths = buildScanPaths();
        if (scanPaths.size() == 0) {
            return;
        }
        // 将路径分成四段，分别在四个任务中扫描
        final int chunk = scanPaths.size() / 4;


        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                // The four tasks may run at the same time, so listener calls can arrive from
                // several threads at once.
                for (int i = 0; i < chunk; i++) {
                    if (stopped) return;
                    Timber.tag("devuser").d("scanPresetPaths scanPaths.get(i) " + scanPaths.get(i));
                    scanDirectory(new File(scanPaths.get(i)), false);
                }
            }
        });

        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                for (int i = chunk; i < chunk * 2; i++) {
                    if (stopped) return;
                    scanDirectory(new File(scanPaths.get(i)), false);
                }
            }
        });

        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                for (int i = chunk * 2; i < chunk * 3; i++) {
                    if (stopped) return;
                    scanDirectory(new File(scanPaths.get(i)), false);
                }
            }
        });

        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                for (int i = chunk * 3; i < scanPaths.size(); i++) {
                    if (stopped) return;
                    scanDirectory(new File(scanPaths.get(i)), false);
                }
            }
        });

    }


    public interface FileScanListener {
        void onFileFound(File file, boolean isImageFile);
    }


    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }


    public void setListener(FileScanListener listener) {
        this.listener = listener;
    }


}
