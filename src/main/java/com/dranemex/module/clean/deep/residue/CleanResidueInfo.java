/*
 * Holds one residue group found under a root path, with its child entries, totals, checked figures
 * and per-kind file counts. getImportContent turns the four kind counts into a summary line. It
 * appends only the nonzero kinds, in the fixed order video, image, audio, document, and falls back
 * to a generic string when their sum is zero.
 */
package com.dranemex.module.clean.deep.residue;

import android.content.Context;

import com.dranemex.module.clean.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

import java.util.ArrayList;

public class CleanResidueInfo {
    public String rootPath;
    public long totalSize;
    /**
     * Starts empty rather than null; checkedCount and checkedSize are separate fields and are not
     * recomputed from this list here.
     */
    public ArrayList<CleanResidueChildInfo> children = new ArrayList<>();


    /**
     * 勾选的数量
     */
    public int checkedCount;


    /**
     * 勾选的大小
     */
    public long checkedSize;

    /**
     * 类型
     */
    public int type;
    /**
     * 音频
     */
    public int audioCount;

    /**
     * 图片
     */
    public int imageCount;
    /**
     * 文档
     */
    public int documentCount;
    /**
     * 视频
     */
    public int videoCount;


    public int flag;


    public String packageName;

    public String title;


    // 获取文件文本
    public String getImportContent(Context context){
        // The test uses the sum, so the fallback text appears only when nothing of the four kinds
        // was counted.
        if(videoCount + audioCount + imageCount + documentCount == 0){
            return context.getString(R.string.clean_residue_item_content);
        }else{
            // Each count is written directly before its kind's suffix; for example, videoCount 2
            // and imageCount 0 append only "2" and the video suffix.
            StringBuffer discoverGs = new StringBuffer(AppUtils.getString(R.string.discover));
            if(videoCount > 0){
                discoverGs.append(videoCount + AppUtils.getString(R.string.shou_ying_yue));
            }

            if(imageCount > 0){
                discoverGs.append(imageCount + AppUtils.getString(R.string.zhangtupian));
            }

            if(audioCount > 0){
                discoverGs.append(audioCount + AppUtils.getString(R.string.geship));
            }

            if(documentCount > 0){
                discoverGs.append(documentCount + AppUtils.getString(R.string.gewendagn));
            }


            // Removes the final character of the whole text, which is the end of the last appended
            // suffix, so each suffix is expected to end in a one-character separator.
            String content = discoverGs.toString().substring(0, discoverGs.toString().length() - 1);
            Logger.exi("devuser","CleanResidueInfo---importContent ---- 69 -- result = " + content);
            return content;
        }

    }

}
