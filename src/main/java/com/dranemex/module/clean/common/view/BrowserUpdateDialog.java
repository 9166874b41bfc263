/*
 * A one-screen prompt dialog with a top image, a title, a message, one confirm button and an
 * optional close area. Callers pass the three texts to the constructor, then chain the setters,
 * which only store styling and the close-area choice in fields, and then show the dialog. onCreate
 * inflates the layout and applies those fields, so a setter called after the first show does not
 * change what is shown. bindContent fills in the texts and wires the two click handlers, and each
 * handler ends by dismissing the dialog.
 */
package com.dranemex.module.clean.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.utils.ActivityStateUtils;
import com.dranemex.module.clean.common.utils.DismissCallback;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

public class BrowserUpdateDialog extends Dialog {
    private final Context context;
    private final String title;
    private final String message;
    private final String buttonText;
    private TextView titleView;
    private TextView messageView;
    private Button confirmButton;
    private RelativeLayout closeLayout;
    private boolean closeVisible;
    private View.OnClickListener confirmListener;

    @DrawableRes
    private int topImageRes;

    @IdRes
    private int backgroundRes;
    @IdRes
    private int titleColor;
    private boolean boldTitle;

    private DismissCallback dismissHandler;

    public BrowserUpdateDialog(Context context, String title, String message, String bottomText) {
        super(context, R.style.BrowserUpdateDialog);
        this.context = context;
        this.title = title;
        this.message = message;
        this.buttonText = bottomText;
    }

    public BrowserUpdateDialog setBackgroundRes(@IdRes int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    /**
     * The listener stored here runs when the close area is tapped, not the confirm button; visible
     * decides whether that area is shown or set to GONE.
     */
    public BrowserUpdateDialog setCloseAction(boolean visible, View.OnClickListener clickListener) {
        this.closeVisible = visible;
        this.confirmListener = clickListener;
        return this;
    }

    /**
     * Only the confirm button reports to this handler, always with the code 0; closing through the
     * close area does not call it.
     */
    public void setDismissHandler(DismissCallback dismissHandler) {
        this.dismissHandler = dismissHandler;
    }

    public BrowserUpdateDialog setBoldTitle(boolean bold) {
        this.boldTitle = bold;
        return this;
    }

    public BrowserUpdateDialog setTitleColor(@IdRes int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public BrowserUpdateDialog setTopImageRes(@DrawableRes int topImageRes) {
        this.topImageRes = topImageRes;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_top_big_pic);
        // Outside touches are ignored, so the dialog closes only through its own controls or the
        // back key.
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.public_dialog_inout_anim);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.message1);
        confirmButton = findViewById(R.id.btn_yes);
        closeLayout = findViewById(R.id.rl_close);

        // The button background depends on the build's package type; for any other type the
        // layout's own background stays.
        int packageType = AppUtils.getCurrentPackageType();
        if (packageType == AppUtils.PACKAGE_FOR_CLEAN) {
            confirmButton.setBackgroundResource(R.drawable.bg_corner30_gradient_32bd7b_0fc883);
        } else if (packageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
            confirmButton.setBackgroundResource(R.color.color_3A7DFF);
        }


        // Zero marks an unset color, so the layout's title color stays; any other value goes to
        // setTextColor as a color int, not as a resource id.
        if (titleColor != 0) {
            titleView.setTextColor(titleColor);
        }
        // The typeface is always set, so with boldTitle false the title is forced to normal weight
        // even if the layout made it bold.
        titleView.setTypeface(Typeface.defaultFromStyle(boldTitle ? Typeface.BOLD : Typeface.NORMAL));
        ImageView topImg = findViewById(R.id.iv_top_img);
        // As with the title color, 0 marks an unset image or background resource.
        if (topImageRes != 0) {
            topImg.setImageResource(topImageRes);
        }
        RelativeLayout backgroundLayout = findViewById(R.id.rl_background);
        if (backgroundRes != 0) {
            backgroundLayout.setBackgroundResource(backgroundRes);
        }
        View sureBtn = findViewById(R.id.sure_rlyt);
        // Runs last because it needs the views found above.
        bindContent();
    }

    private void bindContent() {
        // Title and message are set only when ActivityStateUtils.isNotNull accepts them, and the
        // button text only when it is non-empty; otherwise the layout's text stays.
        if (ActivityStateUtils.isNotNull(title)) {
            titleView.setText(title);
        }
        if (ActivityStateUtils.isNotNull(message)) {
            messageView.setText(message);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            confirmButton.setText(buttonText);
        }

        closeLayout.setVisibility(this.closeVisible ? View.VISIBLE : View.GONE);
        confirmButton.setOnClickListener(this::onConfirmClick);
        closeLayout.setOnClickListener(this::onCloseClick);

    }

    private void onConfirmClick(View view) {
        if (dismissHandler != null) {
            dismissHandler.dismiss(0);
        }
        dismiss();
    }

    /**
     * The close handler calls the listener before dismissing, so the listener still sees the
     * dialog showing.
     */
    private void onCloseClick(View view) {
        if (ActivityStateUtils.isNotNull(confirmListener)) {
            confirmListener.onClick(view);
        }
        dismiss();
    }
}
