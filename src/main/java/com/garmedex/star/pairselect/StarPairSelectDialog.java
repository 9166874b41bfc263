/*
 * A dialog with twelve clickable star items and a close button, which reports the chosen item to a
 * listener. The caller builds it, passes a listener through setTitleAndListener and shows it.
 * Showing it runs onCreate, which sets the layout, blocks dismissal by an outside touch, sets the
 * window animation and then wires the views through bindViews. onClick maps a tapped item to a
 * zero-based index and its string resource, hands both to the listener if one is set, and
 * dismisses the dialog after any handled tap.
 */
package com.garmedex.star.pairselect;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.garmedex.star.R;

/**
 * 选择星座 匹配弹框
 */
public class StarPairSelectDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives the selection; if it stays null, tapping an item only dismisses the dialog.
     */
    private OnStarSelectedListener listener;
    /**
     * Replaced only when setTitleAndListener receives a non-null theme.
     */
    private String title;
    private ImageView closeButton;
    /**
     * The twelve item rows star1 through star12; an item's position in this sequence decides the
     * index sent to the listener.
     */
    private LinearLayout starItem1;
    private LinearLayout starItem2;
    private LinearLayout starItem3;
    private LinearLayout starItem4;
    private LinearLayout starItem5;
    private LinearLayout starItem6;
    private LinearLayout starItem7;
    private LinearLayout starItem8;
    private LinearLayout starItem9;
    private LinearLayout starItem10;
    private LinearLayout starItem11;
    private LinearLayout starItem12;

    /**
     * Only the context reaches Dialog; views are not looked up here because the content view is
     * set later in onCreate.
     */
    public StarPairSelectDialog(FragmentActivity context, String theme) {
        super(context);


    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        // Must run after setContentView, otherwise findViewById returns null and the
        // setOnClickListener calls below throw NullPointerException.
        starItem1 = findViewById(R.id.star_pair_dialog_star1);
        starItem2 = findViewById(R.id.star_pair_dialog_star2);
        starItem3 = findViewById(R.id.star_pair_dialog_star3);
        starItem4 = findViewById(R.id.star_pair_dialog_star4);
        starItem5 = findViewById(R.id.star_pair_dialog_star5);
        starItem6 = findViewById(R.id.star_pair_dialog_star6);
        starItem7 = findViewById(R.id.star_pair_dialog_star7);
        starItem8 = findViewById(R.id.star_pair_dialog_star8);
        starItem9 = findViewById(R.id.star_pair_dialog_star9);
        starItem10 = findViewById(R.id.star_pair_dialog_star10);
        starItem11 = findViewById(R.id.star_pair_dialog_star11);
        starItem12 = findViewById(R.id.star_pair_dialog_star12);
        closeButton = findViewById(R.id.star_pair_select_dialog_close);
        // All thirteen views share this dialog as their click handler, so onClick tells them apart
        // by view id.
        starItem1.setOnClickListener(this);
        starItem2.setOnClickListener(this);
        starItem3.setOnClickListener(this);
        starItem4.setOnClickListener(this);
        starItem5.setOnClickListener(this);
        starItem6.setOnClickListener(this);
        starItem7.setOnClickListener(this);
        starItem8.setOnClickListener(this);
        starItem9.setOnClickListener(this);
        starItem10.setOnClickListener(this);
        starItem11.setOnClickListener(this);
        starItem12.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * A null theme keeps the previous title, but listener is stored as given, so passing null
     * removes an earlier listener. The call can come before or after show, because onClick reads
     * the field at tap time.
     */
    public void setTitleAndListener(String theme, OnStarSelectedListener listener) {
        if (theme != null) {
            this.title = theme;
        }
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The index is the item number minus one: tapping star_pair_dialog_star5 sends 4 with the
        // text of R.string.star_shizizuo, and star12 sends 11 with R.string.star_shuanyuzuo.
        Resources resources;
        int sign;
        String signStr;
        int id = v.getId();
        if (id == R.id.star_pair_dialog_star1) {
            // Without a listener the resource lookup is skipped, but dismiss below still runs.
            if (listener != null) {
                sign = 0;
                resources = getContext().getResources();
                signStr = resources.getString(R.string.star_baiyangzuo);
                listener.onStarSelected(sign, signStr);
            }
            dismiss();
        } else if (id == R.id.star_pair_dialog_star2) {
            if (listener != null) {
                sign = 1;
                resources = getContext().getResources();
                signStr = resources.getString(R.string.star_jinniuzuo);
                listener.onStarSelected(sign, signStr);
            }
            dismiss();
        } else if (id == R.id.star_pair_dialog_star3) {
            if (listener != null) {
                sign = 2;
                resources = getContext().getResources();
                signStr = resources.getString(R.string.star_shuangzizuo);
                listener.onStarSelected(sign, signStr);
            }
            dismiss();
        } else if (id == R.id.star_pair_dialog_star4) {
            if (listener != null) {
                sign = 3;
                resources = getContext().getResources();
                signStr = resources.getString(R.string.star_jujxiezuo);
                listener.onStarSelected(sign, signStr);
            }
            dismiss();
        } else if (id == R.id.star_pair_dialog_star5) {
            if (listener != null) {
                sign = 4;
                resources = getContext().getResources();
                signStr = resources.getString(R.string.star_shizizuo);
                listener.onStarSelected(sign, signStr);
            }
            dismiss();
        } else if (id == R.id.star_pair_dialog_star6) {
            if (listener != null) {
                sign = 5;
                resources = getContext().getResources();
                signStr = resources.getString(R.string.star_chunvzuo);
                listener.onStarSelected(sign, signStr);
            }
            dismiss();
        } else if (id == R.id.star_pair_dialog_star7) {
            if (listener != null) {
                sign = 6;
                resources = getContext().getResources();
                signStr = resources.getString(R.string.star_tianchengzuo);
                listener.onStarSelected(sign, signStr);
            }
            dismiss();
        } else if (id == R.id.star_pair_dialog_star8) {
            if (listener != null) {
                sign = 7;
                resources = getContext().getResources();
                signStr = resources.getString(R.string.star_tianxiezuo);
                listener.onStarSelected(sign, signStr);
            }
            dismiss();
        } else if (id == R.id.star_pair_dialog_star9) {
            if (listener != null) {
                sign = 8;
                resources = getContext().getResources();
                signStr = resources.getString(R.string.star_sheshouzuo);
                listener.onStarSelected(sign, signStr);
            }
            dismiss();
        } else if (id == R.id.star_pair_dialog_star10) {
            if (listener != null) {
                sign = 9;
                resources = getContext().getResources();
                signStr = resources.getString(R.string.star_moxiezuo);
                listener.onStarSelected(sign, signStr);
            }
            dismiss();
        } else if (id == R.id.star_pair_dialog_star11) {
            if (listener != null) {
                sign = 10;
                resources = getContext().getResources();
                signStr = resources.getString(R.string.star_shuipingzuo);
                listener.onStarSelected(sign, signStr);
            }
            dismiss();
        } else if (id == R.id.star_pair_dialog_star12) {
            if (listener != null) {
                sign = 11;
                resources = getContext().getResources();
                signStr = resources.getString(R.string.star_shuanyuzuo);
                listener.onStarSelected(sign, signStr);
            }
            dismiss();
        }else if (id == R.id.star_pair_select_dialog_close) {
            dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first so that bindViews can find the item views and the close
        // button.
        setContentView(R.layout.star_pair_select_dialog);
        //设置是否可以点击外部取消
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.public_dialog_inout_anim);

        // bindViews runs after the window setup, so every click listener is attached before the
        // dialog is displayed.
        bindViews();
        init();
    }

    private void init() {
    }

    /**
     * Callback for a selection: position is the zero-based item index from 0 to 11, and oneString
     * is the matching string resource resolved through the dialog's context.
     */
    public interface OnStarSelectedListener {
        void onStarSelected(int position,String oneString);
    }


}
