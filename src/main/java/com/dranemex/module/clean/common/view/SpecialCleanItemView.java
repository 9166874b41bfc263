/*
 * A settings-style row for a cleaning screen with an icon, title, optional content line, cache
 * size text, check image, arrow and divider, all set once from XML attributes in initView. The
 * check's checked state is the image's selected flag, which isChecked reads and setItemCheckSelect
 * writes. This view never toggles that flag itself, so any toggling happens in the listener passed
 * to setItemCheckBoxClick. When the check is visible at inflation, a tap on the cache size text
 * goes to that same listener.
 */
package com.dranemex.module.clean.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranemex.module.clean.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

public class SpecialCleanItemView extends FrameLayout {

    private ImageView iconView;

    private TextView cacheSizeView;

    private ImageView checkView;
    private ImageView arrowView;

    public SpecialCleanItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SpecialCleanItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflates the row layout with this view as its parent, so the findViewById calls below
        // find the inflated children.
        SpecialCleanItemView.inflate(context, R.layout.item_special_clean, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpecialCleanItemView);
        TextView titleView = (TextView) findViewById(R.id.special_clean_item_title);
        iconView = (ImageView) findViewById(R.id.special_clean_item_icon);
        TextView contentView = (TextView) findViewById(R.id.special_clean_item_content);
        checkView = (ImageView) findViewById(R.id.special_clean_item_cb);
        // The check image is hidden unless the attribute turns it on.
        boolean checkVisible = typedArray.getBoolean(R.styleable.SpecialCleanItemView_item_check_visible, false);
        checkView.setVisibility(checkVisible ? View.VISIBLE : View.GONE);
        cacheSizeView = (TextView) findViewById(R.id.special_clean_item_cache_size);

        Drawable iconDrawable = typedArray.getDrawable(R.styleable.SpecialCleanItemView_item_icon);
        iconView.setImageDrawable(iconDrawable);
        titleView.setText(typedArray.getString(R.styleable.SpecialCleanItemView_item_title));

        boolean itemTitleBold = typedArray.getBoolean(R.styleable.SpecialCleanItemView_item_title_bold, false);
        if (itemTitleBold) {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        String itemContentText = typedArray.getString(R.styleable.SpecialCleanItemView_item_content);
        if (TextUtils.isEmpty(itemContentText)) {
            contentView.setVisibility(GONE);
        } else {
            contentView.setText(itemContentText);
            contentView.setVisibility(VISIBLE);
        }

        arrowView = findViewById(R.id.special_clean_item_arrow);
        boolean arrowVisible = typedArray.getBoolean(R.styleable.SpecialCleanItemView_item_arrow_visible, false);
        arrowView.setVisibility(arrowVisible ? View.VISIBLE : View.GONE);
        // Unlike the other flags, the divider is shown by default.
        boolean splitVisible = typedArray.getBoolean(R.styleable.SpecialCleanItemView_item_split_visible, true);
        findViewById(R.id.special_clean_item_split).setVisibility(splitVisible ? View.VISIBLE : View.GONE);

        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this.
        typedArray.recycle();
        // The check image carries this row's id as its tag, so a listener shared by several rows
        // can tell which row was clicked.
        checkView.setTag(this.getId());
        // Checked once, at inflation. Making the check visible later with setItemCheckVisible does
        // not add this forwarding.
        if (checkVisible) {
            cacheSizeView.setOnClickListener(v -> {
                performCheckClick(v);
            });
        }
    }

    /**
     * Passes the check image, not the size text, as the clicked view to the check's listener.
     */
    private void performCheckClick(View v) {
        checkView.performClick();
    }

    public boolean isChecked() {
        return checkView.isSelected();
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE, as does setItemCheckVisible.
     */
    public void setArrowVisible(int visible) {
        if (arrowView == null) return;
        arrowView.setVisibility(visible);
    }

    public void setCacheSizeEnable(boolean isEnable) {
        cacheSizeView.setEnabled(isEnable);
    }

    public void setCacheSizeText(String text) {
        cacheSizeView.setText(text);
    }

    public void setCacheSizeTextColor(@ColorInt int color) {
        cacheSizeView.setTextColor(color);
    }

    /**
     * Tries the size on one line first and breaks number and unit onto two lines only if the text
     * wraps. getLineCount returns 0 while the TextView has no layout, and then the one-line text
     * stays.
     */
    public void setCacheSizeWithMultiLine(long size) {
        String formatText = AppUtils.formetSizeThreeNumber(size);
        cacheSizeView.setText(formatText);
        int lineCount = cacheSizeView.getLineCount();
        if (lineCount > 1) {
            // Expects the number at index 0 and the unit at index 1.
            String[] split = AppUtils.formetSizeThreeNumberWithUnit(size);
            formatText = split[0] + "\n" + split[1];
            cacheSizeView.setText(formatText);
        }
    }

    /**
     * Loads through the application's resources rather than this view's context. Any failure is
     * logged and the current icon stays.
     */
    public void setIconResource(@IdRes int resId) {
        try {
            Resources resources = CommonApplication.getInstance().getResources();
            Drawable drawable = resources.getDrawable(resId);
            iconView.setImageDrawable(drawable);
        } catch (Exception e) {
            Logger.exi(Logger.ZYTAG, "ImageHelper-128-", e);
        }
    }

    public void setItemCheckBoxClick(View.OnClickListener clickListener) {
        checkView.setOnClickListener(clickListener);
    }

    public void setItemCheckEnable(boolean enable) {
        checkView.setEnabled(enable);
    }

    public void setItemCheckSelect(boolean select) {
        checkView.setSelected(select);
    }

    public void setItemCheckVisible(int item_checkbox_visible) {
        checkView.setVisibility(item_checkbox_visible);
    }
}
