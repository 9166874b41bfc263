/*
 * Builds a fresh list of QQ-related folders relative to external storage, each tagged with a type
 * code; PicQQScanUtil.startScan expands any ssssss entries, groups the list by code and lists each
 * folder's children.
 */
package com.dranemex.module.picrestore;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.WxAndQqScanPathInfo;

import java.util.ArrayList;
import java.util.List;

public class ScanPathConfig {
    /**
     * 构建QQ常见目录的扫描列表
     *
     * @return 扫描路径信息列表
     */
    public static List<WxAndQqScanPathInfo> getScanPaths() {
        // A new list on each call, since startScan adds and removes entries in place.
        List<WxAndQqScanPathInfo> pathList = new ArrayList<>();

        // Type 101 has no filter case in PicQQScanUtil.scanFile, so files under this folder are
        // not reported.
        pathList.add(new WxAndQqScanPathInfo(101, "/Android/data/com.tencent.mobileqq/cache/tencent_sdk_download"));

        pathList.add(new WxAndQqScanPathInfo(104, "/Android/data/com.qzone"));
        pathList.add(new WxAndQqScanPathInfo(104, "/Tencent/MobileQQ/diskcache"));
        pathList.add(new WxAndQqScanPathInfo(104, "/Android/data/com.tencent.mobileqq/qzone/zip_cache"));
        pathList.add(new WxAndQqScanPathInfo(104, "/Android/data/com.tencent.mobileqq/qzone/rapid_comment"));
        pathList.add(new WxAndQqScanPathInfo(104, "/Android/data/com.tencent.mobileqq/qzone/qzone_live_video_like_em_res"));
        pathList.add(new WxAndQqScanPathInfo(104, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/diskcache"));
        pathList.add(new WxAndQqScanPathInfo(104, "/Android/data/com.tencent.mobileqq/tencent/mobileQQ/.emotionsm"));

        // These type 106 folders meet the thumbs, qqfile_recv and chatpic rules in scanFile, which
        // compare the path lower-cased, so their mixed case does not matter there.
        pathList.add(new WxAndQqScanPathInfo(106, "/tencent/Qqfile_recv"));
        pathList.add(new WxAndQqScanPathInfo(106, "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"));
        pathList.add(new WxAndQqScanPathInfo(106, "/tencent/MobileQQ/chatpic"));
        pathList.add(new WxAndQqScanPathInfo(106, "/Tencent/MobileQQ/shortvideo/thumbs"));
        pathList.add(new WxAndQqScanPathInfo(106, "/Android/data/com.tencent.mobileqq/tencent/MobileQQ/shortvideo/thumbs"));
        pathList.add(new WxAndQqScanPathInfo(106, "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/chatpic"));

        return pathList;
    }
}
