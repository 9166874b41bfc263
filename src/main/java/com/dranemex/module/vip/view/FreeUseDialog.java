/*
 * Shows a full-screen dialog in one of three variants, chosen by type 1, 2 or 3, each setting the
 * picture, the button text and a logged show event; the button texts offer watching a video. The
 * constructor applies the default type 1, so a caller wanting another variant calls setType and
 * then updateContent, which logs a further show event. Confirm and the picture both report true
 * but leave the dialog open, while the close icon and back key report false and dismiss, which
 * releases the status-bar setup.
 */
package com.dranemex.module.vip.view;

import com.dranemex.module.vip.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.gyf.immersionbar.ImmersionBar;
import com.open.umeng.push.UMengAgent;

public class FreeUseDialog extends Dialog implements View.OnClickListener {
    private ImageView contentImage;
    private TextView confirmText;
    private ImageView closeImage;

    /**
     * Only 1, 2 and 3 change anything in updateContent; any other value keeps the current picture
     * and text.
     */
    public int type = 1;

    private Context context;

    public interface FreeUseCallback {
        void onResult(boolean isSelected);
    }

    private FreeUseCallback callback;

    public FreeUseDialog(Context context) {
        super(context, R.style.public_Dialog_Fullscreen);
        setContentView(R.layout.easy_pay_free_usefunc_dialog);
        // The context must be an Activity; dismiss destroys this bar configuration.
        ImmersionBar.with((Activity) context, this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)
                .statusBarDarkFont(true, 0.2f);
        // Outside taps are ignored, so only the close icon, the back key or the caller closes the
        // dialog.
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.public_dialog_inout_anim);
        this.context = context;
        initViews();
        updateContent();
    }


    private void initViews() {
        closeImage = findViewById(R.id.easy_free_use_close_iv);
        confirmText = findViewById(R.id.easy_free_use_comfirm_tv);
        contentImage = findViewById(R.id.easy_free_use_content_iv);

        contentImage.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        confirmText.setOnClickListener(this);
    }

    public int getType() {
        return type;
    }

    public void setCallback(FreeUseCallback callback) {
        this.callback = callback;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void dismiss() {
        ImmersionBar.destroy((Activity) context, this);
        super.dismiss();
    }

    public void updateContent() {
        // The numbering runs in reverse: type 1 uses the "three" drawable and the popup_3 event,
        // while type 3 uses the "one" drawable and the popup_1 event.
        if (type == 1) {
            contentImage.setImageResource(R.drawable.easypay_free_func_three);
            UMengAgent.onEvent(CommonApplication.getInstance(),"video_opportunity_popup_3_show");
          confirmText.setText("看视频免费使用");
        } else if (type == 2) {
            contentImage.setImageResource(R.drawable.easypay_free_func_two);
            UMengAgent.onEvent(CommonApplication.getInstance(),"video_opportunity_popup_2_show");
            confirmText.setText("继续看视频");
        } else if (type == 3) {
            contentImage.setImageResource(R.drawable.easypay_free_func_one);
            UMengAgent.onEvent(CommonApplication.getInstance(),"video_opportunity_popup_1_show");
            confirmText.setText("去看视频");
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        if (callback != null) {
            callback.onResult(false);
        }
        dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both positive paths give the same result; closing afterwards is left to the callback's
        // owner.
        if (id == R.id.easy_free_use_comfirm_tv) {
            if (callback != null) {
                callback.onResult(true);
            }
        } else if (id == R.id.easy_free_use_content_iv) {
            if (callback != null) {
                callback.onResult(true);
            }
        } else if (id == R.id.easy_free_use_close_iv) {
            if (callback != null) {
                callback.onResult(false);
            }
            dismiss();
        }
    }
}
