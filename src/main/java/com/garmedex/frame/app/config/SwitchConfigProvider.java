/*
 * Builds the default set of feature and advertising switches for the app as one SwitchBean.
 * createSwitchBean makes a new bean and hands it to HttpCommonDataUtil.getHttpCommentBean for the
 * shared common fields. It then collects one SwitchBeanInfo per switch in a local list and
 * attaches that list to the bean last. Each entry pairs a Chinese display label, a lookup key and
 * a default value string. Labels marked 默认开 carry "1" and the one marked 默认关 carries "0". No state
 * is kept between calls, so each call yields an independent bean.
 */
package com.garmedex.frame.app.config;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.SwitchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and is used only through its single static factory method.
 */
public class SwitchConfigProvider {


    /**
     * Everything is constructed from scratch on each call. Editing a default here changes it for
     * every later caller, while changes a caller makes to the returned bean or its list do not
     * reach the next call.
     */
    public static SwitchBean createSwitchBean(int v_code) {
        // The bean is created first so the common-data helper can fill it before any switch is
        // listed. The switch list is attached only after all entries below are added.
        SwitchBean bean = new SwitchBean();
        // Entries are appended in the order written, and ArrayList keeps that order, so a consumer
        // walking the list sees them in source order. Keys are plain strings, so nothing here
        // checks their spelling or whether a key was already added. For example, the entry keyed
        // "pay-login-page" carries "0", which matches its label's note 默认关 (off by default), while
        // "ai-func-show" carries "1" to match 默认开.
        List<SwitchBean.SwitchBeanInfo> listSwitchInfo = new ArrayList<>();

        //公共，通用开关
        HttpCommonDataUtil.getHttpCommentBean(bean);

        //开屏
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("开启开屏广告", "open-kpad", "1"));
        //完成页广告
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("开启完成页广告", "open-ad-finish", "1"));
        //完成页视频广告
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("开启完成页返回视频广告", "open-finish-videoad", "1"));
        //开启高清修复加速X分钟
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("开启高清修复加速X分钟", "open-accelerate-xminute", "1"));

        //照片恢复功能进入展示支付弹窗
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("照片恢复功能进入展示支付弹窗", "open_restorepage_show_vip", "0"));
        //首页切换广告增强开关
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("首页切换广告增强开关", "open_hometab_strength", "0"));

        //功能页返回广告增强开关
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("功能页返回广告增强开关", "open_funcback_strength", "0"));

        //关闭支付广告增强开关
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("关闭支付广告增强开关", "open_vipclose_strength", "0"));

        //非常规运营点总控
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("非常规运营点总控", "open-home-insert-ad", "0"));

        //首页插屏独立开关
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("开启首页广告插屏独立开关", "open-home-single-insert-ad", "0"));

        //开启信息流广告过滤机制
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("开启信息流广告过滤机制", "open_gdt_adfilter_ad", "0"));

        //home_change_tab_cpad
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("首页切换tab插屏广告开关", "home_change_tab_cpad", "0"));
        //open-tab-cpad
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("功能页返回首页展示广告", "open-tab-cpad", "0"));
        //open-countdown-cpad
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("首页停留倒计时展示广告开关", "open-countdown-cpad", "0"));
        //open-functionhome-cpad
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("首页进入功能页展示插屏开关", "open-functionhome-cpad", "0"));
        //open-vip-cpad
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("会员展示开屏广告开关", "open-vip-cpad", "0"));
        //open-vippay-showad
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("支付弹窗展示视频广告开关", "open-vippay-showad", "0"));
        //open-func-item-selfAd
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("开启自有广告贴片功能位置", "open-func-item-selfAd", "0"));
        //open-tab-item-selfAd
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("开启自有广告TAB功能位置", "open-tab-item-selfAd", "0"));


        //在线客服开关
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("在线客服开关", "open-noVip_onlineservice-switch", "0"));

        //open-vip-agreement-compliance
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("开启会员开通同意协议合规化", "open-vip-agreement-compliance", "0"));
        //开启高清修复先付款才允许上传图片
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("开启高清修复先付款才允许上传图片", "require-prepayment-before-task", "0"));
        //首页展示引导提示
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("首页展示引导提示", "home-open-guide", "1"));
        //点击首页恢复功能入口显示会员弹窗
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("点击首页恢复功能入口显示会员弹窗", "home-open-restore-vip", "0"));

        //支付页前面展示华为要求的数据范围的弹窗
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("支付页前面展示华为要求的数据范围的弹窗", "open-vip-compliance-prompt-Huawei", "0"));

        //开启会员模块
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("开启会员模块", "open-vip", "1"));
        //照片恢复功能显示为照片搜索
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("照片恢复功能显示为照片搜索", "show-photoRecovery", "0"));

        //首页展示应用换图标功能
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("首页展示应用换图标功能", "show-ChangelIcon", "1"));
        //首页展示密码设置功能
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("首页展示密码设置功能", "show-setting-password", "1"));
        //开启隐私空间VIP功能
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("开启隐私空间VIP功能", "open-Privacybox-vip", "1"));
        //非会员未开通能进入照片详情
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("非会员未开通能进入照片详情", "open-details-page", "1"));
        //保险箱-点加密展示二选一弹窗
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("保险箱-点加密展示二选一弹窗", "open-next-either-or", "0"));
        //照片恢复-点恢复/加密展示二选一弹窗
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("照片恢复-点恢复/加密展示二选一弹窗", "open-resume-either-or", "0"));
        //保险箱-点加密展示二选一弹窗
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("保险箱-点加密展示二选一弹窗", "open-next-either-or", "0"));
        //彻底删除-点删除展示二选一弹窗
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("彻底删除-点删除展示二选一弹窗", "open-delete-either-or", "0"));
        //彻底删除-关闭开通弹窗-展示挽留弹窗
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("彻底删除-关闭开通弹窗-展示挽留弹窗", "open-delete-jlad-window", "0"));
        //应用内通知提示(优惠劵)
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("应用内通知提示(优惠劵)", "open-vippay-prompt-notification", "1"));
        //相片恢复功能首张照片免费试用
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("相片恢复功能首张照片免费试用", "open-picrestore-free-firstone", "0"));
        //首页TAB页开启清理功能
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("首页TAB页开启清理功能", "open-tab-clean", "0"));

        //首页点击彻底删除-视频解锁
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("首页点击彻底删除-视频解锁", "home-delete-videoUnlock", "0"));

        //首页展示付费弹窗
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("首页展示付费弹窗", "home-vip-pop-up", "1"));
        //设密码按钮展示视频广告
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("设密码按钮展示视频广告", "setpassword-unlock-videoad", "0"));
        //照片恢复查看结果-视频解锁
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("照片恢复查看结果-视频解锁", "photorecovery-result-videounlock", "0"));
        //取消支付/支付失败展示优惠券弹窗
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("取消支付/支付失败展示优惠券弹窗", "payfail-show-coupon", "1"));
        //开启高清修复tab
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("开启高清修复tab", "open-HDrepair-tab", "0"));
        //开启其他高清修复入口,默认开
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("开启其他高清修复入口", "open-other-HDrepair", "1"));
        //视频去水印-保存视频二选一弹窗
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("视频去水印-保存视频二选一弹窗", "video-save-either-or", "0"));
        //视频去水印-复制文案二选一弹窗
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("视频去水印-复制文案二选一弹窗", "video-text-copy-either-or", "0"));
        //扫描产品二选一弹窗
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("扫描产品二选一弹窗", "use-ocr-either-or", "0"));

        //支付时必须登录（默认关）
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("支付时必须登录（默认关）", "pay-login-page", "0"));
        //ai功能开关(默认开)
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("ai功能开关(默认开)", "ai-func-show", "1"));
        // These PDF switches default to "1", which is on by the convention above. They cover a
        // free word selection page, a free word preview page, ads while choosing documents and ads
        // on export.
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("pdf转word免费选择页", "pdf-select-word-free", "1"));
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("pdf转word免费预览页", "pdf-preview-word-free", "1"));
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("pdf选择文档过程广告", "select-document-ad", "1"));
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("pdf导出功能广告", "pdf-output-func-ad", "1"));

        //会员弹窗广告免费使用功能
        listSwitchInfo.add(new SwitchBean.SwitchBeanInfo("会员弹窗广告免费使用功能", "vip_pop_ad_free_func", "1"));


        // New switches belong above this call, where the list is still being filled.
        bean.setSwitchInfos(listSwitchInfo);

        return bean;
    }
}
