/*
 * Builds an editor's bottom panel from a mode tab, a brush size seek bar, and pick, save and VIP
 * save buttons, all funnelled into one OnEditorBottomListener. The tab controls the seek bar,
 * which is enabled only while the PAINT_REPAIR tab is picked. setType swaps the normal save button
 * for the VIP one.
 */
package com.cyranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyranor.design.R;

public class EditorBottom extends RelativeLayout {

    private NewSeekBarTab newSeekBarTab;
    private EditorBottomTab editorBottomTab;

    private TextView tvApplyVipTv, tvSave;

    private void initView(Context context, @Nullable AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(R.layout.editor_bottom_layout, this, true);
        newSeekBarTab = (NewSeekBarTab) v.findViewById(R.id.lose_face_seek);
        editorBottomTab = (EditorBottomTab) v.findViewById(R.id.editor_bottom_tab);
        tvApplyVipTv = v.findViewById(R.id.apply_vip_tv);
        tvSave = v.findViewById(R.id.tv_save);

        // Runs whenever the tab reports a selection, including the first item it selects by itself
        // on its first layout, so the seek bar state follows the tab from the start.
        editorBottomTab.setOnEditorBottomTabListener(name -> {
            newSeekBarTab.enableSeek(name.equals(EditorBottomTab.PAINT_REPAIR));
            if (listener != null) {
                listener.repairType(name);
            }
        });
        newSeekBarTab.setOnNewSeeBarTabListener(new NewSeekBarTab.OnNewSeeBarTabListener() {
            @Override
            public void onProgressChanged(int percentProgress) {
                if (listener != null) {
                    listener.repairProgressChanged();
                }
            }

            // Seek values are treated as percentages: 75 reaches the listener as 0.75f, with the
            // flag true to mark a change from the bar.
            @Override
            public void realProgressChanged(int progressChanged) {
                if (listener != null) {
                    listener.repairPaintSize((float) progressChanged / 100.0f, true);
                }
            }
        });
        v.findViewById(R.id.tv_pick).setOnClickListener(v1 -> {
            if (listener != null) {
                listener.pickGallery();
            }
        });
        tvApplyVipTv.setOnClickListener(v1 -> {
            if (listener != null) {
                listener.saveVipPicture();
            }
        });
        tvSave.findViewById(R.id.tv_save).setOnClickListener(v1 -> {
            if (listener != null) {
                listener.savePicture();
            }
        });
        // This runs before any listener can be set, so here it only moves the bar; the host must
        // call resetStatus again after setOnEditorBottomListener to receive the 0.5f default.
        resetStatus();
    }

    /**
     * Restores the brush size to the midpoint: the bar goes to 50, and the listener, if set, gets
     * 0.5f with the flag false to mark a programmatic reset.
     */
    public void resetStatus() {
        if (newSeekBarTab != null) {
            newSeekBarTab.setSeekBarProgress(50);
            if (listener != null) {
                listener.repairPaintSize(0.5f, false);
            }
        }
    }

    private OnEditorBottomListener listener;

    public void setOnEditorBottomListener(OnEditorBottomListener listener) {
        this.listener = listener;
    }

    /**
     * @param vip 设置vip显隐
     */
    public void setType(boolean vip) {
        if (tvApplyVipTv != null && tvSave != null) {
            tvSave.setVisibility(vip ? GONE : VISIBLE);
            tvApplyVipTv.setVisibility(vip ? VISIBLE : GONE);
        }
    }

    public EditorBottom(Context context) {
        super(context);
    }

    public EditorBottom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EditorBottom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public interface OnEditorBottomListener {

        void repairType(String type);

        void repairPaintSize(float progressChanged, boolean realProgressChanged);

        void repairProgressChanged();

        void pickGallery();

        void saveVipPicture();

        void savePicture();
    }
}
