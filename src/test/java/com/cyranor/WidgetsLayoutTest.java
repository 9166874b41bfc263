/*
 * Robolectric tests that lay out several custom views at fixed pixel sizes, then check positions
 * and countdown state. They cover the gaps a horizontal item decoration puts around three items,
 * the spacing between two staggered columns, where a panel ends after sliding, and a countdown
 * that starts, runs out and is started again. Time passes by idling the main looper in virtual
 * time, except where the countdown compares against the wall clock.
 */
package com.cyranor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.cyranor.adapter.FunctionHorizontalItemDecoration;
import com.cyranor.adapter.NewStaggeredDividerItemDecoration;
import com.cyranor.design.R;
import com.cyranor.widget.ScrollerPropertiesWidget;
import com.cyranor.widget.TradeCountDownView;
import com.cyranor.widget.VerticalNewSeekBar;
import com.cyranor.widget.big.MagnifierView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The com.cyranor views that compile, laid out on one screen. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsLayoutTest {
    @Test
    public void viewsLayOutAndCountDown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TradeCountDownView countDown = new TradeCountDownView(activity, null);
        root.addView(countDown);
        // Fixed pixel sizes keep the measured positions the same on every run.
        root.addView(new VerticalNewSeekBar(activity), new ViewGroup.LayoutParams(40, 200));
        root.addView(new MagnifierView(activity, null), new ViewGroup.LayoutParams(100, 100));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        list.addItemDecoration(new FunctionHorizontalItemDecoration(activity, 4, 10));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(50, 50));
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        root.addView(list, new ViewGroup.LayoutParams(400, 60));
        activity.setContentView(root);
        // Measuring and laying out explicitly at 480 by 800 computes positions at once, without
        // waiting for the window's own pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        // edge gap left of the first item, inner gap after the first and the middle, edge gap last
        assertEquals(10, list.getChildAt(0).getLeft());
        // Items are 50 wide, the inner gap is 4 and the edge gap 10: the second item starts at 10
        // + 50 + 4 = 64 and the third at 118. All three fit in the 400-wide list, since they need
        // only 178.
        assertEquals(10 + 50 + 4, list.getChildAt(1).getLeft());
        assertEquals(10 + 50 + 4 + 50 + 4, list.getChildAt(2).getLeft());
        // The countdown has default params, so a positive measured width shows that its content
        // was inflated and measured.
        assertTrue(countDown.getMeasuredWidth() > 0);

        // 90,000 ms is one minute thirty; after 1.5 s about 88.5 s remain, so the minute field
        // must read 01.
        countDown.startTimer(90_000L);
        assertTrue(countDown.isCountDowning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("01", ((TextView) countDown.findViewById(R.id.min)).getText().toString());
        // Ninety more seconds take the countdown past its end, so it must report it is no longer
        // counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertFalse(countDown.isCountDowning());
    }

    /** A staggered grid of two columns gets the decoration's spacing between its columns. */
    @Test
    public void staggeredColumnsAreSpacedApart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // Two columns in a 200-wide list, so each column is 100 wide before the decoration's
        // offsets.
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        list.addItemDecoration(new NewStaggeredDividerItemDecoration(20));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(-1, 50));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 400);

        // The distance from the first item's right edge to the second's left edge must be exactly
        // the 20 passed to the decoration.
        assertEquals(20, list.getChildAt(1).getLeft() - list.getChildAt(0).getRight());
    }

    /** A panel at the bottom of its frame, slid down by 16, ends 16 lower: in its margin, not also in its translation. */
    @Test
    public void slidPanelEndsMovedOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        ScrollerPropertiesWidget panel = new ScrollerPropertiesWidget(activity);
        frame.addView(panel, new FrameLayout.LayoutParams(-1, 30, Gravity.BOTTOM));
        activity.setContentView(frame);
        // The slide is started before layout, and the 500 ms idle lets it finish in virtual time
        // before positions are read.
        panel.startScroller(0, 16);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        frame.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 100, 50);

        // The 30-tall panel at the bottom of the 50-tall frame has its top at 20, so the expected
        // top is 20 + 16 = 36. If both the margin and the translation carried the move, the sum
        // would come to 52.
        assertEquals(50 - 30 + 16, panel.getTop() + (int) panel.getTranslationY());
    }

    /** A countdown that ran out starts again when the screen starts it once more. */
    @Test
    public void countDownStartsAgainAfterItRanOut() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TradeCountDownView countDown = new TradeCountDownView(activity, null);
        activity.setContentView(countDown);
        // A one-second countdown, which the 1.5 s idle below lets run out.
        countDown.startTimer(1_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(countDown.isCountDowning());
        Thread.sleep(1_100L);  // the saved start is wall-clock time

        countDown.startTimer(1_000L);
        // The second start must count again, rather than treat the finished first run as still
        // current.
        assertTrue(countDown.isCountDowning());
    }
}
