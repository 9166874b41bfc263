/*
 * Finds, sizes, lists and deletes files under a fixed set of directories on external storage.
 * getWxScanPaths supplies typed paths relative to the storage root, and calcWxJunkSize expands and
 * measures them through calcDirSize, which also deletes files when asked. The on-screen list is a
 * flat list of CleanWxHeadInfo day headers, newest day first, each followed by its
 * CleanWxFourItemInfo rows of up to four CleanWxFileItem entries. insertItemByDay and
 * sortHeadInfos keep that layout, and collectCheckedItems uses pullCheckedFromHead to take checked
 * files out and regroup the rest. deleteWxFileItem removes one file together with siblings derived
 * from its name.
 */
package com.dranemex.module.clean.wxclean;

import android.os.Environment;
import android.text.TextUtils;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.entity.CleanWxFourItemInfo;
import com.dranemex.module.clean.common.entity.CleanWxHeadInfo;
import com.dranemex.module.clean.common.entity.JunkReportSizeInfo;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.dranemex.module.clean.wxclean.model.ScanCategory;
import com.dranemex.module.clean.wxclean.model.CleanWxFileItem;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.WxAndQqScanPathInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Has no fields, so the instance methods collectCheckedItems and calcWxJunkSize keep no state
 * between calls; the other public methods are static.
 */
public class WxCleanHelper {

    /**
     * Deletes the item's own file and, for types 4, 5 and 6, sibling files in the same directory
     * whose names are derived from this file's name; isNotifyTips is not read here.
     */
    public static void deleteWxFileItem(CleanWxFileItem deletedFileItem, boolean isNotifyTips) {
        // Bare file name; the companion names below are built from it, and the directory prefix is
        // the absolute path with this name removed.
        String noPathString = deletedFileItem.getFile().getName();
        // Any exception while deleting companions is swallowed, so the item's own file is still
        // deleted at the end.
        try {
            switch (deletedFileItem.getType()) {
                case 4:
                    // Removes each of the three prefixes, so that the same stem is found whichever
                    // variant was selected.
                    String prex = noPathString.replaceAll("snsb_", "")
                            .replaceAll("snsu_", "")
                            .replaceAll("snst_", "");
                    // Deletes the three prefixed variants of the stem; for a file named snst_abc
                    // the stem is abc and dir/snsb_abc, dir/snsu_abc and dir/snst_abc are all
                    // deleted, including the selected file itself.
                    FileUtils.deleteDirectoryRecursively(
                            new File(deletedFileItem.getFile().getAbsolutePath()
                                    .replaceAll(deletedFileItem.getFile().getName(), "") + "snsb_" + prex));
                    FileUtils.deleteDirectoryRecursively(
                            new File(deletedFileItem.getFile().getAbsolutePath()
                                    .replaceAll(deletedFileItem.getFile().getName(), "") + "snsu_" + prex));
                    FileUtils.deleteDirectoryRecursively(
                            new File(deletedFileItem.getFile().getAbsolutePath()
                                    .replaceAll(deletedFileItem.getFile().getName(), "") + "snst_" + prex));

                    break;
                case 5:
                    // Reduces the name to a bare stem by stripping the thumbnail prefix and both
                    // image extensions.
                    String sub = noPathString
                            .replaceAll("th_", "")
                            .replaceAll(".jpg", "")
                            .replaceAll(".png", "");
                    // A trailing hd is also dropped, so th_abchd and th_abc both give the stem
                    // abc.
                    if(sub.endsWith("hd")) {
                        sub = sub.substring(0, sub.length() - 2);
                    }
                    // With the stem abc, the five deletions target th_abc, th_abchd, abc.jpg,
                    // abc.png and plain abc in the same directory.
                    FileUtils.deleteDirectoryRecursively(
                            new File(deletedFileItem.getFile().getAbsolutePath()
                                    .replaceAll(deletedFileItem.getFile().getName(), "") + "th_" + sub));

                    FileUtils.deleteDirectoryRecursively(
                            new File(deletedFileItem.getFile().getAbsolutePath()
                                    .replaceAll(deletedFileItem.getFile().getName(), "") + "th_" + sub+"hd"));
                    FileUtils.deleteDirectoryRecursively(
                            new File(deletedFileItem.getFile().getAbsolutePath()
                                    .replaceAll(deletedFileItem.getFile().getName(), "") + sub+".jpg"));
                    FileUtils.deleteDirectoryRecursively(
                            new File(deletedFileItem.getFile().getAbsolutePath()
                                    .replaceAll(deletedFileItem.getFile().getName(), "") + sub+".png"));
                    FileUtils.deleteDirectoryRecursively(
                            new File(deletedFileItem.getFile().getAbsolutePath()
                                    .replaceAll(deletedFileItem.getFile().getName(), "") +sub));
                    break;

                case 6:
                    // Names without a dot have no companion and only the item's own file is
                    // deleted; otherwise a single path is derived from the text before the first
                    // dot.
                    if (noPathString.indexOf(".") != -1) {
                        String tmpStr = noPathString.substring(0, noPathString.indexOf("."));
                        FileUtils.deleteDirectoryRecursively(
                                new File(deletedFileItem.getFile().getAbsolutePath()
                                        .replace(tmpStr, tmpStr + ".jpg")));

                    }

                    break;
                default:
                    break;

            }
        } catch (Exception e) {

        }
        // The selected file is deleted last and for every type, including types that have no
        // companion rule.
        FileUtils.deleteRecursively((deletedFileItem.getFile()));

    }

    //取出该日期头下已勾选的文件，其余文件重新按日期插入列表
    private List<CleanWxFileItem> pullCheckedFromHead(ScanCategory scanCat, int position) {

        // Collects the checked files taken out of this head; the caller adds them to its result.
        List<CleanWxFileItem> checked = new ArrayList<>();
        // The selection counters are zeroed because every checked file under this head is about to
        // leave the list.
        scanCat.setSelectNum(0);
        scanCat.setSelectSize(0);
        // The head's count is reset to zero because insertItemByDay adds one for each unchecked
        // file it puts back.
        if(scanCat.getItemList().get(position) instanceof CleanWxHeadInfo) {
            CleanWxHeadInfo headInfo = (CleanWxHeadInfo) scanCat.getItemList().get(position);
            headInfo.setTotalNum(0);
            headInfo.setChecked(false);
            for(int i=0; i < headInfo.getSubItems().size(); i++) {
                if(headInfo.getSubItems().get(i) != null) {
                    // Removing index j and then decrementing j lets the next file, which shifts
                    // into slot j, be checked too.
                    for(int j=0;j<((CleanWxFourItemInfo)headInfo.getSubItems().get(i)).getFourItem().size(); j++) {
                        if (((CleanWxFourItemInfo)headInfo.getSubItems().get(i)).getFourItem().get(j).isChecked()) {

                            // Each checked file's size and count are taken off the category
                            // totals, so the totals cover only the files left in the list.
                            scanCat.setTotalSize(scanCat.getTotalSize() -
                                    ((CleanWxFourItemInfo)headInfo.getSubItems().get(i))
                                    .getFourItem().get(j).getSize());
                            scanCat.setTotalNum(scanCat.getTotalNum()-1);
                            checked.add(((CleanWxFourItemInfo)headInfo.getSubItems().get(i)).getFourItem().get(j));
                            ((CleanWxFourItemInfo)headInfo.getSubItems().get(i)).getFourItem().remove(j);
                            j--;
                        }

                    }

                    // A row emptied of files is dropped from the head, again with i-- so the next
                    // row is not skipped.
                    if(((CleanWxFourItemInfo)headInfo.getSubItems().get(i)).getFourItem().size() == 0) {
                        headInfo.getSubItems().remove(i);
                        i--;
                    }
                }

            }

            // Deletes every flat-list row between this head and the next head (or the end of the
            // list); these are the row objects the loop above just changed.
            while (position + 1 < scanCat.getItemList().size()) {
                if(scanCat.getItemList().get(position + 1) instanceof CleanWxHeadInfo) {
                    break;
                }

                scanCat.getItemList().remove(position + 1);
            }
            //剩余的未勾选移至展开列表
            if(headInfo.getSubItems().size() == 0) {
                return checked;
            }

            List<CleanWxFileItem> newFourItems = new ArrayList<>();
            // Empties each remaining row into newFourItems in order and drops the row, so the head
            // ends with no rows before regrouping.
            for(int i=0;i<headInfo.getSubItems().size(); i++) {

                if(headInfo.getSubItems().get(i) != null) {

                    while (((CleanWxFourItemInfo)headInfo.getSubItems().get(i)).getFourItem().size() > 0) {
                        //第一个项.
                        newFourItems.add(((CleanWxFourItemInfo)headInfo.getSubItems().get(i)).getFourItem().get(0));
                        ((CleanWxFourItemInfo)headInfo.getSubItems().get(i)).getFourItem().remove(0);
                    }

                    headInfo.getSubItems().remove(i);
                    i--;
                }
            }

            // Re-adds each unchecked file by day; the head has the same day and now no rows, so
            // files refill new rows four at a time; six leftover files become a row of four and a
            // row of two right after the head.
            for(CleanWxFileItem cleanFileItem : newFourItems) {
                try {
                    // An insertion that throws is skipped, and that file is no longer shown under
                    // its head.
                    WxCleanHelper.insertItemByDay(scanCat.getItemList(), cleanFileItem);
                } catch (Exception e) {

                }
            }

            newFourItems.clear();

        }

        return checked;
    }

    /**
     * Returns the summed byte length of files under file at every depth; which files count and
     * which get deleted depends on dirType and isCheck. When isNotifyTips is true, some counted
     * files are also deleted.
     */
    private long calcDirSize(PublicCompatFile file, boolean isCheck, int dirType, boolean isNotifyTips) {
        // A null or empty listing adds nothing, so a missing or empty directory gives 0.
        PublicCompatFile[] subFiles = file.listFiles();
        long maxSize = 0;
        if (null != subFiles && subFiles.length > 0) {
            for (PublicCompatFile subFile : subFiles) {
                if (subFile.isDirectory()) {
                    // Subdirectories are walked with the same flags, and their sizes are added to
                    // this level's total.
                    maxSize += calcDirSize(subFile, isCheck, dirType, isNotifyTips);
                } else {
                    // Type 2 splits files into two groups: those ending in _cover or having a
                    // sibling with _cover appended, and all others.
                    if (dirType == 2) {
                        // Files in the _cover group are counted only when isCheck is false and are
                        // never deleted here.
                        if (subFile.getAbsolutePath().endsWith("_cover") || new PublicCompatFile(subFile.getAbsolutePath() + "_cover").exists()) {
                            if (!isCheck) {
                                maxSize += subFile.length();

                            }
                        } else {
                            // Files outside the _cover group are counted only when isCheck is
                            // true, and they are deleted when isNotifyTips is also true.
                            if (isCheck) {
                                maxSize += subFile.length();
                                if (isNotifyTips) {
                                    FileUtils.deleteRecursively(subFile);
                                }
                            }
                        }
                    } else {
                        // Type 6 adds no size at all; it only deletes each file whose name
                        // contains .jpg when no file exists at the same path with .jpg changed to
                        // .mp4.
                        if (dirType == 6) {
                            //删除没有对应 mp4 的 jpg 文件
                            if (subFile.getName().contains(".jpg")) {
                                PublicCompatFile isVideoFile = new PublicCompatFile(subFile.getAbsolutePath().replace(".jpg", ".mp4"));
                                if (!isVideoFile.exists()) {
                                    FileUtils.deleteRecursively(subFile);
                                }
                            }

                        } else if (dirType == 12) {
                            // Type 12 files are counted only when isCheck is false and are never
                            // deleted; with isCheck true, as calcWxJunkSize passes, a type 12
                            // directory adds 0.
                            if (!isCheck) {
                                maxSize += subFile.length();
                            }

                        } else {

                            // Every other type counts every file, and deletes it when both isCheck
                            // and isNotifyTips are true.
                            maxSize += subFile.length();
                            if (isCheck) {
                                if (isNotifyTips) {
                                    FileUtils.deleteRecursively(subFile);
                                }
                            }
                        }
                    }

                }
            }
        }
        return maxSize;
    }

    /**
     * Returns the names of the given entries that are at least 30 characters long, in input order.
     * A 32-character name is kept and a 29-character name is not; a null array gives an empty
     * list.
     */
    public static List<String> filterLongNames(PublicCompatFile[] subs) {
        List<String> longNames = new ArrayList<>();
        if(subs != null) {
            for(int i=0; i < subs.length; i++) {

                if (subs[i].getName().length() >= 30)
                    longNames.add(subs[i].getName());
            }
        }
        return longNames;
    }

    /**
     * Places fileItem in the flat list under the header for its day: it goes into the first row of
     * that header with room, or a new row, or a new header when that day has none. It also sets
     * the item's display day, comparing getDays with CleanWxClearNewActivity.todayTime.
     */
    public static void insertItemByDay(List<com.chad.library.adapter.base.entity.MultiItemEntity> subItems, CleanWxFileItem fileItem) {
        try {
            // Equal days show the today string, a difference of exactly 1 shows yesterday, and
            // anything else shows the file's last-modified time in the default date format.
            if(CleanWxClearNewActivity.todayTime == fileItem.getDays()) {
                fileItem.setStringDay(AppUtils.getString(R.string.today));
            } else if (CleanWxClearNewActivity.todayTime - fileItem.getDays() == 1) {
                fileItem.setStringDay(AppUtils.getString(R.string.yesterday));
            } else {
                fileItem.setStringDay(SimpleDateFormat
                        .getDateInstance()
                        .format(new Date(fileItem.getFile().lastModified())));
            }
            if(fileItem.getType() == 6) {
                Logger.exi(Logger.ZYTAG,"insertFileToList,", fileItem);
            }
            // Searches only header rows for one whose day equals the item's day; non-header rows
            // are passed over.
            for(int i=0; i < subItems.size(); i++) {
                if (subItems.get(i) instanceof CleanWxHeadInfo) {

                    if (((CleanWxHeadInfo)subItems.get(i)).getDays() == fileItem.getDays()) {

                        for(int m=0;m<((CleanWxHeadInfo)subItems.get(i)).getSubItems().size();m++) {
                            if(((CleanWxHeadInfo)subItems.get(i)).getSubItems().get(m) != null) {

                                // A row with fewer than four files takes the item, and the header
                                // count goes up by one; rows that are full are passed over.
                                if((((CleanWxHeadInfo)subItems.get(i)).getSubItems().get(m))
                                        .getFourItem().size() < 4) {

                                    (((CleanWxHeadInfo)subItems.get(i)).getSubItems().get(m))
                                            .getFourItem().add(fileItem);

                                    ((CleanWxHeadInfo)subItems.get(i))
                                            .setTotalNum( ((CleanWxHeadInfo)subItems.get(i))
                                                    .getTotalNum() + 1);

                                    return;

                                }
                            }

                        }

                        // Every row of the matching header is full, or the header has no rows, so
                        // a new row is opened holding just this item.
                        CleanWxFourItemInfo tmpItem = new CleanWxFourItemInfo();
                        tmpItem.setHeadInfo(((CleanWxHeadInfo)subItems.get(i)));
                        // Items of type 8 or 10 get row item type 12; every other type keeps the
                        // row's default item type.
                        if(fileItem.getType() == 8 || fileItem.getType() == 10) {
                            tmpItem.setItemType(12);
                        }
                        tmpItem.setDays(fileItem.getDays());
                        tmpItem.getFourItem().add(fileItem);

                        ((CleanWxHeadInfo)subItems.get(i)).setTotalNum(
                                ((CleanWxHeadInfo)subItems.get(i)).getTotalNum() + 1);
                        ((CleanWxHeadInfo)subItems.get(i)).addSubItem(tmpItem);
                        // The header's rows sit right after it in the flat list, so index i plus
                        // its row count (already counting the new row) is the slot just after its
                        // last row. With the header at index 3 and two older rows at 4 and 5, the
                        // new row goes to 6.
                        subItems.add(i + ((CleanWxHeadInfo)subItems.get(i)).getSubItems().size(), tmpItem);
                        return;

                    }
                }
            }

        } catch (Exception e) {

        }

        // Reached when no header has the item's day, or when the search above threw; a header is
        // then built with one row holding the item.
        try {
            CleanWxHeadInfo headInfo = new CleanWxHeadInfo();
            headInfo.setDays(fileItem.getDays());
            // The new header's checked flag and display day are copied from its first item.
            headInfo.setChecked(fileItem.isChecked());
            headInfo.setStringDay(fileItem.getStringDay());
            CleanWxFourItemInfo fourItemInfo = new CleanWxFourItemInfo();
            fourItemInfo.setHeadInfo(headInfo);
            if(fileItem.getType() == 8 || fileItem.getType() == 10) {
                fourItemInfo.setItemType(12);
            }
            fourItemInfo.setDays(fileItem.getDays());
            fourItemInfo.getFourItem().add(fileItem);
            headInfo.setTotalNum(headInfo.getTotalNum() + 1);
            fourItemInfo.setDays(fileItem.getDays());
            headInfo.addSubItem(fourItemInfo);

            // Headers are kept in descending day order, so the new header goes just before the
            // first header with a smaller day; with headers for days 10 and 8, day 9 lands between
            // them.
            for(int x=0; x < subItems.size(); x++) {
                if(subItems.get(x) instanceof CleanWxHeadInfo) {
                    if (headInfo.getDays() > ((CleanWxHeadInfo)subItems.get(x)).getDays()) {
                        //按日期倒序插入新的日期头及其子项
                        subItems.add(x, headInfo);
                        subItems.add(x+1, fourItemInfo);
                        return;
                    }
                }
            }

            //没有更早的日期头，追加到末尾
            subItems.add(headInfo);
            subItems.add(fourItemInfo);

        } catch (Exception e) {

        }
    }

    /**
     * Moves every header from the category's head list into its item list in descending day order,
     * leaving the head list empty. Only header rows are inserted; any rows under them are not
     * placed here.
     */
    public static void sortHeadInfos(ScanCategory scanCategory) {

        // A null category or head list is a no-op; a null item list is not checked.
        if(scanCategory == null || scanCategory.getHeadList() == null) {
            return;
        }

        for(int i=0;i<scanCategory.getHeadList().size();i++) {

            CleanWxHeadInfo headInfo = (CleanWxHeadInfo) scanCategory.getHeadList().get(i);

            boolean isInserted = false;

            for(int j=0;j<scanCategory.getItemList().size(); j++) {
                if(scanCategory.getItemList().get(j) instanceof CleanWxHeadInfo) {
                    // Inserts before the first existing header with a smaller day, so a header
                    // with the same day as one already present goes after it.
                    if(headInfo.getDays() > ((CleanWxHeadInfo)scanCategory.getItemList().get(j)).getDays()) {
                        //找到第一个比目标更早的日期头
                        scanCategory.getItemList().add(j, headInfo);
                        // Removing from the head list shifts the next header into index i, and i--
                        // makes the loop read it next.
                        scanCategory.getHeadList().remove(i);
                        i--;
                        isInserted = true;
                        break;

                    }
                }
            }

            // No header in the item list has a smaller day, so this one goes at the end.
            if(!isInserted) {
                scanCategory.getItemList().add(headInfo);
                scanCategory.getHeadList().remove(i);
                i--;
            }

        }

    }
    /**
     * Builds a new list on each call of (type, path) pairs; every path is relative to the external
     * storage root and is joined to it by calcWxJunkSize. The same path may appear under more than
     * one type, as with the image paths under types 1 and 3.
     */
    public static List<WxAndQqScanPathInfo> getWxScanPaths() {
        List<WxAndQqScanPathInfo> filePaths = new ArrayList<>();
        // Paths containing ssssss are resolved by calcWxJunkSize, which replaces that text with
        // each directory name of 30 or more characters found under the two roots it checks.
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/.tmp"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/crash"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/Cache"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/CDNTemp"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/CheckResUpdate"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/diskcache"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/FailMsgFileCache"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/handler"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/locallog"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/spltrace"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/sns_ad_landingpages"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/vusericon"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/wallet"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/wallet"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/WebviewCache"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/xlog"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/ssssss/bizmsg"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Android/data/com.tencent.mm/MicroMsg/ssssss/bizimg"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/ssssss/openapi"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/ssssss/openapi"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/ssssss/favorite"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/ssssss/favorite"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/ssssss/avatar"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/ssssss/avatar"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Android/data/com.tencent.mm/cache/sns_ad_landingpages"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Android/data/com.tencent.mm/cache/ssssss/openapi_cache"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Android/data/com.tencent.mm/cache/ssssss/webcanvascache"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/ssssss/finder/tmp"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/ssssss/finder/avatar"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/ssssss/recbiz"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/ssssss/scanner"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/ssssss/textstatus/icon"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/ssssss/music"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/ssssss/openim"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/mapsdk"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/checkresupdate"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/xlog"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/card"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/vusericon"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/.tmp"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/recovery"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Android/data/com.tencent.mm/MicroMsg/game/ONE_MONTH/message"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Android/data/com.tencent.mm/MicroMsg/game/ONE_WEEK/message"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Android/data/com.tencent.mm/MicroMsg/wagamefiles/gamead"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Android/data/com.tencent.mm/MicroMsg/crash"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/cache/ssssss/finder/tmp"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/cache/ssssss/finder/image"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/cache/ssssss/finder/avatar"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/files/tbslog"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/files/onelog"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Android/data/com.tencent.mm/files/Tencent/tbs_common_log"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Android/data/com.tencent.mm/files/Tencent/tbs_live_log"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/tencent/weixinwork/imagecache"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/ssssss/brandicon"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/android/data/com.tencent.mm/MicroMsg/ssssss/brandicon"));
        filePaths.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/ssssss/image"));

        // calcWxJunkSize reads only types 1, 2, 4 and 12, so the entries of types 3, 5, 6, 7, 8, 9
        // and 10 are used only by code that reads this list elsewhere.
        filePaths.add(new WxAndQqScanPathInfo(3, "/Tencent/MicroMsg/wxacache"));
        filePaths.add(new WxAndQqScanPathInfo(3, "/Tencent/MicroMsg/wxafiles"));
        filePaths.add(new WxAndQqScanPathInfo(3, "/Tencent/MicroMsg/ssssss/image"));
        filePaths.add(new WxAndQqScanPathInfo(3, "/android/data/com.tencent.mm/MicroMsg/ssssss/image"));
        filePaths.add(new WxAndQqScanPathInfo(3, "/android/data/com.tencent.mm/MicroMsg/wxanewfiles"));
        filePaths.add(new WxAndQqScanPathInfo(3, "/android/data/com.tencent.mm/MicroMsg/wxacache"));
        filePaths.add(new WxAndQqScanPathInfo(3, "/android/data/com.tencent.mm/MicroMsg/ssssss/record"));
        filePaths.add(new WxAndQqScanPathInfo(3, "/Android/data/com.tencent.mm/MicroMsg/wxafiles"));
        filePaths.add(new WxAndQqScanPathInfo(3, "/Android/data/com.tencent.mm/cache/wxacache"));
        filePaths.add(new WxAndQqScanPathInfo(3, "/Android/data/com.tencent.mm/MicroMsg/hbstoryvideo"));
        filePaths.add(new WxAndQqScanPathInfo(3, "/Android/data/com.tencent.mm/MicroMsg/ssssss/multitask/coverimg"));
        filePaths.add(new WxAndQqScanPathInfo(3, "/Android/data/com.tencent.mm/MicroMsg/ssssss/taskbar/coverimg"));
        filePaths.add(new WxAndQqScanPathInfo(3, "/Android/data/com.tencent.mm/MicroMsg/ssssss/textstatus/thumb"));
        filePaths.add(new WxAndQqScanPathInfo(4, "/Tencent/MicroMsg/ssssss/sns"));
        filePaths.add(new WxAndQqScanPathInfo(4, "/android/data/com.tencent.mm/MicroMsg/ssssss/sns"));
        filePaths.add(new WxAndQqScanPathInfo(4, "/android/data/com.tencent.mm/cache/ssssss/sns"));
        filePaths.add(new WxAndQqScanPathInfo(4, "/Android/data/com.tencent.mm/cache/sns_ad_landingpages"));
        filePaths.add(new WxAndQqScanPathInfo(6, "/Android/data/com.tencent.mm/files/VideoCache"));
        filePaths.add(new WxAndQqScanPathInfo(6, "/Tencent/MicroMsg/ssssss/video"));
        filePaths.add(new WxAndQqScanPathInfo(6, "/android/data/com.tencent.mm/MicroMsg/ssssss/video"));
        filePaths.add(new WxAndQqScanPathInfo(6, "/Android/data/com.tencent.mm/MicroMsg/video"));

        filePaths.add(new WxAndQqScanPathInfo(5, "/Tencent/MicroMsg/ssssss/image2"));
        filePaths.add(new WxAndQqScanPathInfo(5, "/android/data/com.tencent.mm/MicroMsg/ssssss/image2"));
        filePaths.add(new WxAndQqScanPathInfo(5, "/android/data/com.tencent.mm/MicroMsg/ssssss/package"));
        filePaths.add(new WxAndQqScanPathInfo(5, "/android/data/com.tencent.mm/MicroMsg/ssssss/video"));
        filePaths.add(new WxAndQqScanPathInfo(9, "/Tencent/MicroMsg/WeiXin"));
        filePaths.add(new WxAndQqScanPathInfo(9, "/Pictures/Weixin"));

        filePaths.add(new WxAndQqScanPathInfo(8, "/Tencent/MicroMsg/ssssss/voice2"));
        filePaths.add(new WxAndQqScanPathInfo(8, "/android/data/com.tencent.mm/MicroMsg/ssssss/voice2"));

        filePaths.add(new WxAndQqScanPathInfo(7, "/Tencent/MicroMsg/ssssss/emoji"));
        filePaths.add(new WxAndQqScanPathInfo(7, "/android/data/com.tencent.mm/MicroMsg/ssssss/emoji"));


        filePaths.add(new WxAndQqScanPathInfo(10, "/Tencent/MicroMsg/Download"));
        filePaths.add(new WxAndQqScanPathInfo(10, "/android/data/com.tencent.mm/MicroMsg/Download"));
        filePaths.add(new WxAndQqScanPathInfo(10, "/Tencent/MicroMsg/game"));
        filePaths.add(new WxAndQqScanPathInfo(10, "/android/data/com.tencent.mm/MicroMsg/game"));
        filePaths.add(new WxAndQqScanPathInfo(10, "/Tencent/MicroMsg/music"));
        filePaths.add(new WxAndQqScanPathInfo(10, "/android/data/com.tencent.mm/MicroMsg/music"));
        filePaths.add(new WxAndQqScanPathInfo(10, "/android/data/com.tencent.mm/MicroMsg/ssssss/attachment"));

        filePaths.add(new WxAndQqScanPathInfo(12, "/android/data/com.tencent.mm/cache/ssssss/finder/video"));
        filePaths.add(new WxAndQqScanPathInfo(12, "/android/data/com.tencent.mm/MicroMsg/ssssss/finder/video"));
        filePaths.add(new WxAndQqScanPathInfo(12, "/Android/data/com.tencent.mm/MicroMsg/ssssss/finder/image"));
        return filePaths;
    }


    /**
     * Removes every checked file from the category's flat list and returns them, day header by day
     * header in list order. Unchecked files under the same headers are regrouped, and headers left
     * with no files are dropped.
     */
    public List<CleanWxFileItem> collectCheckedItems(ScanCategory scanCategory) {

        List<CleanWxFileItem> result = new ArrayList<>();
        if(scanCategory == null) {
            return result;
        }
        try {
            if(scanCategory.getItemList() == null) {
                return result;
            }

            // The list is changed inside the loop, so its size is read again on each pass.
            for(int i=0; i<scanCategory.getItemList().size(); i++) {

                if(scanCategory.getItemList().get(i) == null) {
                    continue;
                }

                if(scanCategory.getItemList().get(i) instanceof CleanWxHeadInfo) {

                    CleanWxHeadInfo headInfo = (CleanWxHeadInfo) scanCategory.getItemList().get(i);

                    // Scans the header's rows only to see whether any file is checked; headers
                    // with nothing checked are left untouched.
                    boolean isHeadCollected = false;
                    try {
                        for(CleanWxFourItemInfo itemInfo : headInfo.getSubItems()) {
                            if(itemInfo != null) {
                                for (CleanWxFileItem fileInfo : itemInfo.getFourItem()) {
                                    if (fileInfo.isChecked()) {
                                        isHeadCollected = true;
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {

                    }

                    if(isHeadCollected) {
                        //取出该日期下已勾选的文件
                        List<CleanWxFileItem> tmpItems = pullCheckedFromHead(scanCategory, i);
                        if(tmpItems != null) {
                            result.addAll(tmpItems);
                        }

                        // An empty header is removed, and i-- keeps the row that shifts into i
                        // from being skipped.
                        if(headInfo.getSubItems() == null ||  headInfo.getSubItems().size() == 0) {
                            //日期头下已无文件，移除该头
                            scanCategory.getItemList().remove(i);
                            i--;
                        }

                    }

                }
            }


        } catch (Exception e) {

        }

        return result;
    }

    /**
     * Returns the total bytes of files of scan types 1, 2, 4 and 12 found under the two storage
     * roots, or 0 when neither root exists. With isNotifyTips true, calcDirSize also deletes the
     * files it counts, so the value is the size removed; with false it only measures.
     */
    public  long calcWxJunkSize(boolean isNotifyTips) {
        long tmpTotal = 0;
        PublicCompatFile micromsgDir = new PublicCompatFile(Environment.getExternalStorageDirectory() + "/tencent/MicroMsg");
        PublicCompatFile microAndroidmsg = new PublicCompatFile(Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mm/MicroMsg");
        if (!micromsgDir.exists() && !microAndroidmsg.exists()) return tmpTotal;
        long wxTmpSize = 0;
        long sbSize = 0;
        long msgSize = 0;
        long vidSize = 0;
        // Builds one de-duplicated list of long directory names from both roots; a root that lists
        // as null adds nothing.
        List<String> longNames = filterLongNames(micromsgDir.listFiles());
        for (String name : filterLongNames(microAndroidmsg.listFiles())) {
            if (!longNames.contains(name)) {
                longNames.add(name);
            }
        }
        List<WxAndQqScanPathInfo> wxPaths = WxCleanHelper.getWxScanPaths();

        for (int i = 0; i < wxPaths.size(); i++){
            WxAndQqScanPathInfo itemWx = wxPaths.get(i);
            if (itemWx.getType() == 1 || itemWx.getType() == 4 ||  itemWx.getType() == 2 ||  itemWx.getType() == 12){
                String wxPath = itemWx.getFilePath();
                if (!TextUtils.isEmpty(wxPath)){
                    // With long names [A, B], the path /Tencent/MicroMsg/ssssss/bizmsg is checked
                    // as /Tencent/MicroMsg/A/bizmsg and /Tencent/MicroMsg/B/bizmsg, and each path
                    // that exists is measured.
                    if (wxPath.contains("ssssss") && longNames.size() > 0){
                        for (String subName: longNames) {
                            String subPath = wxPath.replace("ssssss", subName);
                            PublicCompatFile wxPathFile = new PublicCompatFile(Environment.getExternalStorageDirectory() + subPath);
                            if(wxPathFile.exists()){
                                // isCheck is always true here, which selects the counting rules in
                                // calcDirSize described for each type.
                                long tmpSub = calcDirSize(wxPathFile, true, itemWx.getType(), isNotifyTips);
                                tmpTotal += tmpSub;
                                // The per-type sums in this branch cover types 1, 4 and 2 only;
                                // type 12 results reach tmpTotal but not vidSize.
                                if (itemWx.getType() == 1){
                                    wxTmpSize += tmpSub;
                                }else if (itemWx.getType() == 4){
                                    sbSize += tmpSub;
                                }else if (itemWx.getType() == 2){
                                    msgSize += tmpSub;
                                }
                            }
                        }

                    }else {
                        PublicCompatFile wxPathFile = new PublicCompatFile(Environment.getExternalStorageDirectory() + wxPath);
                        if(wxPathFile.exists()){
                            long tmpSub = calcDirSize(wxPathFile, true, itemWx.getType(), isNotifyTips);
                            tmpTotal += tmpSub;
                            if (itemWx.getType() == 1){
                                wxTmpSize += tmpSub;
                            }else if (itemWx.getType() == 4){
                                sbSize += tmpSub;
                            }else if (itemWx.getType() == 2){
                                msgSize += tmpSub;
                            }else if (itemWx.getType() == 12){
                                vidSize += tmpSub;
                            }
                        }
                    }
                }
            }
        }
        // Only when isNotifyTips is true are the positive per-type sums written into the
        // garbageSize of details 1, 2, 4 and 5 of a JunkReportSizeInfo built with 2.
        if(isNotifyTips) {
            JunkReportSizeInfo mInfo = new JunkReportSizeInfo(2);
            if (wxTmpSize > 0){
                mInfo.getDetailInfo(1).garbageSize = wxTmpSize;
            }
            if (sbSize > 0){
                mInfo.getDetailInfo(2).garbageSize = sbSize;
            }
            if (msgSize > 0){
                mInfo.getDetailInfo(4).garbageSize = msgSize;
            }
            if (vidSize > 0){
                mInfo.getDetailInfo(5).garbageSize = vidSize;
            }
        }

        // The returned total covers every counted type, and types with no entry in the report
        // detail are included.
        return tmpTotal;
    }
}
