/*
 * Passes lists into the activity through static fields set by open(), so items reach the page
 * without going through the Intent, then copies them into instance fields in onCreate. A ViewPager
 * shows one item per page, and a bottom bar holds a check toggle and a second button. Check
 * changes go to the selection list that open() copied, and finishWith clears the statics and hands
 * that list to the listener. Back and the second button both end through finishWith and differ
 * only in the boolean they pass.
 */
package com.dranemex.imagepicker.activity.preview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.bean.ImageSet;
import com.dranemex.imagepicker.bean.selectconfig.EditorSelectConfig;
import com.dranemex.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;

/**
 * Full-screen pages over a set (or over the selection when the set is null), with a check per
 * page. Back hands the selection back to keep picking; complete hands it back to finish.
 */
public class EditorImagePreviewActivity extends AppCompatActivity {

    public interface OnPreviewResultListener {
        void onPreviewResult(ArrayList<ImageItem> images, boolean complete);
    }

    /** What open() hands the page (items keep their decrypted bitmaps this way). */
    private static ArrayList<ImageItem> pendingItems;
    /**
     * Set only by open() and read in onCreate; pendingPosition has already been clamped to the
     * item range.
     */
    private static ArrayList<ImageItem> pendingSelected;
    private static IPickerPresenter pendingPresenter;
    private static OnPreviewResultListener pendingListener;
    private static int pendingPosition;

    private ArrayList<ImageItem> items;
    private ArrayList<ImageItem> selected;
    private IPickerPresenter presenter;
    private OnPreviewResultListener listener;
    private TextView checkView;
    private ViewPager pager;

    public static void open(Activity activity, ImageSet imageSet, ArrayList<ImageItem> selectList,
                            EditorSelectConfig config, IPickerPresenter presenter, int position,
                            OnPreviewResultListener listener) {
        if (activity == null) return;
        // Copies are taken, so paging and checking never change the caller's set or selection
        // list.
        pendingItems = new ArrayList<>(imageSet != null ? imageSet.imageItems : selectList);
        pendingSelected = new ArrayList<>(selectList);
        pendingPresenter = presenter;
        pendingListener = listener;
        // Clamped to the valid range: position 7 with 5 items gives 4, and an empty list gives 0.
        pendingPosition = Math.max(0, Math.min(position, pendingItems.size() - 1));
        activity.startActivity(new Intent(activity, EditorImagePreviewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when open() has not been called, or when finishWith has since cleared it; the page
        // then closes at once.
        if (pendingItems == null) {
            finish();
            return;
        }
        items = pendingItems;
        // Toggles change this copy, not the caller's list; the caller only sees them through the
        // listener.
        selected = pendingSelected;
        presenter = pendingPresenter;
        listener = pendingListener;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        checkView = text("", v -> toggleCheck());
        // Weight 1 lets the check text take the free width and pushes the second button to the end
        // of the bar.
        bar.addView(checkView, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(text("完成", v -> finishWith(false)));
        root.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setContentView(root);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The presenter loads each page's picture; the pager creates and drops these views
                // as pages come into and go out of range.
                presenter.displayImage(imageView, items.get(position), 0, false);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCheck();
            }
        });
        // Starting on page 0 fires no page change, so showCheck is called directly to fill in the
        // bar text.
        pager.setCurrentItem(pendingPosition);
        showCheck();
    }

    private TextView text(String s, View.OnClickListener l) {
        TextView tv = new TextView(this);
        tv.setText(s);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(32, 32, 32, 32);
        tv.setOnClickListener(l);
        return tv;
    }

    private void toggleCheck() {
        if (items.isEmpty()) return;
        ImageItem item = items.get(pager.getCurrentItem());
        // remove returns false when the item is absent, and the item is then added; matching goes
        // by ImageItem.equals, which compares paths.
        if (!selected.remove(item)) selected.add(item);
        showCheck();
    }

    private void showCheck() {
        if (items.isEmpty()) return;
        boolean checked = selected.contains(items.get(pager.getCurrentItem()));
        // Shows whether the current page is checked, followed by the total number of selected
        // items.
        checkView.setText((checked ? "✔ 已选 " : "○ 选择 ") + selected.size());
    }

    private void finishWith(boolean keepPicking) {
        // The listener is read into a local before the static is cleared, so it can still be
        // called after finish().
        OnPreviewResultListener l = listener;
        pendingItems = null;
        pendingListener = null;
        finish();
        if (l != null) l.onPreviewResult(selected, keepPicking);
    }

    @Override
    public void onBackPressed() {
        // Back ends the page through finishWith(true), where the second button passes false.
        finishWith(true);
    }
}
