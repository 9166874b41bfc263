/*
 * Shows a dropdown list of VIP product types through VipTypeAdapter, sized to at most five rows of
 * 52 dp at a width of 225 dp. A row tap closes the popup and reports its position; any key on the
 * list, a touch on the root view or an outside tap only closes it, and each close calls
 * ClassifyListener.onDismissed. That handler calls the listener directly, so setListener must run
 * before the popup can close.
 */
package com.dranemex.module.vip.view;

import com.dranemex.module.vip.R;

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

import com.dranemex.module.vip.mvp.ui.activity.EasypayPreferentialActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;

import java.util.List;

public class VipClassifyPopup extends PopupWindow {

    private VipTypeAdapter adapter;
    private ClassifyListener listener;

    public VipClassifyPopup(EasypayPreferentialActivity activity, List<VipTypeList.VipTypeListBean> items, String title, boolean clickSelectMode) {
        super(activity);
        init(activity, items, title, clickSelectMode);
    }

    private void init(Activity activity, List<VipTypeList.VipTypeListBean> items, String title, boolean clickSelectMode) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_window_vip_classify, null);

        ListView listview = view.findViewById(R.id.lv_vip_classify);
        // A ClassCastException, such as from the layout-params cast below when the list's parent
        // is not a LinearLayout, is caught and skips every later setup step.
        try {
            listview.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Any key, back included, closes the popup and is consumed.
                    dismiss();
                    return true;
                }
            });


            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // dp values are converted to pixels: at density 3.0 a row is 156 px and the list is
            // 675 px wide.
            float itemHeight = 52 * dm.density, itemWidth = 225 * dm.density;
            int screen_Width = activity.getWindowManager().getDefaultDisplay().getWidth();
            // The cast truncates one row before multiplying: at density 2.625 a row is 136.5 px,
            // so eight items give 136 × 5 = 680 px and the list scrolls, while no items give a
            // height of 0.
            int showHei = 0;

            // at most five rows are shown
            if (items.size() > 5)
                showHei = (int) itemHeight * 5;
            else
                showHei = (int) itemHeight * items.size();

            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setContentView(view);
            listview.setBackgroundColor(Color.WHITE);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) listview.getLayoutParams();
            lp.height = showHei;
            lp.width = (int) itemWidth;
            listview.setLayoutParams(lp);

            adapter = new VipTypeAdapter(activity, items, title, itemHeight, clickSelectMode);
            listview.setAdapter(adapter);
            listview.setPressed(true);

            setFocusable(true);
            setTouchable(true);
            setOutsideTouchable(true);


            // PopupWindow needs a non-null background for outside touches to close it on older
            // platform versions.
            setBackgroundDrawable(new BitmapDrawable());


            listview.setOnItemClickListener(new ListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, final View view, int position, long arg3) {


                    dismiss();
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }

                }
            });

            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    listener.onDismissed();
                }
            });

            // Touches that reach the root view, rather than being handled by the list, drop focus
            // and close the popup.
            getContentView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    setFocusable(false);
                    dismiss();
                    return true;
                }
            });
        } catch (ClassCastException e) {

        }
    }

    public void setListener(ClassifyListener listener) {
        this.listener = listener;
    }

    public interface ClassifyListener {
        void onItemSelected(int pos);

        void onDismissed();
    }


}
