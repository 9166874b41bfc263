/*
 * Builds a grid cell from three stacked views created in code and reused on every bind: the
 * thumbnail fills the cell, the check mark sits at the top end, and the import label covers the
 * cell. Image loading goes through the presenter, so this class only switches visibility, text and
 * colours.
 */
package com.dranemex.imagepicker.views.editor;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.presenter.IPickerPresenter;
import com.dranemex.imagepicker.views.base.PickerItemView;

/** A grid cell: the thumbnail and a check mark; with no item, the import cell. */
public class EditorItemView extends PickerItemView {
    private final ImageView imageView;
    private final TextView checkView;
    private final TextView importView;
    private String importTitle = "导入";

    public EditorItemView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        checkView = new TextView(context);
        checkView.setPadding(8, 4, 8, 4);
        addView(checkView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        importView = new TextView(context);
        importView.setGravity(Gravity.CENTER);
        importView.setTextColor(Color.parseColor("#386AF6"));
        // The import label is added last, so it is drawn above the other two when visible.
        addView(importView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes effect only at the next bind of a null item.
     */
    public void setImportTitle(String title) {
        this.importTitle = title;
    }

    @Override
    public void bind(ImageItem item, IPickerPresenter presenter, boolean checked, boolean showCheck, int size) {
        // Every branch sets the visibility of all three views, since a reused cell may still show
        // the other state.
        if (item == null) {
            importView.setVisibility(View.VISIBLE);
            importView.setText("+ " + importTitle);
            imageView.setVisibility(View.GONE);
            checkView.setVisibility(View.GONE);
            return;
        }
        importView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        presenter.displayImage(imageView, item, size, false);
        // With showCheck false the mark is hidden, but its text and colours are still set: checked
        // gives a blue ✔ on white, unchecked a white ○ on translucent black.
        checkView.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        checkView.setText(checked ? "✔" : "○");
        checkView.setTextColor(checked ? Color.parseColor("#386AF6") : Color.WHITE);
        checkView.setBackgroundColor(checked ? Color.WHITE : Color.parseColor("#66000000"));
    }

    @Override
    public View getCheckView() {
        return checkView;
    }
}
