/*
 * Binds first-level scan result rows (OnelevelGarbageInfo nodes) in the node list: the adapter
 * routes view type 1 here, and convert fills in the name, formatted total size, select-all
 * checkbox and icon. APK entries get their icon by package name or by file path depending on
 * install state, plus a bracketed status and version line. Other entries get a generic icon and
 * have the description hidden.
 */
package com.dranemex.module.clean.home.ui.adapter.scan;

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
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

/**
 * @Description: 扫描列表第一集 item布局
 */
public class GarbageAppProvider extends BaseNodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.item_list_apptrash;
    }

    /**
     * This must match the value the adapter's getItemType returns for OnelevelGarbageInfo, or
     * those nodes get no layout.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BaseNode item) {
        // Nodes of any other class are skipped, so the recycled view keeps whatever it showed
        // before.
        if (item instanceof OnelevelGarbageInfo) {
            OnelevelGarbageInfo oneItem= (OnelevelGarbageInfo) item;
            TextView appname = holder.getView(R.id.tv_appname);
            TextView tvdesc = holder.getView(R.id.tv_desc);
            TextView tv_trash_size = holder.getView(R.id.tv_trash_size);
            holder.setText(R.id.tv_appname,oneItem.getAppName());
            holder.setText(R.id.tv_trash_size, AppUtils.formetFileSize(oneItem.getTotalSize(),false));
            //设置选择框状态
            CheckBox checkBox = holder.getView(R.id.cb_app_check);
            //标题全选框
            checkBox.setOnCheckedChangeListener(null);
            // The listener is cleared first so that applying the stored isAllchecked flag to a
            // recycled row cannot fire a listener left over from an earlier binding.
            checkBox.setChecked(oneItem.isAllchecked());


            ImageView iconView = holder.getView(R.id.iv_trash_appicon);
            TextView tvDescription = holder.getView(R.id.tv_desc);
            //apk 包 设置icon、设置安装状态、设置版本信息
            if (oneItem.getGarbagetype() == GarbageType.TYPE_APK) {
                // An installed APK with version 1.2 gives "[" plus the installed label plus "]
                // 1.2". With a null version the text ends after "] ".
                StringBuffer buffer = new StringBuffer("[");
                if (oneItem.isApkInstalled()) {
                    AppIconLoader.getInstance().loadIcon(oneItem.getPackageName(), iconView);
                    buffer.append(getContext().getString(R.string.clean_big_pkg_pkg_installed));
                } else {  //未安装 按apk路径加载图标
                    // For an uninstalled APK, the catalog value goes to the loader in place of a
                    // package name, so the icon comes from the file instead of from an installed
                    // app.
                    AppIconLoader.getInstance().loadIcon(oneItem.getGarbageCatalog(), iconView);
                    buffer.append(getContext().getString(R.string.clean_big_pkg_pkg_uninstalled));
                }
                buffer.append("] ");
                if (oneItem.getVerionName() != null) {
                    buffer.append(oneItem.getVerionName());
                }
                tvDescription.setText(buffer);
                tvDescription.setVisibility(View.VISIBLE);
            } else {
                // Whichever branch applies, the catalog value is passed through unchanged, null
                // included.
                String path = oneItem.getGarbageCatalog() != null ? oneItem.getGarbageCatalog() : null;
                //加载大文件Icon
                PackageUtils.displayIcon(path, oneItem.getPackageName(), iconView, R.drawable.clean_big_unusedpackage);
                // The description is hidden for non-APK rows and shown again for APK rows, so
                // recycled views stay consistent.
                tvDescription.setVisibility(View.GONE);
            }

        }
    }
}
