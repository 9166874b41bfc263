/*
 * Base for the picker's horizontal bars: subclasses wire their buttons to the shared Actions
 * object and redraw themselves in refresh.
 */
package com.dranemex.imagepicker.views.base;

import android.content.Context;
import android.widget.LinearLayout;

/** A bar of the picker (title or bottom); the fragment hears its buttons. */
public abstract class PickerControllerView extends LinearLayout {

    public interface Actions {
        void onBackClick();

        void onEditClick();

        void onSelectAllClick();

        void onDeleteClick();

        void onRemoveClick();

        void onCompleteClick();
    }

    /**
     * Null until setActions runs; the subclasses shown check for null before each call, so clicks
     * made before then are ignored.
     */
    protected Actions actions;

    public PickerControllerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setActions(Actions actions) {
        this.actions = actions;
    }

    /** Shows the selection state. */
    public abstract void refresh(int selectedCount, boolean allSelected, boolean editMode);
}
