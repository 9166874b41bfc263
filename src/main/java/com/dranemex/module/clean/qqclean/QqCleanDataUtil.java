/*
 * Keeps a flat, date-grouped list of scanned files in a ScanCategory in display order. Each
 * CleanWxHeadInfo head row stands for one days value and is followed in getItems() by its
 * CleanWxFourItemInfo rows, each holding up to four CleanWxFileItem entries. insertFileToList
 * places one file under the head with the same days value, creating that head when needed and
 * keeping heads in descending days order, and sortHeadList moves pending heads from getHeadItems()
 * into that order. removeCheckedItems walks the heads and, for each one holding a checked file,
 * calls deleteOneHeadList, which strips the checked files, adjusts the category totals and repacks
 * the remaining files through insertFileToList. getQqScanPathInfos supplies the fixed, type-coded
 * paths to scan, and deleteFile removes an item's file from storage.
 */
package com.dranemex.module.clean.qqclean;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.entity.CleanWxFourItemInfo;
import com.dranemex.module.clean.common.entity.CleanWxHeadInfo;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.dranemex.module.clean.wxclean.model.CleanWxFileItem;
import com.dranemex.module.clean.wxclean.model.ScanCategory;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.WxAndQqScanPathInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Has no fields. removeCheckedItems and deleteOneHeadList are instance methods, so callers need an
 * instance; the other methods are static.
 */
public class QqCleanDataUtil {

    /**
     * Removes the item's file, and its contents if it is a directory, through
     * FileUtils.deleteRecursively. Only storage is touched; the item's rows stay in whatever list
     * holds them.
     */
    public static void deleteFile(CleanWxFileItem fileItem, boolean isDeleteNull) {
        FileUtils.deleteRecursively(fileItem.getFile());
    }

    /**
     * Takes every checked file out of the head at index pos and returns them. pos must index a
     * CleanWxHeadInfo in category.getItems(): any other row gives an empty list, and an index out
     * of range throws. Holding the category's monitor stops two calls on the same category from
     * interleaving.
     */
    private List<CleanWxFileItem> deleteOneHeadList(ScanCategory category, int pos) {
        synchronized (category) {
            List<CleanWxFileItem> deleteList = new ArrayList<>();
            int currentTotalCount = 0;
            long currentTotalSize = 0;
            // Selection totals are reset to zero first, even when the method returns early below,
            // because the checked files are about to leave the list.
            category.setSelectedCount(currentTotalCount);
            category.setSelectedSize(currentTotalSize);
            if (category.getItems() == null || category.getItems().size() == 0) {
                return deleteList;
            }
            com.chad.library.adapter.base.entity.MultiItemEntity item = category.getItems().get(pos);
            if (!(item instanceof CleanWxHeadInfo)) {
                return deleteList;
            }
            CleanWxHeadInfo headInfo = (CleanWxHeadInfo) item;

            // totalNum restarts at zero because insertFileToList counts every surviving file again
            // when it re-adds it below.
            headInfo.setTotalNum(0);
            headInfo.setChecked(false);

            List<CleanWxFourItemInfo> headSubItems = headInfo.getSubItems();

            if (headSubItems != null) {
                for (int i = 0; i < headSubItems.size(); i++) {
                    CleanWxFourItemInfo fourItemInfo = headSubItems.get(i);
                    if (fourItemInfo != null) {
                        List<CleanWxFileItem> fourItems = fourItemInfo.getFourItem();
                        if (fourItems != null) {
                            for (int j = 0; j < fourItems.size(); j++) {

                                CleanWxFileItem cleanWxFileItem = fourItems.get(j);
                                if (cleanWxFileItem != null) {
                                    if (cleanWxFileItem.isChecked()) {

                                        // Category totals drop by each removed file. For example,
                                        // with checked files of 3 and 5 bytes, totalSize falls by
                                        // 8 and totalCount falls by 2.
                                        category.setTotalSize(category.getTotalSize() - cleanWxFileItem.getSize());
                                        category.setTotalCount(category.getTotalCount() - 1);
                                        deleteList.add(cleanWxFileItem);

                                        // Removing in place shifts later files down one slot.
                                        // Stepping j back makes the next pass read the file now at
                                        // j instead of skipping it.
                                        fourItems.remove(j);
                                        j--;
                                    }
                                }
                            }

                            // A group left with no files is removed from the head, and i is
                            // stepped back for the same reason as j above.
                            if (fourItems.size() == 0) {
                                headSubItems.remove(i);
                                i--;
                                continue;
                            }
                        }
                    }
                }
            }

            // drop the rows listed under this head; the remaining files are re-inserted below
            for (int i = pos + 1; i < category.getItems().size(); i++) {
                com.chad.library.adapter.base.entity.MultiItemEntity temp = category.getItems().get(i);
                if (!(temp instanceof CleanWxHeadInfo)) {
                    category.getItems().remove(i);
                    i--;
                } else {
                    break;
                }
            }

            // When no files survive, the head stays in the list with no groups; removeCheckedItems
            // removes such a head afterwards.
            if (headSubItems.size() == 0) {
                return deleteList;
            }
            // The surviving files are flattened in their current order and the head's groups are
            // removed, so insertFileToList can refill the head from scratch, four files per group.
            List<CleanWxFileItem> needReAddToList = new ArrayList<>();

            for (int i = 0; i < headSubItems.size(); i++) {
                CleanWxFourItemInfo fourItemInfo = headSubItems.get(i);
                if (fourItemInfo != null) {
                    while (headSubItems.get(i).getFourItem().size() > 0) {
                        needReAddToList.add(headSubItems.get(i).getFourItem().get(0));
                        headSubItems.get(i).getFourItem().remove(0);
                    }
                    headSubItems.remove(i);
                    i--;
                }
            }

            // The head row is still in the list with the same days value, so each file lands back
            // under it. For example, groups holding 1 and 4 survivors give five files, which come
            // back as groups of 4 and 1, with new group rows placed right after the head. A
            // failure on one file is logged and the remaining files are still inserted.
            for (CleanWxFileItem temp : needReAddToList) {
                try {
                    insertFileToList(category.getItems(), temp);
                } catch (Exception e) {
                    Logger.exi(Logger.ZYTAG, "CleanQqDataUtil-deleteOneHeadList-396-" + e);
                }
            }
            needReAddToList.clear();

            return deleteList;
        }
    }

    /**
     * Puts one file into the flat list under the head whose days equals the file's, filling the
     * first group that has fewer than four files or else adding a new group. If no head matches,
     * or this first stage throws, a new head and group are created and placed by days. The file's
     * day label is set before either stage.
     */
    public static void insertFileToList(List<com.chad.library.adapter.base.entity.MultiItemEntity> allListItems, CleanWxFileItem fileItem) {
        try {
            // scanFlag acts as today's days value. With scanFlag 100, a file with days 100 is
            // labelled today, 99 is labelled yesterday, and 98 gets its last-modified date in the
            // default locale's date format.
            if (CleanQqScanUtil.scanFlag == fileItem.getDays()) {
                fileItem.setStringDay(AppUtils.getString(R.string.today));
            } else if (CleanQqScanUtil.scanFlag - fileItem.getDays() == 1) {
                fileItem.setStringDay(AppUtils.getString(R.string.yesterday));
            } else {
                fileItem.setStringDay(SimpleDateFormat.getDateInstance().format(new Date(fileItem.getFile().lastModified())));
            }
            for (int i = 0; i < allListItems.size(); i++) {
                com.chad.library.adapter.base.entity.MultiItemEntity temp = allListItems.get(i);
                if (temp instanceof CleanWxHeadInfo) {
                    CleanWxHeadInfo head = (CleanWxHeadInfo) temp;
                    if (head.getDays() == fileItem.getDays()) {
                        for (int j = 0; j < head.getSubItems().size(); j++) {
                            // The first group with room takes the file and the head's count grows
                            // by one; no new row is needed because that group row is already in
                            // the list.
                            if (head.getSubItems().get(j) != null && head.getSubItems().get(j).getFourItem().size() < 4) {
                                head.getSubItems().get(j).getFourItem().add(fileItem);
                                head.setTotalNum(head.getTotalNum() + 1);
                                return;
                            }
                        }
                        CleanWxFourItemInfo fourItemInfo = new CleanWxFourItemInfo();
                        fourItemInfo.setHeadInfo(head);
                        // Groups whose file has type code 111 or 108 get item type 12; other
                        // groups keep the default type of CleanWxFourItemInfo.
                        if (fileItem.getType() == 111 || fileItem.getType() == 108) {
                            fourItemInfo.setItemType(12);
                        }
                        fourItemInfo.setDays(fileItem.getDays());
                        fourItemInfo.getFourItem().add(fileItem);
                        head.setTotalNum(head.getTotalNum() + 1);
                        head.addSubItem(fourItemInfo);
                        // The new group row goes right after the head's existing group rows. A
                        // head at index 5 that now has three groups gets it at index 8, behind
                        // rows 6 and 7. This relies on a head's group rows following it without
                        // gaps.
                        allListItems.add(i + head.getSubItems().size(), fourItemInfo);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // After logging, control falls through to the code below, so a failure here still ends
            // with the file placed under a newly made head.
            Logger.exi(Logger.ZYTAG, "CleanQqDataUtil-insertFileToList-246-" + e);
        }

        try {
            // Reached when no head has the file's days value or the block above threw. The new
            // head takes its checked state and day label from this file.
            CleanWxHeadInfo headInfo = new CleanWxHeadInfo();
            headInfo.setDays(fileItem.getDays());
            headInfo.setChecked(fileItem.isChecked());
            headInfo.setStringDay(fileItem.getStringDay());

            CleanWxFourItemInfo fourItemInfo = new CleanWxFourItemInfo();
            fourItemInfo.setHeadInfo(headInfo);
            if (fileItem.getType() == 111 || fileItem.getType() == 108) {
                fourItemInfo.setItemType(12);
            }
            fourItemInfo.setDays(fileItem.getDays());
            fourItemInfo.getFourItem().add(fileItem);
            headInfo.setTotalNum(headInfo.getTotalNum() + 1);
            fourItemInfo.setDays(fileItem.getDays());
            headInfo.addSubItem(fourItemInfo);

            boolean isFound = false;
            for (int i = 0; i < allListItems.size(); i++) {
                com.chad.library.adapter.base.entity.MultiItemEntity temp = allListItems.get(i);
                if (temp instanceof CleanWxHeadInfo) {
                    CleanWxHeadInfo head = (CleanWxHeadInfo) temp;
                    // Heads are kept in descending days order. The new head and its group go in
                    // front of the first head with a smaller days value; for example, days 8 goes
                    // before 7 in the heads 10, 7.
                    if (headInfo.getDays() > head.getDays()) {
                        allListItems.add(i, headInfo);
                        allListItems.add(i + 1, fourItemInfo);
                        isFound = true;
                        break;
                    }
                }
            }
            // When no head has a smaller days value, or the list is empty, the head and its group
            // are appended at the end.
            if (!isFound) {
                allListItems.add(headInfo);
                allListItems.add(fourItemInfo);
            }
        } catch (Exception e) {
            Logger.exi(Logger.ZYTAG, "CleanQqDataUtil-insertFileToList-291-" + e);
        }
    }

    /**
     * Moves every head from getHeadItems() into getItems(), placing each before the first head
     * with a smaller days value or else at the end, which leaves getHeadItems() empty. Only head
     * rows move; no group rows are inserted here. A null category or a null head list makes this a
     * no-op.
     */
    public static void sortHeadList(ScanCategory category) {

        if (category == null || category.getHeadItems() == null)
            return;
        for (int i = 0; i < category.getHeadItems().size(); i++) {
            CleanWxHeadInfo temp = category.getHeadItems().get(i);
            boolean isFound = false;
            for (int j = 0; j < category.getItems().size(); j++) {
                com.chad.library.adapter.base.entity.MultiItemEntity item = category.getItems().get(j);
                if (item instanceof CleanWxHeadInfo) {
                    CleanWxHeadInfo head = (CleanWxHeadInfo) item;
                    if (temp.getDays() > head.getDays()) {
                        isFound = true;
                        category.getItems().add(j, temp);
                        // Both branches remove the moved head, so i is stepped back to read the
                        // next head, which now sits at the same index.
                        category.getHeadItems().remove(i);
                        i--;
                        break;
                    }
                }
            }
            if (!isFound) {
                category.getItems().add(temp);
                category.getHeadItems().remove(i);
                i--;
            }
        }
    }

    /**
     * Builds a new list on each call, pairing a numeric type code with a path that starts with a
     * slash, grouped by code. Codes 108 and 111 are the ones that insertFileToList maps to group
     * item type 12. Nothing here checks that a path exists.
     */
    public static List<WxAndQqScanPathInfo> getQqScanPathInfos() {
        List<WxAndQqScanPathInfo> pathInfos = new ArrayList<>();
        pathInfos.add(new WxAndQqScanPathInfo(101, "/.qmt"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/tencent/blob/mqq"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/Midas/log"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Qmap/RasterMap/Grid"));

        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/iar"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/kata"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/tencent/MobileQQ/card"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/emoji"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/thumb"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/early"));

        pathInfos.add(new WxAndQqScanPathInfo(101, "/.AppCenterWebBuffer_QQ"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/.gift"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/tassistant/pic"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/tassistant/log"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/tassistant/cache"));

        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/.apollo"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/appicon"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/ar_model"));

        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/portrait"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/.pendant"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/DoutuRes"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/photoplus"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/status_ic"));

        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/RedPacket"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/qqconnect"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/voicechange"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/profilecard"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/WebViewCheck"));

        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/babyQIconRes"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/msgpushnotify"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/QQSecureDownload/.CacheADImage"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/qzone/.AppCenterImgCache"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/tbs/com.tencent.mobileqq"));

        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/MobileQQ/signaturetemplate"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/wtlogin/com.tencent.mobileqq"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/cache/file"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/files/.info"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/files/tbslog"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/qzone/video_cache"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Tencent/TMAssistantSDK/Download/com.tencent.mobileqq"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/.apollo"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/.font_info"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/.sticker_recommoended_pics"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/.troop"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/.vipicon"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/pddata"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/hotpic"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/doutures"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/doodle_template"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/dov_doodle_template"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/dov_ptv_template_dov"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/chatPic"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/ptv_template"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/qbosssplashAd"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/thumb"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/.font_effect"));
        pathInfos.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/cache/tencent_sdk_download"));

        //头像
        pathInfos.add(new WxAndQqScanPathInfo(103, "/Tencent/MobileQQ/head"));
        pathInfos.add(new WxAndQqScanPathInfo(103, "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/head"));
        pathInfos.add(new WxAndQqScanPathInfo(103, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/.pendant"));
        pathInfos.add(new WxAndQqScanPathInfo(103, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/.profilecard"));

        //缓存
        pathInfos.add(new WxAndQqScanPathInfo(104, "/Android/data/com.qzone"));
        pathInfos.add(new WxAndQqScanPathInfo(104, "/Tencent/MobileQQ/diskcache"));
        pathInfos.add(new WxAndQqScanPathInfo(104, "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/diskcache"));
        pathInfos.add(new WxAndQqScanPathInfo(104, "/Android/data/com.tencent.mobileqq/qzone/zip_cache"));
        pathInfos.add(new WxAndQqScanPathInfo(104, "/Android/data/com.tencent.mobileqq/qzone/rapid_comment"));
        pathInfos.add(new WxAndQqScanPathInfo(104, "/Android/data/com.tencent.mobileqq/qzone/qzone_live_video_like_em_res"));
        pathInfos.add(new WxAndQqScanPathInfo(104, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/diskcache"));
        pathInfos.add(new WxAndQqScanPathInfo(104, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/.emotionsm"));

        //截图聊天图片
        pathInfos.add(new WxAndQqScanPathInfo(106, "/tencent/Qqfile_recv"));
        pathInfos.add(new WxAndQqScanPathInfo(106, "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"));
        pathInfos.add(new WxAndQqScanPathInfo(106, "/tencent/MobileQQ/chatpic"));

        pathInfos.add(new WxAndQqScanPathInfo(106, "/Tencent/MobileQQ/shortvideo/thumbs"));
        pathInfos.add(new WxAndQqScanPathInfo(106, "/Android/data/com.tencent.mobileqq/tencent/MobileQQ/shortvideo/thumbs"));
        pathInfos.add(new WxAndQqScanPathInfo(106, "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/chatpic"));

        //视频
        pathInfos.add(new WxAndQqScanPathInfo(107, "/Tencent/MobileQQ/shortvideo"));
        pathInfos.add(new WxAndQqScanPathInfo(107, "/Android/data/com.tencent.mobileqq/tencent/MobileQQ/shortvideo"));
        pathInfos.add(new WxAndQqScanPathInfo(107, "/Android/data/com.tencent.mobileqq/cache/superplayer"));

        //文件
        pathInfos.add(new WxAndQqScanPathInfo(108, "/Tencent/QQfile_recv"));
        pathInfos.add(new WxAndQqScanPathInfo(108, "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"));

        //语音
        pathInfos.add(new WxAndQqScanPathInfo(111, "/Tencent/MobileQQ/ssssss/ptt"));
        pathInfos.add(new WxAndQqScanPathInfo(111, "/Android/data/com.tencent.mobileqq/tencent/MobileQQ/ssssss/ptt"));

        return pathInfos;
    }

    /**
     * Returns every checked file removed from categoryInfo, working head by head. Files only leave
     * the list here; deleting them from storage is left to deleteFile. Null or empty input gives
     * an empty list.
     */
    public List<CleanWxFileItem> removeCheckedItems(ScanCategory categoryInfo) {
        List<CleanWxFileItem> deleteList = new ArrayList<>();
        if (categoryInfo != null
                && categoryInfo.getItems() != null
                && categoryInfo.getItems().size() != 0) {
            for (int i = 0; i < categoryInfo.getItems().size(); i++) {
                com.chad.library.adapter.base.entity.MultiItemEntity item = categoryInfo.getItems().get(i);
                if (item != null && item instanceof CleanWxHeadInfo) {
                    CleanWxHeadInfo headInfo = (CleanWxHeadInfo) item;
                    boolean isHadChecked = false;
                    try {
                        // The break leaves only the inner loop. Any exception while walking the
                        // groups is swallowed, and isHadChecked keeps whatever was found before
                        // it.
                        for (CleanWxFourItemInfo fourItem : headInfo.getSubItems()) {
                            if (fourItem == null) continue;
                            for (CleanWxFileItem fileItem : fourItem.getFourItem()) {
                                if (fileItem != null && fileItem.isChecked()) {
                                    isHadChecked = true;
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                    if (isHadChecked) {
                        // deleteOneHeadList rebuilds the rows after index i but leaves the head
                        // itself at i, so i still points at this head after the call.
                        List<CleanWxFileItem> deleteOneList = deleteOneHeadList(categoryInfo, i);
                        if (deleteOneList != null) {
                            deleteList.addAll(deleteOneList);
                        }

                        if (headInfo.getSubItems() != null && headInfo.getSubItems().size() != 0) {

                        } else {
                            // A head left with no groups is removed and i is stepped back, so the
                            // row that moves into slot i is checked next.
                            if (categoryInfo.getItems().size() >= 1) {
                                categoryInfo.getItems().remove(i);
                                i--;
                            }
                        }
                    }
                }
            }
        }
        return deleteList;
    }
}
