/*
 * Shows a bottom bar with a name label, a cancel icon and three apply controls: a plain apply
 * icon, a watch-video icon and a VIP text. Clicks go to two optional listeners: cancel and plain
 * apply go to OnEditBottomListener, VIP and video go to OnEditBottomVipListener, and a click is
 * dropped while its listener is unset. setType, setVipType and setVideoVisible each rewrite the
 * visibility of the apply controls, so whichever is called last decides what shows.
 */
package com.cyranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyranor.design.R;

public class EditBottom extends RelativeLayout {

    /**
     * Stored by setType but not read anywhere in this class.
     */
    private int type;

    private TextView tvName;
    private ImageView apply, video;
    private TextView applyVipTv;


    /**
     * Only the two- and three-argument constructors run this, so a view built with the
     * Context-only constructor keeps every view field null, and the null checks in the setters
     * turn them into no-ops.
     */
    private void initView(Context context, @Nullable AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(R.layout.edit_bottom_layout, this, true);
        tvName = v.findViewById(R.id.tv_name);

        v.findViewById(R.id.iv_unapply).setOnClickListener(v1 -> {
            if (listener != null) {
                listener.unApply();
            }
        });

        apply = v.findViewById(R.id.apply);
        video = v.findViewById(R.id.apply_vip);
        applyVipTv = v.findViewById(R.id.apply_vip_tv);

        applyVipTv.setOnClickListener(v1 -> {
            if (vipListener != null) {
                vipListener.vipApply();
            }
        });
        apply.setOnClickListener(v1 -> {
            if (listener != null) {
                listener.apply();
            }
        });
        video.setOnClickListener(v1 -> {
            if (vipListener != null) {
                vipListener.videoApply();
            }
        });


        // The video icon starts hidden; apply and the VIP text keep whatever visibility the layout
        // gives them until a setter runs.
        video.setVisibility(GONE);
    }

    public void setName(String name) {
        if (null != tvName) {
            tvName.setText(name);
        }
    }

    private OnEditBottomListener listener;
    private OnEditBottomVipListener vipListener;


    public void setOnEditBottomListener(OnEditBottomListener listener) {
        this.listener = listener;
    }

    public void setOnEditBottomVipListener(OnEditBottomVipListener vipListener) {
        this.vipListener = vipListener;
    }

    /**
     * Maps a mode to one visible apply control: 1 shows plain apply, 2 shows the video icon, and 3
     * to 5 show the VIP text. Any other value is stored but leaves visibility unchanged, e.g.
     * setType(0) after setType(2) keeps the video icon showing.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 1:
                if (video != null) {
                    video.setVisibility(GONE);
                }
                if (applyVipTv != null) {
                    applyVipTv.setVisibility(GONE);
                }
                if (apply != null) {
                    apply.setVisibility(VISIBLE);
                }
                break;
            case 2:
                if (video != null) {
                    video.setVisibility(VISIBLE);
                }
                if (applyVipTv != null) {
                    applyVipTv.setVisibility(GONE);
                }
                if (apply != null) {
                    apply.setVisibility(GONE);
                }
                break;

            case 3:
            case 4:
            case 5:

                if (video != null) {
                    video.setVisibility(GONE);
                }
                if (applyVipTv != null) {
                    applyVipTv.setVisibility(VISIBLE);
                }
                if (apply != null) {
                    apply.setVisibility(GONE);
                }
                break;


        }
    }

    /**
     * Leaves the VIP text untouched and swaps the other two: true shows plain apply and hides
     * video, false shows video and hides apply.
     */
    public void setVideoVisible(boolean visible) {
        if (null != video) {
            video.setVisibility(visible ? GONE : VISIBLE);
        }
        if (null != apply) {
            apply.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * true gives the same visibility as setType(3) and false the same as setType(1), but the
     * stored type is not changed.
     */
    public void setVipType(boolean vip) {
        if (vip) {
            if (video != null) {
                video.setVisibility(GONE);
            }
            if (applyVipTv != null) {
                applyVipTv.setVisibility(VISIBLE);
            }
            if (apply != null) {
                apply.setVisibility(GONE);
            }
        } else {
            if (video != null) {
                video.setVisibility(GONE);
            }
            if (applyVipTv != null) {
                applyVipTv.setVisibility(GONE);
            }
            if (apply != null) {
                apply.setVisibility(VISIBLE);
            }

        }
    }

    public EditBottom(Context context) {
        super(context);
    }

    public EditBottom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EditBottom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void setVipName(String from) {
    }

    public void setVipVisible(boolean b) {

    }

    public interface OnEditBottomListener {
        void unApply();

        void apply();
    }

    public interface OnEditBottomVipListener {
        void vipApply();//会员应用

        void videoApply();//观看视频应用
    }
}
