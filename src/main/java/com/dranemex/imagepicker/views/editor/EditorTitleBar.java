/*
 * Builds the title bar in code, with four views added left to right: back, a title that takes all
 * spare width, select all, and the select/cancel toggle. Each button forwards to the shared
 * Actions if set, and refresh sets the toggle's text and the select all view from edit mode and
 * the selection state.
 */
package com.dranemex.imagepicker.views.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import com.dranemex.imagepicker.views.base.PickerControllerView;

/** The title bar: back, title, select all (in edit mode) and the select / cancel toggle. */
public class EditorTitleBar extends PickerControllerView {
    private final TextView backView;
    private final TextView titleView;
    private final TextView selectAllView;
    private final TextView editView;
    /**
     * Texts the toggle shows outside and inside edit mode; setSelectTexts replaces both.
     */
    private String selectText = "选择";
    private String cancelText = "取消";

    public EditorTitleBar(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(16, 16, 16, 16);
        backView = text(context, "返回");
        addView(backView);
        backView.setOnClickListener(v -> { if (actions != null) actions.onBackClick(); });
        titleView = text(context, "");
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(18);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // No refresh runs in the constructor, so select all stays visible until the first refresh
        // call.
        selectAllView = text(context, "全选");
        addView(selectAllView);
        selectAllView.setOnClickListener(v -> { if (actions != null) actions.onSelectAllClick(); });
        editView = text(context, selectText);
        addView(editView);
        editView.setOnClickListener(v -> { if (actions != null) actions.onEditClick(); });
    }

    private TextView text(Context context, String s) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setPadding(16, 8, 16, 8);
        tv.setTextColor(Color.parseColor("#386AF6"));
        return tv;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSelectTexts(String select, String cancel) {
        this.selectText = select;
        this.cancelText = cancel;
        // The select text shows at once even in edit mode, until the next refresh picks the text
        // by mode again.
        editView.setText(select);
    }

    public void setSelectTextColors(int selectColor, int cancelColor) {
        editView.setTextColor(selectColor);
        // The second colour goes to the select all view; the toggle keeps selectColor in both
        // modes.
        selectAllView.setTextColor(cancelColor);
    }

    public void setIcons(Drawable back, Drawable select) {
        backView.setCompoundDrawablesWithIntrinsicBounds(back, null, null, null);
        editView.setCompoundDrawablesWithIntrinsicBounds(select, null, null, null);
    }

    @Override
    public void refresh(int selectedCount, boolean allSelected, boolean editMode) {
        editView.setText(editMode ? cancelText : selectText);
        selectAllView.setVisibility(editMode ? VISIBLE : GONE);
        // Only allSelected picks the label, 全选 or 取消全选; selectedCount is not read here.
        selectAllView.setText(allSelected ? "取消全选" : "全选");
    }
}
