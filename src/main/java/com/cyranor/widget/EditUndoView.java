/*
 * Provides an undo, redo and compare control strip and reports taps to one OnEditUndoListener. The
 * host drives it by passing history counts to setSize and setReUndoSize, which mark the icons
 * selected. Undo and redo taps are forwarded only while the matching icon is selected, so a zero
 * count turns the action off while the frame stays clickable. The compare area reports press and
 * release as separate calls, and show and hide change only alpha.
 */
package com.cyranor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.cyranor.design.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

public class EditUndoView extends RelativeLayout {

    private ImageView ivUndo, ivReUndo;

    private FrameLayout compareLayout, reUndo;

    private FrameLayout ivUndoLayout;

    private boolean reUndoVisible;

    /**
     * Reads three optional XML attributes: whether the redo icon shows (default true), and the
     * undo and compare drawables (defaulting to built-in ones). The Context-only constructor skips
     * this, leaving all view fields null.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context, @Nullable AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(R.layout.edit_undo_view_layout, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditUndoViewStyleable);

        reUndoVisible = typedArray.getBoolean(R.styleable.EditUndoViewStyleable_reUndo_visible, true);
        int undoId = typedArray.getResourceId(R.styleable.EditUndoViewStyleable_undo_picture_icon, R.drawable.undo_selected);
        int compareId = typedArray.getResourceId(R.styleable.EditUndoViewStyleable_undo_compare_icon, R.drawable.icon_edit_compare);
        ivUndo = (ImageView) v.findViewById(R.id.iv_undo);
        ivUndo.setBackgroundResource(undoId);
        ((ImageView) v.findViewById(R.id.iv_compare)).setImageResource(compareId);
        ivReUndo = (ImageView) v.findViewById(R.id.iv_re_undo);
        ivUndoLayout = (FrameLayout) v.findViewById(R.id.iv_undo_layout);
        compareLayout = (FrameLayout) v.findViewById(R.id.compare_layout);
        reUndo = (FrameLayout) v.findViewById(R.id.iv_re_undo_layout);

        // Returning true on ACTION_DOWN claims the gesture so UP or CANCEL reach this listener;
        // both end the compare, so a cancelled touch still gets the release call.
        compareLayout.setOnTouchListener((v1, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (listener != null) {
                        listener.editCompareDown();
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (listener != null) {
                        listener.editCompareCancel();
                    }
                    return true;
                default:
                    break;
            }
            return false;
        });

        reUndo.setOnClickListener(v1 -> {
            if (listener != null && ivReUndo.isSelected()) {
                listener.reEditUndo();
            }
        });
        ivUndoLayout.setOnClickListener(v1 -> {
            if (listener != null && ivUndo.isSelected()) {
                listener.editUndo();
            }
        });

        // Only the icon is hidden, not its clickable frame; taps on the frame still pass through
        // the selected check, which stays false unless setReUndoSize is given a positive count.
        ivReUndo.setVisibility(reUndoVisible ? VISIBLE : GONE);

        // The TypedArray must be recycled after the last read.
        typedArray.recycle();
    }

    public void hide() {
        animate().setDuration(350).alpha(0f).setInterpolator(new DecelerateInterpolator());
    }

    private OnEditUndoListener listener;

    public void setOnEditUndoListener(OnEditUndoListener listener) {
        this.listener = listener;
    }

    public void setReUndoSize(int size) {
        if (ivReUndo == null) {
            return;
        }
        ivReUndo.setSelected(size > 0);
    }

    /**
     * A positive count shows the compare area and enables undo, e.g. setSize(2) makes both live. A
     * count of 0 makes compare INVISIBLE, which keeps its space in the layout, and undo taps are
     * then ignored.
     */
    public void setSize(int size) {
        if (ivUndo == null || compareLayout == null) {
            return;
        }
        Logger.exi(Logger.ljl, "EditUndoView-setSize-112-", "size", size);
        compareLayout.setVisibility(size > 0 ? VISIBLE : INVISIBLE);
        ivUndo.setSelected(size > 0);
    }

    public void show() {
        animate().setDuration(350).alpha(1f).setInterpolator(new DecelerateInterpolator());
    }

    public EditUndoView(Context context) {
        super(context);
    }

    public EditUndoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EditUndoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public interface OnEditUndoListener {
        void editCompareDown();

        void editCompareCancel();

        void editUndo();

        void reEditUndo();
    }
}
