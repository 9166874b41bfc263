/*
 * Builds a dropdown popup that lists the given titles and passes the selected one to the adapter.
 * Its size depends on the style: full screen width or a fixed 135 dp, and 48 dp per row for up to
 * five rows. Picking a row dismisses the popup and then reports the position. Every dismissal,
 * including one by key or touch, reports onDismissed when a listener is set.
 */
package com.dranemex.module.picrestore;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * 排序分类弹窗
 */
public class RankingClassifyPopup extends PopupWindow {

    public static int STYLE_FULL_WIDTH = 1;
    public static int STYLE_WRAP_CONTENT = 2;
    private TitleListAdapter adapter;
    private RankingClassifyListener classifyListener;
    private int displayStyle = STYLE_WRAP_CONTENT;

    public RankingClassifyPopup(Activity activity, List<String> titles, String selectedTitle, int style) {
        super(activity);
        // Assigned before initView because the sizing and background choice read it.
        this.displayStyle = style;
        initView(activity, titles, selectedTitle);
    }

    private void initView(Activity activity, List<String> titles, String selectedTitle) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.restore_popup_window_ranking_classify, null);
        ListView listView = rootView.findViewById(R.id.lv_ranking_classify);
        // Any key event that reaches the list, not only back, dismisses the popup.
        listView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                RankingClassifyPopup.this.dismiss();
                return true;
            }
        });

        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();

        float density = outMetrics.density;
        // At density 3 a row is 144 px, so seven titles give 720 px (capped at five rows) and
        // three titles give 432 px.
        int measuredHeight = (int) (48.0f * density);
        float menuWidth = screenWidth;
        if (displayStyle == STYLE_FULL_WIDTH) {
            menuWidth = screenWidth;
        } else {
            // Wrap style uses 135 dp, for example 405 px at density 3.
            menuWidth = density * 135.0f;
        }

        if (titles.size() > 5) {
            measuredHeight *= 5;
        } else {
            measuredHeight *= titles.size();
        }

        if (displayStyle == STYLE_FULL_WIDTH) {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT); // 强制使用popup的最大宽度
            listView.setBackground(activity.getDrawable(R.drawable.public_solid_ffffff_stroke_08080035_corners_small));
        } else {
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            listView.setBackground(activity.getDrawable(R.drawable.restore_listview_bg_shawdow));
        }
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(rootView);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
        params.height = measuredHeight;
        // The list itself gets the computed size, while the popup wraps it or matches the parent
        // width.
        params.width = (int) menuWidth;
        listView.setLayoutParams(params);

        adapter = new TitleListAdapter(activity, titles, selectedTitle);
        listView.setAdapter(adapter);
        listView.setPressed(true);

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true); // 设置外部可以触摸
        setBackgroundDrawable(new BitmapDrawable());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismiss runs first, so the listener sees onDismissed before onItemSelected.
                RankingClassifyPopup.this.dismiss();
                if (RankingClassifyPopup.this.classifyListener != null) {
                    classifyListener.onItemSelected(position);
                }
            }
        });

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing before setClassifyListener has been called notifies no one.
                if (RankingClassifyPopup.this.classifyListener != null) {
                    RankingClassifyPopup.this.classifyListener.onDismissed();
                }
            }
        });

        getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches that reach the root view rather than a list row close the popup.
                setFocusable(false);
                dismiss();
                return true;
            }
        });
    }

    /**
     * Only changes which title the adapter marks as selected and redraws the rows.
     */
    public void filterItems(String uiTitle) {
        if (this.adapter != null) {
            this.adapter.setSelectedTitle(uiTitle);
            this.adapter.notifyDataSetChanged();
        }
    }

    public void setClassifyListener(RankingClassifyListener classifyListener) {
        this.classifyListener = classifyListener;
    }

    /**
     * onItemSelected gets the clicked row's position in the titles list.
     */
    public interface RankingClassifyListener {
        void onItemSelected(int position);
        void onDismissed();
    }

}
