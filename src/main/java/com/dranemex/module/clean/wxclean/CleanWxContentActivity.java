/*
 * Each branch of initViews pairs one localized title with one CleanWxScanUtil category and a set
 * of display options, then hands that category to a CleanWxContentFragment placed in
 * R.id.container. The category objects are the shared static ones the deep scan filled, so the
 * fragment works on the same data the scan rows were sized from. When the page closes, the chosen
 * type code goes out in a broadcast, so listeners can refresh that category. Only the first
 * matching title is used, because the branches form a single if/else chain.
 */
package com.dranemex.module.clean.wxclean;

import android.content.Intent;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.BaseFragmentActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one cleanable category in a CleanWxContentFragment. The category is chosen by matching the
 * "clean_content" extra to a localized title string.
 */
public class CleanWxContentActivity extends BaseFragmentActivity {
    /**
     * This stays an empty string when there is no intent, which matches no branch. The fragment is
     * then added with no clean data.
     */
    String content ="";
    /**
     * The type code sent back in the refresh broadcast on finish, using the same 6 to 11 codes as
     * the deep scan rows. It stays 0 for branches that don't set it, such as the chat video,
     * picture and voice branches.
     */
    private int cleanDataType = 0;
    /**
     * Gets a fixed string in the saved-picture, saved-video, received-files, emoji and chat-video
     * branches. It stays empty for the chat-picture and chat-voice branches and for an unmatched
     * title.
     */
    String pageTag = "";
    /**
     * Each initViews call adds at most one entry to each list, the matched title and its category
     * size in KB. Both lists stay in step, index for index.
     */
    private final List<String> titleList = new ArrayList<>();
    private final List<Long> sizeKbList = new ArrayList<>();


    /**
     * Nothing is prepared here, since all setup needs the intent extra and is done in initViews.
     */
    @Override
    public void initParams() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_content_page;
    }

    @Override
    public void beforeInit() {

    }

    /**
     * Called once per launch in the shown code. Calling it again would add another fragment and
     * append further entries to both lists.
     */
    @Override
    public void initViews() {
        if (getIntent() != null) {
            // getStringExtra returns null if the extra is missing, and String.equals(null) is
            // false, so no branch matches.
            content = getIntent().getStringExtra("clean_content");
        }
        // The fragment is created before the branches, so an unmatched title still leads to a
        // blank fragment being committed below.
        CleanWxContentFragment contentFragment = new CleanWxContentFragment();
        // Which category goes with which title must match CleanWechatDeepActivity. For example,
        // the saved-picture title uses videoStats and type 9.
        if (AppUtils.getString(R.string.clean_save_pic).equals(content)) {
            pageTag = "wxzqsdqlpsjbcdtp";
            contentFragment.setCleanData(CleanWxScanUtil.videoStats);
            cleanDataType = 9;
            contentFragment.setSourcePage("CleanWxEasyActivity");
            contentFragment.setPath(AppUtils.getString(R.string.clean_save_pic));
            contentFragment.setTitle(AppUtils.getString(R.string.clean_save_pic));
            contentFragment.setCountUnit(AppUtils.getString(R.string.pice));
            contentFragment.setNeedsConfirm(true);
            contentFragment.setShowSendToAlbum(true);
            contentFragment.setPageVisible(true);


            // Sizes are stored in KB by shifting the byte count right by 10. For example, 3072
            // bytes becomes 3, and anything under 1024 bytes becomes 0.
            titleList.add(AppUtils.getString(R.string.clean_save_pic));
            sizeKbList.add(CleanWxScanUtil.videoStats.getSize() >> 10);

        }else  if (AppUtils.getString(R.string.shot_and_saved_video).equals(content)) {

            pageTag = "wxzqsdqlpsjbcdsp";
            // Type 11 is the capture row in CleanWechatDeepActivity, so the broadcast refreshes
            // that row.
            cleanDataType = 11;
            contentFragment.setCleanData(CleanWxScanUtil.largeVideoStats);
            contentFragment.setSourcePage("CleanWxEasyActivity");
            contentFragment.setPath(AppUtils.getString(R.string.shot_and_saved_video));
            contentFragment.setTitle(AppUtils.getString(R.string.shot_and_saved_video));
            // This branch names its media and the saved-picture branch does not, so the fragment's
            // media name is left at its own default there.
            contentFragment.setMediaName( AppUtils.getString(R.string.big_color_text_video));
            contentFragment.setCountUnit(AppUtils.getString(R.string.ge));
            contentFragment.setNeedsConfirm(true);
            contentFragment.setShowSendToAlbum(true);
            contentFragment.setPageVisible(true);
            titleList.add(AppUtils.getString(R.string.shot_and_saved_video));
            sizeKbList.add(CleanWxScanUtil.largeVideoStats.getSize() >> 10);

        } else if (AppUtils.getString(R.string.receive_files).equals(content)) {
            pageTag = "wxzqsdqljsdwj";
            cleanDataType = 10;
            // A fresh fragment replaces the one created above. Nothing set on the first instance
            // carries over.
            contentFragment = new CleanWxContentFragment();
            // This is the only branch that passes "CleanWxDeepActivity" as the source page. All
            // the others pass "CleanWxEasyActivity".
            contentFragment.setSourcePage("CleanWxDeepActivity");
            contentFragment.setCleanData(CleanWxScanUtil.logStats);
            contentFragment.setPath(AppUtils.getString(R.string.receive_files));
            contentFragment.setTitle(AppUtils.getString(R.string.receive_files));
            contentFragment.setMediaName(AppUtils.getString(R.string.clean_file));
            contentFragment.setCountUnit(AppUtils.getString(R.string.ge));
            contentFragment.setNeedsConfirm(true);
            contentFragment.setPageVisible(true);
            contentFragment.setShowSendToAlbum(false);

            titleList.add(AppUtils.getString(R.string.receive_files));
            sizeKbList.add(CleanWxScanUtil.logStats.getSize() >> 10);

        } else if (AppUtils.getString(R.string.collect_emoij).equals(content)) {
            pageTag = "wxzqsdqlsjdbq";
            cleanDataType = 7;
            // Like the received-files branch, this one builds its fragment again, so everything it
            // needs is set on the new instance.
            contentFragment = new CleanWxContentFragment();
            contentFragment.setCleanData(CleanWxScanUtil.videoCoverStats);
            contentFragment.setSourcePage("CleanWxEasyActivity");
            contentFragment.setPath(AppUtils.getString(R.string.collect_emoij));
            contentFragment.setTitle(AppUtils.getString(R.string.collect_emoij));
            contentFragment.setMediaName(AppUtils.getString(R.string.clean_face));
            contentFragment.setCountUnit(AppUtils.getString(R.string.pice));
            contentFragment.setNeedsConfirm(true);
            contentFragment.setShowSendToAlbum(false);
            contentFragment.setPageVisible(true);
            titleList.add(AppUtils.getString(R.string.collect_emoij));
            sizeKbList.add(CleanWxScanUtil.videoCoverStats.getSize() >> 10);

        } else if (AppUtils.getString(R.string.wechat_chitchat_video_tips).equals(content)) {
            // No cleanDataType is set here, so finishing this page broadcasts 0, not the video
            // row's 6.
            pageTag = "wxzqsdqlpsjbcdtp";
            contentFragment.setSourcePage("CleanWxEasyActivity");
            contentFragment.setPath(AppUtils.getString(R.string.wechat_chitchat_video_tips));
            contentFragment.setTitle(AppUtils.getString(R.string.wechat_chitchat_video_tips));
            contentFragment.setCleanData(CleanWxScanUtil.appBrandStats);
            contentFragment.setShowSendToAlbum(true);
            contentFragment.setNeedsConfirm(true);
            contentFragment.setMediaName(getString(R.string.clean_video));
            contentFragment.setCountUnit(AppUtils.getString(R.string.ge));

            titleList.add(AppUtils.getString(R.string.wechat_chitchat_video_tips));
            sizeKbList.add(CleanWxScanUtil.appBrandStats.getSize() >> 10);



        } else if (AppUtils.getString(R.string.wechat_chitchat_picture_tips).equals(content)) {
            // This branch reads videoThumbStats, which is not one of the six categories the deep
            // scan page lists. It also sets no pageTag or cleanDataType, and no row in
            // CleanWechatDeepActivity sends this title.
            contentFragment.setSourcePage("CleanWxEasyActivity");
            contentFragment.setPath(AppUtils.getString(R.string.wechat_chitchat_picture_tips));
            contentFragment.setTitle(AppUtils.getString(R.string.wechat_chitchat_picture_tips));
            contentFragment.setCleanData(CleanWxScanUtil.videoThumbStats);
            contentFragment.setShowSendToAlbum(true);
            contentFragment.setNeedsConfirm(true);
            contentFragment.setMediaName(getString(R.string.picture));
            contentFragment.setCountUnit(AppUtils.getString(R.string.pice));

            titleList.add(AppUtils.getString(R.string.wechat_chitchat_picture_tips));
            sizeKbList.add(CleanWxScanUtil.videoThumbStats.getSize() >> 10);



        } else if (AppUtils.getString(R.string.wechat_chitchat_voice_tips).equals(content)) {
            // This branch never calls setShowSendToAlbum or setPageVisible, so those options keep
            // whatever defaults the fragment has.
            contentFragment.setSourcePage("CleanWxEasyActivity");
            contentFragment.setCleanData(CleanWxScanUtil.miscStats);
            contentFragment.setPath(AppUtils.getString(R.string.wechat_chitchat_voice_tips));
            contentFragment.setTitle(AppUtils.getString(R.string.wechat_chitchat_voice_tips));
            contentFragment.setNeedsConfirm(true);
            contentFragment.setNeedsConfirm(true);
            contentFragment.setMediaName(CommonApplication.getInstance().getString(R.string.clean_voice));
            // The count unit is a literal string here, while every other branch reads its unit
            // from resources.
            contentFragment.setCountUnit("条");

            titleList.add(AppUtils.getString(R.string.wechat_chitchat_voice_tips));
            sizeKbList.add(CleanWxScanUtil.miscStats.getSize() >> 10);


        }

        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // at the cost of losing it if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,contentFragment).commitAllowingStateLoss();

    }
    // 关闭页面时发送微信清理刷新的广播
    @Override
    public void finish() {
        // Sent before super.finish() so receivers learn which category may have changed.
        // cleanDataType is 0 when no typed branch ran.
        CommonApplication.getInstance().sendBroadcast(new Intent().setAction(WxNotifyRefrshReceiver.wxRefreshAction).putExtra("clean_data", cleanDataType));
        // Broadcasting first means receivers get the type code even though the activity is already
        // finishing, so they can update while this page closes.
        super.finish();
    }
    @Override
    protected void onResume() {
        super.onResume();


    }
}
