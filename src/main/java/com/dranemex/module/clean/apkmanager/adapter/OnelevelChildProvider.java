/*
 * Binds one unused-package entry to a list row, setting its update tip, version text, formatted
 * size, check state, icon and app name. CleanUnusedPkg2Adapter registers it as the provider for
 * item type 1, after the header provider, so only OnelevelGarbageInfo nodes should reach it. All
 * data comes from the entry, the installed package's version code, and this app's own package
 * name.
 */
package com.dranemex.module.clean.apkmanager.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.entity.GarbageType;
import com.dranemex.module.clean.common.entity.OnelevelGarbageInfo;
import com.dranemex.module.clean.common.utils.AppIconLoader;
import com.dranemex.module.clean.common.utils.PackageUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

public class OnelevelChildProvider extends BaseNodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.item_big_unusedpkg;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        // Any other node type is skipped, so the row keeps whatever views were last bound to it.
        if (item instanceof OnelevelGarbageInfo) {
            OnelevelGarbageInfo entity = (OnelevelGarbageInfo) item;
            // Every branch below sets the tip's visibility, so a recycled row never keeps a tip
            // left over from an earlier entry.
            TextView tv_big_child_unused_package_tip = (TextView)helper.getView(R.id.tv_big_child_unused_package_tip);
            // The update tip is shown only for class id 6 entries, when the installed version code
            // is lower than the entry's code.
            if(entity.getGarbagetype().getClassId()== 6L){
                int cutVer = PackageUtils.getVersionCode(getContext(),entity.getPackageName());
                Logger.exi("unused","currentVersion:",cutVer);
                Logger.exi("unused","data.getVerionCode():",entity.getVerionCode());
                // For example, installed code 10 and entry code 12 show the tip, while equal codes
                // of 12 and 12 hide it.
                if(cutVer<entity.getVerionCode()){
                    tv_big_child_unused_package_tip.setVisibility(View.VISIBLE);
                }else{
                    tv_big_child_unused_package_tip.setVisibility(View.GONE);
                }
            }else{
                tv_big_child_unused_package_tip.setVisibility(View.GONE);
            }
            TextView tv_big_child_unused_package_content = (TextView)helper.getView(R.id.tv_big_child_unused_package_content);
            if(entity.getVerionName()!=null){
                // This app's own version is shown without the "V" prefix.
                if( CommonApplication.getContext().
                        getPackageName().equals(entity.getPackageName())){
                    tv_big_child_unused_package_content.setText(entity.getVerionName());
                }else{
                    tv_big_child_unused_package_content.setText("V"+entity.getVerionName());
                }
            }else{
                // A null version name falls back to the unknown-version string.
                tv_big_child_unused_package_content.setText(getContext().getString(R.string.unknow_nversion));
            }
            TextView tv_big_child_app_uninstall_number = (TextView)helper.getView(R.id.tv_big_child_app_uninstall_number);
            // The byte total is formatted with formetFileSize(false) and then placed into the
            // clean_garbage_size format string.
            tv_big_child_app_uninstall_number.setText(String.format(AppUtils.getString(R.string.clean_garbage_size),
                    AppUtils.formetFileSize(entity.getTotalSize(),false)));
            CheckBox cb_big_child_app_check = (CheckBox)helper.findView(R.id.cb_big_child_app_check);
            // This only mirrors isAllchecked. The adapter registers rlt_big_child_checkbxoarea for
            // child clicks and handles taps there.
            cb_big_child_app_check.setChecked(entity.isAllchecked());
            ImageView iv_big_child_unused_package_pic = (ImageView) helper.getView(R.id.iv_big_child_unused_package_pic);
            // Installed apps load their icon by package name. Other entries load it from the
            // catalog path.
            if(entity.getGarbagetype() == GarbageType.TYPE_APK_INSTALLED){
                // The same loader is called for both branches, with a package name here and a file
                // path in the other branch.
                AppIconLoader.getInstance().loadIcon(entity.getPackageName(), iv_big_child_unused_package_pic);
            }else {
                AppIconLoader.getInstance().loadIcon(entity.getGarbageCatalog(), iv_big_child_unused_package_pic);
            }
            helper.setText(R.id.tv_big_child_unused_package_title,entity.getAppName());
        }
    }

    @Override
    public int getItemViewType() {
        // This must equal the value CleanUnusedPkg2Adapter.i() returns for OnelevelGarbageInfo.
        return 1;
    }
}
