/*
 * ARouter provider that exposes remote switch values to other modules. Most methods are boolean on
 * or off checks, but a few return Strings, one returns an int and two return GeneralatachBeanInfo
 * configuration records. Callers fetch the implementation through the router and query it before
 * showing ads, VIP prompts or feature entries.
 */
package com.garmedex.armscomponent.commonservice.switches.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garmedex.armscomponent.commonservice.generalswitch.bean.GeneralatachBeanInfo;

/**
 * Description:通用开关服务
 *
 */
public interface GeneralSwitchService extends IProvider {

    boolean isOpen_Home_Delete_VideoUnlock();//首页删除视频解锁开关
    boolean isOpen_Home_Single_insert_Ad();//首页单独插屏广告
    boolean isOpen_Func_Item_SelfAd();//工具页自定义ITEM广告
    boolean isOpen_FunctionBack_Switch();//功能页返回广告开关
    /**
     * Unlike most boolean methods here, this one has no is prefix, and the same holds for the
     * Open_ methods further down.
     */
    boolean Open_Vip_Compliance_Prompt_Huawei();//华为VIP合规提示开关
    boolean isOpen_Finish_VideoAd();//退出APP视频广告
    boolean isOpen_PicRestore_Result_VideoUnLock();//结果页视频广告解锁
    boolean isOpen_FuncBackStrength_Switch(); //功能页返回强弹插屏开关
    boolean isOpen_Tab_HD_repair();//Tab高清修复开关
    boolean isOpen_Other_HD_repair();//其他页面高清修复开关
    boolean isOpen_ChangeIcon();//图标变更开关
    boolean isOpen_Online_Customers();//在线客服开关
    boolean isOpen_ChangeTab_Switch();//切换Tab页广告开关
    boolean isOpen_Kpad();//开屏广告开关
    boolean isOpen_PayFail_Preferentiallock();//支付失败优惠广告开关
    boolean isOpen_VipCloseStrength_Switch();//Vip关闭强弹开关
    boolean isOpen_CountDown_Cpad();//倒计时结束控制广告开关
    boolean isOpen_FunctionHome_Cpad();//功能页回首页返回广告开关
    boolean isPrepaymentRequired();//是否 预付
    /**
     * Returns a whole configuration record rather than a flag, so callers read its fields instead
     * of testing a condition.
     */
    GeneralatachBeanInfo open_VipPay_showFreeDialog();   //VIP支付页免费弹框配置
    /**
     * Returns text, not a boolean; the values it may hold are not defined here.
     */
    String open_VipPay_showAdOrCoupon();
    //     获取点击tab item显示广告的包名
    String isShow_Tab_SelfAd_Pkg();
    //     获取点击Home功能弹框ITEM 显示广告的包名
    String isShow_FuncItem_SelfAd_Pkg();
    //     设置密码解锁视频广告开关
    boolean isOpen_SetPassword_Unlock_VideoAd();

    //     设置密码开关
    boolean isOpen_SettingPassword();

    //     Tab自定义ITEM广告开关
    boolean isOpen_Tab_Item_SelfAd();

    //     AI功能开关
    boolean isShow_AI_Function();

    //     是否开启首页插屏广告
    boolean isOpen_Home_Insert_Ad();

    //     首页VIP弹窗配置
    String isOpen_Home_VipPop();

    //     详情页开关
    boolean isOpen_DetailsPage();

    /**
     * One of three Either_Or switches, alongside Next and Resume, and each of them returns a
     * boolean.
     */
    boolean isOpen_Delete_Either_Or();

    boolean isOpen_Ad_Finish();

    /**
     * Despite the isOpen_ prefix, this returns a String.
     */
    String isOpen_Vip_Agreement();

    //    是否开启保险箱VIP开关
    boolean isOpen_SafeBox_Vip();

    boolean isOpen_Next_Either_Or();

    //    是否开启恢复照片首次免费
    boolean isOpen_RestorePic_Free_FirstOne();

    //    是否展示照片恢复入口
    boolean isShow_PhotoRecovery_Switch();

    boolean isOpen_Resume_Either_Or();

    boolean Open_Pay_Login_Page();//支付页面未登录跳转登录页开关

    boolean Open_Home_Open_Guide();//是否开启首页开启权限引导

    boolean Open_Home_Open_Restore_Vip();//打开功能弹出VIP支付

    /**
     * Same record type as the VIP free dialog, read here for its scan counts and related fields.
     */
    GeneralatachBeanInfo isUse_ScanFunc_Either_Or();//扫描功能配置

    boolean isOpen_Vip_Pop_Ad_Free_Func();//VIP弹窗广告免费功能开关

    boolean isOpenVip();//是否开启VIP

    //    首页切换Tab强弹开关
    boolean isOpen_HomeTabStrength_Switch();

    //    恢复页显示VIP开关
    boolean isOpen_Vip_On_RestorePageShow_Switch();

    //获取加速时长
    int getAccelerate_Xmin();

    //    是否开启加速时长
    boolean isOpen_Accelerate_Xmin();
}
