/*
 * A toolbar of six puzzle editing actions that turns taps into calls on
 * OnPuzzleHorizontalClickListener. initView makes this view the click handler for each action's
 * container layout, and onClick maps the tapped view's id to the matching listener method. Only
 * one listener is held, so setting another replaces it.
 */
package com.cyranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyranor.design.R;

public class PuzzleHorizontalView extends RelativeLayout implements View.OnClickListener {
    private OnPuzzleHorizontalClickListener listener;

    public PuzzleHorizontalView(Context context) {
        super(context);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.puzzle_horizontal_layout, this, true);
        ImageView btnReplace = view.findViewById(R.id.btn_replace);
        ImageView btnRotation = view.findViewById(R.id.btn_rotate);
        ImageView btnHorizontal = view.findViewById(R.id.btn_flip_horizontal);
        ImageView btnVertical = view.findViewById(R.id.btn_flip_vertical);
        ImageView btnBorder = view.findViewById(R.id.btn_border);
        ImageView btnCorner = view.findViewById(R.id.btn_corner);

        // Clicks are handled on these six container layouts, and onClick compares against exactly
        // these ids.
        view.findViewById(R.id.replace_layout).setOnClickListener(this);
        view.findViewById(R.id.rotation_layout).setOnClickListener(this);
        view.findViewById(R.id.flip_horizontal_layout).setOnClickListener(this);
        view.findViewById(R.id.flip_vertical_layout).setOnClickListener(this);
        view.findViewById(R.id.border_layout).setOnClickListener(this);
        view.findViewById(R.id.corner_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps made while no listener is set are dropped, not queued.
        if (listener == null) return;
        // Each id leads to exactly one listener method; an id outside these six is ignored.
        if (v.getId() == R.id.replace_layout) {
            listener.replace();
        } else if (v.getId() == R.id.rotation_layout) {
            listener.rotate();
        } else if (v.getId() == R.id.flip_horizontal_layout) {
            listener.flipHorizontal();
        } else if (v.getId() == R.id.flip_vertical_layout) {
            listener.flipVertical();
        } else if (v.getId() == R.id.border_layout) {
            listener.border();
        } else if (v.getId() == R.id.corner_layout) {
            listener.corner();
        }
    }


    public void setOnPuzzleHorizontalClickListener(OnPuzzleHorizontalClickListener listener) {
        this.listener = listener;
    }

    /**
     * One method per action, called with no arguments from onClick on the thread that delivers the
     * click.
     */
    public interface OnPuzzleHorizontalClickListener {
        public void replace();

        public void rotate();

        public void flipHorizontal();

        public void flipVertical();

        public void border();

        public void corner();
    }

    public PuzzleHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PuzzleHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
}
