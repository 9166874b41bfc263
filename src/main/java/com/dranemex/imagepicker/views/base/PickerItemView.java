/*
 * Contract for a grid cell: bind draws an item or, given null, the import cell, and getCheckView
 * exposes the view that shows the check mark.
 */
package com.dranemex.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.presenter.IPickerPresenter;

/** One cell of the picker grid. */
public abstract class PickerItemView extends FrameLayout {
    public PickerItemView(Context context) {
        super(context);
    }

    /** Shows item (null: the import cell), its check state, and whether checks are shown. */
    public abstract void bind(ImageItem item, IPickerPresenter presenter, boolean checked, boolean showCheck, int size);

    /** The view a tap on the check mark lands on. */
    public abstract android.view.View getCheckView();
}
