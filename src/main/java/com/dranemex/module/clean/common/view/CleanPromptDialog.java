/*
 * Shows a detail dialog for one garbage entry and lets the user clean it or open its folder.
 * `bindInfo` fills the title, icon, description, size and folder link according to whether the
 * entry is an `OnelevelGarbageInfo` or a `SecondlevelGarbageInfo`, and then shows the dialog
 * itself. `onClick` reads the same stored entry to choose what to do: open the system app details
 * screen, or call the `GarbageActionListener`. It then dismisses. `bindInfo` has to run before a
 * click, since the `info` field is shared between the two methods.
 */
package com.dranemex.module.clean.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.entity.GarbageType;
import com.dranemex.module.clean.common.entity.OnelevelGarbageInfo;
import com.dranemex.module.clean.common.entity.SecondlevelGarbageInfo;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

/**
 * 类描述	：垃圾清理的详情弹窗
 */
public class CleanPromptDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept for icon lookups, string resources and starting the settings activity from `onClick`.
     */
    private Context context;

    private Button cleanButton;
    private Button cancelButton;
    private ImageView iconView;
    private TextView titleView;
    private TextView topContentView;
    private TextView contentView;
    private TextView folderView;
    private GarbageActionListener actionListener;
    /**
     * Holds the last object passed to `bindInfo`. It is typed `Object` because it can be either
     * entity type, and `onClick` branches on its runtime type.
     */
    private Object info;

    /**
     * Inflates the layout, turns off cancel-on-outside-touch and routes the cancel, clean and
     * folder views to this dialog's `onClick`. Cancel has no branch there, so a cancel click only
     * dismisses.
     */
    public CleanPromptDialog(Context context) {
        super(context, R.style.customClearDialogStyle);
        Logger.exi(Logger.acan, "PromptDialog-PromptDialog-44-", CleanPromptDialog.class.getSimpleName());

        setContentView(R.layout.clean_prompt_dialog);
        setCanceledOnTouchOutside(false);

        this.getWindow().setWindowAnimations(R.style.public_dialog_inout_anim);

        this.context = context;

        cleanButton =  findViewById(R.id.btn_clean);
        iconView = (ImageView) findViewById(R.id.iv_dialog_title_pic);
        cancelButton =  findViewById(R.id.btn_cancle);

        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        topContentView = (TextView) findViewById(R.id.tv_dialog_top_content);
        contentView = (TextView) findViewById(R.id.tv_dialog_content);
        folderView = (TextView) findViewById(R.id.tv_dialog_folder);
        // The folder text is underlined so it reads as a tappable link.
        folderView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        folderView.getPaint().setAntiAlias(true);//抗锯齿

        cancelButton.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
        folderView.setOnClickListener(this);
    }

    public void setActionListener(GarbageActionListener lis) {
        this.actionListener = lis;
    }

    /**
     * Any object that is neither entity type, including null, leaves the views as they were and
     * still shows the dialog.
     */
    public void bindInfo(Object info) {
        this.info = info;
        if (info instanceof OnelevelGarbageInfo) {
            OnelevelGarbageInfo applevelGarbageInfo = (OnelevelGarbageInfo) info;
            titleView.setText(applevelGarbageInfo.getAppName());
            // If the package name yields no icon, the garbage catalog is tried as a package name.
            // For example, an uninstalled package with a non-empty catalog gets a second lookup,
            // and only when both fail is the default image used.
            Drawable drawable = FileUtils.getAppIcon(context, applevelGarbageInfo.getPackageName());
            if (drawable == null && !TextUtils.isEmpty(applevelGarbageInfo.getGarbageCatalog())){
                drawable = FileUtils.getAppIcon(context, applevelGarbageInfo.getGarbageCatalog());
            }
            if (drawable!=null) {
                iconView.setImageDrawable(drawable);
            }else {
                iconView.setImageResource(R.drawable.clean_big_unusedpackage);
            }
            // The folder link is shown only for ad and cache entries.
            if (applevelGarbageInfo.getGarbagetype() == GarbageType.TYPE_AD || applevelGarbageInfo.getGarbagetype() == GarbageType.TYPE_CACHE){
                folderView.setVisibility(View.VISIBLE);
            } else {
                folderView.setVisibility(View.GONE);
            }

            // The description wording depends on the type. Memory entries say the app runs in the
            // background, other and ad entries share one sentence, and every remaining type gets
            // the install-package wording.
            String topText = "";
            if (applevelGarbageInfo.getGarbagetype() == GarbageType.TYPE_MEMORY) {
                topText = "<font color='#555555'>" + applevelGarbageInfo.getAppName() + "正在后台运行，</font>" + "<font color='#555555'>清理后手机更流畅</font>";
            } else if (applevelGarbageInfo.getGarbagetype() == GarbageType.TYPE_OTHER) {
                topText = "<font color='#555555'>这是" + applevelGarbageInfo.getAppName() + "，</font>" + "<font color='#555555'>清理后不影响正常使用。</font>";
            } else if (applevelGarbageInfo.getGarbagetype() == GarbageType.TYPE_AD) {
                topText = "<font color='#555555'>这是" + applevelGarbageInfo.getAppName() + "，</font>" + "<font color='#555555'>清理后不影响正常使用。</font>";
            } else {
                topText = "<font color='#555555'>这是" + applevelGarbageInfo.getAppName() + "的安装包，</font>" + "<font color='#555555'>清理后不影响正常使用。</font>";
            }
            // Made visible explicitly, because an earlier second-level bind with an empty app name
            // may have hidden it.
            topContentView.setVisibility(View.VISIBLE);
            topContentView.setText(Html.fromHtml(topText));

            contentView.setText(context.getString(R.string.clean_garbage_size, AppUtils.formetFileSize(applevelGarbageInfo.getTotalSize(), false)));
        } else if (info instanceof SecondlevelGarbageInfo) {
            SecondlevelGarbageInfo secondlevelGarbageInfo = (SecondlevelGarbageInfo) info;
            titleView.setText(secondlevelGarbageInfo.getGarbageName());
            // The description line appears only when the entry has an app name. Otherwise it is
            // hidden.
            if (!TextUtils.isEmpty(secondlevelGarbageInfo.getAppName())) {
                topContentView.setVisibility(View.VISIBLE);
                String topText = "";
                final String mAppName = secondlevelGarbageInfo.getAppName();
                Logger.exi(Logger.ZYTAG, "PromptDialog-show-116-- "+mAppName);
                Logger.exi(Logger.ZYTAG, "PromptDialog-show-117-- "+secondlevelGarbageInfo.getGarbageName());
                // Only the part of the app name before the first "的" is kept, so the sentence does
                // not repeat it. For example, an app name "X的Y" becomes "这是X的" followed by the
                // garbage name.
                if (mAppName.contains("的")) {
                    String tempName = mAppName.substring(0, mAppName.indexOf("的"));
                    topText = "<font color='#555555'>这是" + tempName + "的" + secondlevelGarbageInfo.getGarbageName() + "，</font>" + "<font color='#555555'>清理后不影响正常使用。</font>";
                } else {
                    topText = "<font color='#555555'>这是" + mAppName + "的" + secondlevelGarbageInfo.getGarbageName() + "，</font>" + "<font color='#555555'>清理后不影响正常使用。</font>";
                    // When the app name equals the `system_cache` string, the order is swapped:
                    // the garbage name comes first, then the app name.
                    if (AppUtils.getString(R.string.system_cache).equals(mAppName)) {
                        topText = "<font color='#555555'>这是" + secondlevelGarbageInfo.getGarbageName() + "的" + mAppName + "，</font>" + "<font color='#555555'>清理后不影响正常使用。</font>";
                    }
                }
                topContentView.setText(Html.fromHtml(topText));
            } else {
                topContentView.setVisibility(View.GONE);
            }
            contentView.setText(context.getString(R.string.clean_garbage_size, AppUtils.formetFileSize(secondlevelGarbageInfo.getGarbageSize(), false)));
            // App cache held by the system cannot be cleaned here. The button is relabelled, the
            // app's own icon is shown and the folder link is hidden, and the clean click opens
            // system settings instead of calling the listener.
            if (!TextUtils.isEmpty(secondlevelGarbageInfo.getGarbagetype()) && GarbageType.TYPE_APP_CACHE_IN_SYSTEM.getStringValue().equals(secondlevelGarbageInfo.getGarbagetype())) {
                cleanButton.setText(context.getString(R.string.clean_clean_by_user));
                Drawable drawable = FileUtils.getAppIcon(context, secondlevelGarbageInfo.getPackageName());
                if (drawable!=null) {
                    iconView.setImageDrawable(drawable);
                }else {
                    iconView.setImageResource(R.drawable.clean_big_unusedpackage);
                }
                folderView.setVisibility(View.GONE);
            }else {
                cleanButton.setText(context.getString(R.string.clean_dialog_clean));
                iconView.setImageResource(R.drawable.clean_big_unusedpackage);
                // The folder link and its count appear only when the entry has at least one file.
                if (secondlevelGarbageInfo.getFilesCount() > 0) {
                    folderView.setVisibility(View.VISIBLE);
                    folderView.setText(context.getString(R.string.clean_contain_folders, secondlevelGarbageInfo.getFilesCount()));
                } else {
                    folderView.setVisibility(View.GONE);
                }
            }
        }
        // Any exception thrown by `show` is printed rather than passed to the caller of
        // `bindInfo`.
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // A clean click either opens system settings or forwards the entry to the listener. A
        // folder click is forwarded only for second-level entries. Every click, cancel included,
        // ends in `dismiss`.
        int id = v.getId();
        if (id == R.id.btn_clean) {
            if (info instanceof SecondlevelGarbageInfo &&
                    !TextUtils.isEmpty(((SecondlevelGarbageInfo) info).getGarbagetype()) &&
                    GarbageType.TYPE_APP_CACHE_IN_SYSTEM.getStringValue().equals(((SecondlevelGarbageInfo) info).getGarbagetype())) {
                // `APPLICATION_DETAILS_SETTINGS` with a `package:` URI opens the system details
                // page for that package, where the user can clear its cache.
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + ((SecondlevelGarbageInfo) info).getPackageName()));
                context.startActivity(intent);
            } else {
                if (null != actionListener) {
                    actionListener.onCleanClick(info);
                }
            }
        } else if (id == R.id.tv_dialog_folder) {
            if (info instanceof SecondlevelGarbageInfo && null != actionListener) {
                actionListener.onFolderClick((SecondlevelGarbageInfo) info);
            }
        }
        // Runs on every path, so the dialog closes even when no listener is set.
        dismiss();
    }


    /**
     * Shows the dialog, then replaces the clean and cancel listeners with `lis`. Those two buttons
     * then no longer reach `onClick`, so they neither dismiss nor notify the action listener. The
     * folder view keeps `onClick`.
     */
    public void show(View.OnClickListener lis) {
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        cleanButton.setOnClickListener(lis);
        cancelButton.setOnClickListener(lis);
    }

    /**
     * `onCleanClick` receives the bound object as it was passed, of either type. `onFolderClick`
     * is only ever called with a second-level entry.
     */
    public interface GarbageActionListener {
        void onCleanClick(Object orginalData);
        void onFolderClick(SecondlevelGarbageInfo info);
    }
}
