/*
 * Returns the directories to scan, each tagged with the type number that PicWxScanUtil.scanFile
 * uses to choose its filter. Paths are relative to the external storage root, which startScan
 * prefixes; a new list is built on each call, so startScan can change it freely.
 */
package com.dranemex.module.picrestore;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.WxAndQqScanPathInfo;

import java.util.ArrayList;
import java.util.List;

public class WxAndQqScanPathProvider {

    public static List<WxAndQqScanPathInfo> getScanPaths(int i) {
        List<WxAndQqScanPathInfo> pathList = new ArrayList<>();
        // "ssssss" is replaced later by each account directory name
        String wxDataAccountDir = "/Android/data/com.tencent.mm/MicroMsg/ssssss";
        String tencentAccountDir = "/Tencent/MicroMsg/ssssss";
        // 4 or 5 gives only type-4 video directories; any other value gives the picture list of
        // types 3, 5, 1, 2 and 7.
        if (i == 4 || i == 5) {
            pathList.add(new WxAndQqScanPathInfo(4, "/Android/data/com.tencent.mm/files/VideoCache"));
            pathList.add(new WxAndQqScanPathInfo(4, tencentAccountDir + "/video"));
            pathList.add(new WxAndQqScanPathInfo(4, "/android/data/com.tencent.mm/MicroMsg/ssssss/video"));
            // Has no placeholder, so it is scanned once whatever the accounts.
            pathList.add(new WxAndQqScanPathInfo(4, "/Android/data/com.tencent.mm/MicroMsg/video"));
        } else {
            pathList.add(new WxAndQqScanPathInfo(3, tencentAccountDir + "/image2"));
            pathList.add(new WxAndQqScanPathInfo(3, wxDataAccountDir + "/image2"));
            pathList.add(new WxAndQqScanPathInfo(3, wxDataAccountDir + "/image"));
            pathList.add(new WxAndQqScanPathInfo(3, wxDataAccountDir + "/package"));
            pathList.add(new WxAndQqScanPathInfo(3, wxDataAccountDir + "/video"));
            // Type 5 paths have no placeholder; under them scanFile reports only .jpg files.
            pathList.add(new WxAndQqScanPathInfo(5, "/Tencent/MicroMsg/WeiXin"));
            pathList.add(new WxAndQqScanPathInfo(5, "/Pictures/Weixin"));
            pathList.add(new WxAndQqScanPathInfo(1, tencentAccountDir + "/image"));
            pathList.add(new WxAndQqScanPathInfo(1, wxDataAccountDir + "/multitask/coverimg"));
            pathList.add(new WxAndQqScanPathInfo(1, wxDataAccountDir + "/taskbar/coverimg"));
            pathList.add(new WxAndQqScanPathInfo(1, wxDataAccountDir + "/textstatus/thumb"));
            pathList.add(new WxAndQqScanPathInfo(2, wxDataAccountDir + "/sns"));
            pathList.add(new WxAndQqScanPathInfo(2, "/Android/data/com.tencent.mm/cache/ssssss/sns"));
            // Type 7 entries report every file that passes the size and ".nomedia" filter, with no
            // other name check.
            pathList.add(new WxAndQqScanPathInfo(7, "/Android/data/com.tencent.mm/cache/ssssss/finder/video"));
            pathList.add(new WxAndQqScanPathInfo(7, wxDataAccountDir + "/finder/video"));
            pathList.add(new WxAndQqScanPathInfo(7, wxDataAccountDir + "/finder/image"));
        }
        return pathList;
    }
}
