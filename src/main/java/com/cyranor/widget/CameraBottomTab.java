/*
 * A bottom toolbar for a camera screen that inflates camera_bottom_tab into itself and turns taps
 * on its five clickable children into calls on one OnCameraBottomTabListener. initView must run
 * before onClick, setIvDownloadSelected or showPersonBeautyShareView can work, because it fills
 * the view fields and registers this view as their click handler. The host sets the listener, can
 * mark the download icon selected, and can show or hide the person and beauty items while share
 * stays shown.
 */
package com.cyranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyranor.design.R;

public class CameraBottomTab extends RelativeLayout implements View.OnClickListener{
    private LinearLayout personLayout;
    private LinearLayout beautyLayout;
    private LinearLayout shareLayout;
    private ImageView ivDownload;
    /**
     * Receives every click; it stays null until setOnCameraBottomTabListener is called, and while
     * it is null all taps are dropped.
     */
    private OnCameraBottomTabListener listener;

    /**
     * This constructor also inflates the layout, so the view fields are ready for
     * showPersonBeautyShareView.
     */
    public CameraBottomTab(Context context) {
        super(context);
        initView(context, null);
    }

    public CameraBottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CameraBottomTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated children to this RelativeLayout, so inflate returns
        // this view itself and the lookups below search that inflated tree.
        View rootView = inflater.inflate(R.layout.camera_bottom_tab, this, true);
        ivDownload = rootView.findViewById(R.id.iv_download);

        // layout_one gets a click listener but no field; its taps are reported as cameraBack.
        rootView.findViewById(R.id.layout_one).setOnClickListener(this);
        personLayout = rootView.findViewById(R.id.layout_person);
        personLayout.setOnClickListener(this);
        beautyLayout = rootView.findViewById(R.id.layout_beauty);
        beautyLayout.setOnClickListener(this);
        shareLayout = rootView.findViewById(R.id.layout_share);
        shareLayout.setOnClickListener(this);
        ivDownload.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (listener == null){
            return;
        }
        // Views are matched by id, so a click from a view whose id is none of these five does
        // nothing.
        if (v.getId() == R.id.layout_one){
            listener.cameraBack();
        }else if (v.getId() == R.id.layout_person){
            listener.cameraPerson();
        }else if (v.getId() == R.id.layout_beauty){
            listener.cameraBeauty();
        }else if (v.getId() == R.id.layout_share){
            listener.cameraShare();
        }else if (v.getId() == R.id.iv_download){
            listener.cameraDownload();
        }

    }

    /**
     * 设置下载状态
     * @param flag 是否选中
     */
    public void setIvDownloadSelected(boolean flag){
        if (ivDownload != null){
            ivDownload.setSelected(flag);
        }
    }

    public void setOnCameraBottomTabListener(OnCameraBottomTabListener listener){
        this.listener = listener;
    }

    /**
     * 设置人像、美颜按钮是否可见，分享按钮始终可见
     * @param flag 是否展示
     */
    public void showPersonBeautyShareView(boolean flag){
        if (flag){
            personLayout.setVisibility(View.VISIBLE);
            beautyLayout.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the two items' space in the layout while hiding
            // them.
            personLayout.setVisibility(View.INVISIBLE);
            beautyLayout.setVisibility(View.INVISIBLE);
        }
        // Share is set visible on both branches, overriding any earlier visibility change made to
        // it.
        shareLayout.setVisibility(View.VISIBLE);
    }

    public interface OnCameraBottomTabListener{
        void cameraBack();
        void cameraPerson();
        void cameraBeauty();
        void cameraShare();
        void cameraDownload();
    }
}
