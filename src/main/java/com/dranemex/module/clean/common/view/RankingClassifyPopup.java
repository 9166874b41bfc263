/*
 * Shows a popup list of ranking categories, backed by `RankTitleAdapter` and sized to at most five
 * rows. Tapping a row dismisses the popup and reports its position through
 * `ClassifyListener.onSelect`. Key presses on the list and touches on the content also dismiss it,
 * and every dismissal calls `onDismiss2`. `updateSelection` recolours the highlighted title while
 * the popup is open.
 */
package com.dranemex.module.clean.common.view;

import android.app.Activity;
import android.graphics.Color;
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

import androidx.fragment.app.Fragment;

import com.dranemex.module.clean.R;

import java.util.List;

/**
 * 类描述	：APP排行的分类弹窗
 */
public class RankingClassifyPopup extends PopupWindow {
    private RankTitleAdapter adapter;
    private ClassifyListener listener;

    /**
     * Builds the same content as the other constructor, then calls `dismiss` when the given
     * fragment is non-null and attached.
     */
    public RankingClassifyPopup(Activity context, Fragment contentFragment,List<String> titles, String selectedTitle, View v) {
        super(context);
        initContent(context, titles, selectedTitle);
        if (null!=contentFragment&&contentFragment.isAdded()){
            dismiss();
        }
    }

    public RankingClassifyPopup(Activity context, List<String> titles, String selectedTitle, View v) {
        super(context);
        initContent(context, titles, selectedTitle);
    }

    private void initContent(Activity context,List<String> titles, String selectedTitle) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.
                popup_window_ranking_classify, null);
        ListView lv = contentView.findViewById(R.id.lv_ranking_classify);
        // Any key event on the list dismisses the popup and is consumed.
        lv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                dismiss();
                return true;
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float dispense = dm.density;
        // The row height is 48dp and the width 135dp (90 × 1.5), converted to pixels with the
        // screen density. At density 2 this gives 96px rows and a 270px width.
        float dispensePopupHeight = 48 * dispense;
        float dispensePopupWidth = 90 * 1.5f * dispense;
        context.getWindowManager().getDefaultDisplay().getWidth();
        int tvHeight = 0;
        // The list height is capped at five rows. At density 2, eight titles give 480px with
        // scrolling, and three titles give 288px.
        if (titles.size()>5){
            tvHeight = ((int) dispensePopupHeight)*5;
        }else {
            tvHeight = ((int) dispensePopupHeight)*(titles.size());
        }

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(contentView); // 设置popup显示的view
        lv.setBackgroundColor(Color.WHITE);
        // The cast assumes the list sits in a `LinearLayout` in `popup_window_ranking_classify`.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lv.getLayoutParams();
        params.height = tvHeight;
        params.width = (int) (dispensePopupWidth);
        lv.setLayoutParams(params);

        adapter = new RankTitleAdapter(context, titles,selectedTitle,dispensePopupHeight);
        lv.setAdapter(adapter);
        lv.setPressed(true);
        // Focusable, outside-touchable and a non-null background together let touches outside the
        // window and the back key dismiss the popup.
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // `dismiss` runs the dismiss listener synchronously, so `onDismiss2` fires before
                // `onSelect`.
                dismiss();
                if (listener != null) {
                    listener.onSelect(position);
                }
            }
        });
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Called on `listener` directly, so `setListener` must come before the popup can
                // be dismissed.
                listener.onDismiss2();
            }
        });
        // Touches on the content that the list does not consume clear focus and dismiss the popup.
        getContentView().setOnTouchListener(
                new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View arg0, MotionEvent event) {
                        RankingClassifyPopup.this.setFocusable(false);
                        dismiss();
                        return true;
                    }
                });
    }

    /**
     * Does nothing before `initContent` has created the adapter. Otherwise it changes the
     * highlighted title and redraws the rows.
     */
    public void updateSelection(String selectedT) {
        if (adapter != null) {
            adapter.setSelectedTitle(selectedT);
            adapter.notifyDataSetChanged();
        }
    }

    public void setListener(ClassifyListener listener) {
        this.listener = listener;
    }

    public interface ClassifyListener {
        void onSelect(int position);
        void onDismiss2();
    }
}
