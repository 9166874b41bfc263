/*
 * Factory for the picker's cell, title bar and bottom bar; each call returns a new view, and a
 * subclass can override any of them. BottomBar chooses which buttons show from whether it serves
 * the safe box and whether edit mode is on.
 */
package com.dranemex.imagepicker.views.editor;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.dranemex.imagepicker.views.base.PickerControllerView;
import com.dranemex.imagepicker.views.base.PickerItemView;

import java.io.Serializable;

/** Makes the picker's cells and bars; a style overrides it to set texts. */
public class EditorViewConfig implements Serializable {

    public PickerItemView getItemView(Context context) {
        return new EditorItemView(context);
    }

    public PickerControllerView getTitleBar(Context context) {
        return new EditorTitleBar(context);
    }

    /** editor: the safe box bar (delete, move out); else the picker's bar (complete). */
    public PickerControllerView getBottomBar(Context context, boolean editor) {
        return new BottomBar(context, editor);
    }

    /** The bottom bar: delete and move out in the safe box, complete in a picker. */
    public static class BottomBar extends PickerControllerView {
        private final TextView deleteView;
        private final TextView removeView;
        private final TextView completeView;
        /**
         * Fixed at construction, so one bar never switches between the safe box layout and the
         * picker layout.
         */
        private final boolean editor;

        public BottomBar(Context context, boolean editor) {
            super(context);
            this.editor = editor;
            setGravity(Gravity.CENTER);
            setBackgroundColor(Color.WHITE);
            deleteView = button(context, "删除", Color.parseColor("#E53935"));
            deleteView.setOnClickListener(v -> { if (actions != null) actions.onDeleteClick(); });
            removeView = button(context, "移出", Color.parseColor("#386AF6"));
            removeView.setOnClickListener(v -> { if (actions != null) actions.onRemoveClick(); });
            completeView = button(context, "完成", Color.parseColor("#386AF6"));
            completeView.setOnClickListener(v -> { if (actions != null) actions.onCompleteClick(); });
            // Sets the starting state, with nothing selected and edit mode off.
            refresh(0, false, false);
        }

        private TextView button(Context context, String text, int color) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(24, 24, 24, 24);
            // Each button takes an equal share of the width; hidden buttons are GONE, so the
            // visible ones split the bar between them.
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            return tv;
        }

        @Override
        public void refresh(int selectedCount, boolean allSelected, boolean editMode) {
            // Safe box in edit mode shows delete and move out; safe box outside edit mode shows no
            // button at all; the picker shows only complete.
            deleteView.setVisibility(editor && editMode ? VISIBLE : GONE);
            removeView.setVisibility(editor && editMode ? VISIBLE : GONE);
            completeView.setVisibility(editor ? GONE : VISIBLE);
            // The count is set even while complete is hidden; 3 selected reads 完成(3), and 0
            // selected shows 完成 and disables the button.
            completeView.setText(selectedCount > 0 ? "完成(" + selectedCount + ")" : "完成");
            completeView.setEnabled(selectedCount > 0);
        }
    }
}
