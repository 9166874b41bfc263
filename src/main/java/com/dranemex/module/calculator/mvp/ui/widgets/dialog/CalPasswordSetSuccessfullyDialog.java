/*
 * Shows a full-screen dialog whose icon, title and message depend on dialogSecretType: types 2 and
 * 3 report a password set with the password formatted into the message, and type 1 shows a
 * delete-confirmation icon and text. Callers set the optional title, message, button labels and
 * yes/no callbacks before showing it. onCreate then inflates the layout, applies the type-specific
 * content in initView, overlays the caller's strings in initData and wires the buttons in
 * initEvent.
 */
package com.dranemex.module.calculator.mvp.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranemex.module.calculator.R;

import timber.log.Timber;

import java.util.Locale;

public class CalPasswordSetSuccessfullyDialog extends Dialog {
    private String yesStr;// yes按钮文字
    private String noStr;// no按钮文字
    private String titleStr;// 标题
    private String messageStr;// 内容文本
    private TextView okBtn;// yes按钮对象
    private TextView cancelBtn;// no按钮对象

    private onYesOnclickListener yesOnclickListener;// yes按钮监听
    private onNoOnclickListener noOnclickListener;// no按钮监听
    /**
     * Chooses the content in initView: only 1, 2 and 3 are handled, and any other value keeps the
     * layout's own icon and title.
     */
    private int dialogSecretType;// 密码保险箱弹窗类型
    private String passWord;// 弹窗中显示的密码
    private TextView cal_setting_psw_success;// 提示内容
    private TextView titleTv; //标题
    private ImageView tv_icon_image;
    private TextView messageTv;//内容
    private TextView cal_setting_psw_title;

    /**
     * The window exists once Dialog's constructor returns, so the animation can be set here,
     * before the dialog is shown.
     */
    public CalPasswordSetSuccessfullyDialog(Context context, String passWord,int dialogSecretType) {
        super(context, R.style.cal_Dialog_Fullscreen);

        this.dialogSecretType = dialogSecretType;
        this.passWord = passWord;
        getWindow().setWindowAnimations(R.style.public_dialog_inout_anim);
    }

    /**
     * 设置yes按钮显示内容及点击事件
     *
     * @param yesOnclickListener
     */
    public void setYesOnclickListener(String str, onYesOnclickListener yesOnclickListener) {
        // A null label keeps any earlier one, but the listener is always replaced. The label is
        // read only in onCreate, while the listener is read at click time.
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = yesOnclickListener;
    }

    /**
     * 设置no按钮显示内容及点击事件
     *
     * @param noOnclickListener
     */
    public void setNoOnclickListener(String str, onNoOnclickListener noOnclickListener) {
        // Without a non-null label here, initData hides the cancel button.
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = noOnclickListener;
    }

    /**
     * 初始化界面数据
     */
    private void initData() {
        // A null title or message leaves the layout's own text in place.
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }

        if (messageStr != null) {
            messageTv.setText(messageStr);
        }

        // yes按钮文字不为空时显示该文字
        if (yesStr != null) {
            okBtn.setText(yesStr);
        }
        // no按钮文字不为空时显示no按钮，否则隐藏
        if (noStr != null) {
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setText(noStr);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化界面控件的事件
     */
    private void initEvent() {

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks never dismiss the dialog themselves; with no listener registered, the
                // click does nothing.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        okBtn = findViewById(R.id.cal_dialog_tv_confirm);
        cancelBtn = findViewById(R.id.cal_dialog_tv_cancel);
        tv_icon_image = findViewById(R.id.tv_icon_image);
        cal_setting_psw_success = findViewById(R.id.cal_setting_psw_success);
        this.titleTv = (TextView) findViewById(R.id.title);
        this.messageTv = (TextView) findViewById(R.id.message);
        cal_setting_psw_title = findViewById(R.id.cal_setting_psw_title);

        // Default message for every type, with the password formatted in the device locale; types
        // 2 and 3 write the same text again, and type 1 replaces it.
        cal_setting_psw_success.setText(String.format(Locale.getDefault(), getContext().getResources().getString(R.string.cal_change_password_success), passWord));

        if (dialogSecretType == 3) {// 密码设置成功
            cal_setting_psw_title.setText(getContext().getResources().getString(R.string.cal_setting_password_success));
            cal_setting_psw_success.setText(String.format(Locale.getDefault(), getContext().getResources().getString(R.string.cal_change_password_success), passWord));
            tv_icon_image.setImageResource(R.drawable.public_success_dialog_ico);
        } else if (dialogSecretType == 1){// 是否确定删除 密码保险箱
            tv_icon_image.setImageResource(R.drawable.public_album_recovery_confirm_delete_icon);
            cal_setting_psw_title.setText(getContext().getResources().getString(R.string.cal_sure_to_delete_secret));
            cancelBtn.setText(getContext().getResources().getString(R.string.cal_cancel));
            Timber.tag("devlog").d("CalPasswordSetSuccessfullyDialog=========555555 : ");
            cal_setting_psw_success.setText(getContext().getResources().getString(R.string.cal_delete_password_message));
        }else if (dialogSecretType == 2){// 密码设置成功
            tv_icon_image.setImageResource(R.drawable.public_success_dialog_ico);
            cal_setting_psw_title.setText(getContext().getResources().getString(R.string.cal_setting_password_success));
            cal_setting_psw_success.setText(String.format(Locale.getDefault(), getContext().getResources().getString(R.string.cal_change_password_success), passWord));
        }
    }

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cal_password_set_success_dialog);
        // Outside touches no longer close the dialog, but the back key still cancels it because
        // setCancelable is left at its default.
        setCanceledOnTouchOutside(false);
        // initData and initEvent use the views that initView looks up, so they must run after it,
        // once, on the first show.
        initView();
        initData();
        initEvent();
    }

    /**
     * 设置提示内容
     *
     * @param message
     */
    public void setMessage(String message) {
        // Only stored here; it reaches messageTv when onCreate runs, so a call after the first
        // show has no visible effect.
        this.messageStr = message;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // Overrides Dialog.setTitle without calling super, so the text goes only to titleTv, and
        // only if set before the first show.
        this.titleStr = title;
    }

    /**
     * yes按钮点击回调接口
     */
    public interface onYesOnclickListener {
        public void onYesClick();
    }

    /**
     * no按钮点击回调接口
     */
    public interface onNoOnclickListener {
        public void onNoClick();
    }

}
