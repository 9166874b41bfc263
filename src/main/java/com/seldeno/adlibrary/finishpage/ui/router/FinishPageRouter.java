/*
 * Starts the finish page and prefetches its ads. Both start methods open FinishPageForPicActivity
 * with the source tag and processed-data count as extras. dealPageData asks the ad utility
 * singleton to fetch finish-page ads for the given source. A caller would normally run it before
 * starting the page so that ads can be ready.
 */
package com.seldeno.adlibrary.finishpage.ui.router;

import android.content.Context;
import android.content.Intent;

import com.seldeno.adlibrary.finishpage.ad.AdLibraryAdUtils;
import com.seldeno.adlibrary.finishpage.ui.FinishPageForPicActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

public class FinishPageRouter {

    /**
     * 外部调用跳转相同样式完成页面，需要传入对应数据
     * @param mContext                上下文环境
     * @param mComeFrom               来自
     * @param dealDataNum             处理多少数据
     */
    public static void startSameFinishPage(Context mContext, String mComeFrom, long dealDataNum) {
        Logger.exi("MainAd", "CleanFinishRouter jump SameFinishActivity ");
        // The target is always the picture finish activity, whatever the source.
        Intent intent = new Intent(mContext, FinishPageForPicActivity.class);
        // The activity reads these two extras by these exact keys, so renaming either key breaks
        // the handoff.
        intent.putExtra("finishpage_come_from", mComeFrom);
        intent.putExtra("finishpage_deal_data_num", dealDataNum);
        mContext.startActivity(intent);
    }

    /**
     * 各模块跳转完成页面，需要传入对应数据
     * @param mContext                上下文
     * @param mComeFrom               来自
     * @param dealDataNum             处理数据
     */
    public static void startFinishPage(Context mContext, String mComeFrom, long dealDataNum) {
        // Delegates unchanged, so both entry points currently behave identically.
        startSameFinishPage(mContext, mComeFrom, dealDataNum);
    }

    /**
     * 预拉取对应的广告
     * @param mContext                上下文
     * @param mComeFrom               来自
     */
    public static void dealPageData(Context mContext, String mComeFrom) {
        Logger.exi("MainAd", "FinishPageRouter dealPageData mComeFrom " + mComeFrom);
        // The source tag is passed through as given; a null value is only logged here and
        // forwarded.
        AdLibraryAdUtils.getInstance().dealFinishPageAdFetch(mContext, mComeFrom);
    }
}
