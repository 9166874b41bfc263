/*
 * Builds one Robolectric activity with native graphics, stacks a captioned demo of each custom
 * widget in a vertical column, then drives them with a touch, two scrolls, a scale, a lens redraw
 * and a three-second timer. After waiting, it saves a screenshot and prints what every widget
 * reports. The colors array and the column field are shared by the add, cell, ring and list
 * helpers, so run must fill colors and create column before calling any of them. It can also be
 * started from main through StartApp.
 */
package com.cyranor;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyranor.adapter.BottomHorizontalItemDecoration;
import com.cyranor.adapter.FunctionGridSpaceItemDecoration;
import com.cyranor.adapter.FunctionHorizontalItemDecoration;
import com.cyranor.adapter.FunctionToHorizontalItemDecoration;
import com.cyranor.widget.ColorCollector;
import com.cyranor.widget.ScaleConstraintLayout;
import com.cyranor.widget.ScrollerPropertiesWidget;
import com.cyranor.widget.ScrollerWidget;
import com.cyranor.widget.VerticalNewSeekBar;
import com.cyranor.widget.big.MagnifierView;
import com.cyranor.widget.big.MagnifiersView;
import com.garmedex.frame.Screens;
import com.garmedex.frame.StartApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import testsupport.Wait;

/**
 * Example (README): the com.cyranor controls no screen of the app shows yet, in one window with the
 * values their setters take; prints what each reports and saves target/screens/cyranor_widgets.png.
 * Not a test: surefire runs only *Test classes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class WidgetsExample {
    /**
     * Three section colours read by cell, ring and the list adapter, by index 0 to 2; they stay
     * zero until the ColorCollector in run fills them.
     */
    private final int[] colors = new int[3];
    /**
     * Vertical container that every add call appends a caption and a view to; it is null until run
     * sets it.
     */
    private LinearLayout column;

    public static void main(String[] args) {
        StartApp.run(WidgetsExample.class);
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The collector fills dst with the three section colours and returns true; it runs before
        // any cell is made, because cell reads colors for its background.
        ColorCollector sections = dst -> {
            dst[0] = Color.parseColor("#FF7043");
            dst[1] = Color.parseColor("#42A5F5");
            dst[2] = Color.parseColor("#66BB6A");
            return true;
        };
        boolean collected = sections.collectSectionTrackColor(colors);
        column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);
        activity.setContentView(column);

        ScrollerWidget scroller = new ScrollerWidget(activity);
        // The scroller is 100 tall inside a frame only 50 tall, so half of its five-line cell is
        // clipped until the later startScroller(0, 40), whose result is printed from getScrollY.
        scroller.addView(cell("第1行\n第2行\n第3行\n第4行\n第5行", 0), new ViewGroup.LayoutParams(-1, -1));
        add("滚动容器（内容上移40）", new FrameLayout(activity), 50).addView(scroller, new FrameLayout.LayoutParams(-1, 100));
        FrameLayout frame = add("上滑面板（下移16）", new FrameLayout(activity), 50);
        ScrollerPropertiesWidget panel = new ScrollerPropertiesWidget(activity);
        panel.addView(cell("面板", 1), new ViewGroup.LayoutParams(-1, -1));
        // In the 50-tall frame this 30-tall panel sits at the bottom with its top at 20;
        // startScroller(0, 16) later moves it down 16.
        frame.addView(panel, new FrameLayout.LayoutParams(-1, 30, Gravity.BOTTOM));

        LinearLayout row = add("竖直进度条、缩放布局、放大镜、双层放大镜", new LinearLayout(activity), 110);
        VerticalNewSeekBar seek = new VerticalNewSeekBar(activity);
        // Max and progress are set before the listener is attached, so the value 70 never reaches
        // seekReports; only the later touch can add to it.
        seek.setMax(100);
        seek.setProgress(70);
        List<Integer> seekReports = new ArrayList<>();
        seek.setOnProgressChanged(seekReports::add);
        // Width 0 with weight 1 for each of the four children splits the row into equal quarters.
        row.addView(seek, new LinearLayout.LayoutParams(0, 100, 1f));
        ScaleConstraintLayout scale = new ScaleConstraintLayout(activity);
        scale.addView(cell("放大", 2), new ViewGroup.LayoutParams(70, 70));
        row.addView(scale, new LinearLayout.LayoutParams(0, 70, 1f));
        MagnifierView magnifier = new MagnifierView(activity, null);
        // Index 0 counts MagnifierView draws; indexes 1 and 2 count lenses 0 and 1 of
        // MagnifiersView, as its callback adds 1 to the lens index.
        int[] lensDraws = new int[3];
        magnifier.setDrawMagnifierCallback((canvas, paint, path) -> lensDraws[0] += ring(canvas, paint, path, 0, 0));
        // The surface is set so that getSurface() is non-null when the result is printed.
        magnifier.setSurface(new Surface(new SurfaceTexture(0)));
        row.addView(magnifier, new LinearLayout.LayoutParams(0, 100, 1f));
        MagnifiersView magnifiers = new MagnifiersView(activity, null);
        // Lens i is drawn in colour i + 1 with its ring moved right by 20·i: lens 0 centred at x
        // 50, lens 1 at x 70.
        magnifiers.setDrawMagnifierCallback((canvas, paint, path, index) -> lensDraws[1 + index] += ring(canvas, paint, path, index + 1, index * 20));
        magnifiers.setViewsAlpha();
        row.addView(magnifiers, new LinearLayout.LayoutParams(0, 100, 1f));

        // Labels pair with the decorations below by index, so both arrays must keep the same order
        // and length.
        String[] gapLabels = {"列表间距：首尾16，中间8", "列表间距：首项贴边，中间8，末尾16", "列表间距：项间12", "网格间距：3列，列间12，行上8"};
        RecyclerView.ItemDecoration[] gaps = {new FunctionHorizontalItemDecoration(activity, 8, 16),
                new FunctionToHorizontalItemDecoration(activity, 8, 16), new BottomHorizontalItemDecoration(activity, 12),
                new FunctionGridSpaceItemDecoration(3, 8, 12)};
        MyRecycler[] lists = new MyRecycler[gaps.length];
        for (int i = 0; i < gaps.length; i++) {
            // The first three lists are horizontal with five items each; the fourth is a
            // three-column grid with six items, which makes exactly two full rows.
            lists[i] = list(gapLabels[i], i < 3 ? new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                    : new GridLayoutManager(activity, 3), gaps[i], i < 3 ? 5 : 6);
        }

        TextView countdown = add("倒计时（3秒）", cell("", 0), 30);
        List<String> ticks = new ArrayList<>();
        TimerHelper timer = new TimerHelper();
        // Every tick string and a final end marker go into ticks, which is printed at the end to
        // show the sequence.
        timer.setOnTimerHelperListener(new TimerHelper.TimerListener() {
            @Override
            public void onProgress(String time) {
                ticks.add(time);
                countdown.setText("剩余 " + time);
            }

            @Override
            public void onOverTimer() {
                ticks.add("结束");
                countdown.setText("计时结束");
            }
        });

        // Gives the views a chance to lay out, so that seek.getHeight() used for the touch point
        // is a real size.
        Wait.idle(200);
        // The touch lands at x 20 and y a quarter of the height; for the 100-tall bar that is y
        // 25.
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, seek.getHeight() / 4f, 0));
        scroller.startScroller(0, 40);
        panel.startScroller(0, 16);
        scale.scaleShow();
        magnifiers.invalidateViews(false);
        // A 3000 ms countdown: the screenshot is taken one second in, mid-count, and the three
        // seconds of waiting after it let the countdown finish before ticks is printed.
        timer.start(3000);
        Wait.idle(1000);
        File png = new File("target/screens/cyranor_widgets.png");
        Screens.savePicture(activity, png);
        Wait.idle(3000);

        // Masking with 0xFFFFFF drops the alpha byte, so %06X prints exactly the six red, green
        // and blue hex digits.
        System.out.println(String.format("ColorCollector: %b, sections #%06X #%06X #%06X", collected,
                colors[0] & 0xFFFFFF, colors[1] & 0xFFFFFF, colors[2] & 0xFFFFFF));
        System.out.println("ScrollerWidget: scrolled to y " + scroller.getScrollY());
        // Both translationY and the bottom margin are printed, since the panel's move can appear
        // in either.
        System.out.println("ScrollerPropertiesWidget: translationY " + panel.getTranslationY() + ", bottom margin "
                + ((FrameLayout.LayoutParams) panel.getLayoutParams()).bottomMargin);
        System.out.println("VerticalNewSeekBar: " + seek.getWidth() + "x" + seek.getHeight() + ", set 70 of " + seek.getMax()
                + ", a touch a quarter from the top reported " + seekReports);
        System.out.println("ScaleConstraintLayout: isShow " + scale.isShow + ", scale " + scale.getScaleX());
        System.out.println("MagnifierView: surface set " + (magnifier.getSurface() != null) + ", lens drawn " + lensDraws[0] + " times");
        System.out.println("MagnifiersView: lenses 0 and 1 drawn " + lensDraws[1] + " and " + lensDraws[2] + " times");
        for (MyRecycler list : lists) {
            StringBuilder places = new StringBuilder();
            // Child positions are read after layout, so they include the offsets each item
            // decoration added.
            for (int i = 0; i < list.getChildCount(); i++) {
                places.append(" (").append(list.getChildAt(i).getLeft()).append(',').append(list.getChildAt(i).getTop()).append(')');
            }
            // Each list has exactly one decoration, added in list, so index 0 names it.
            System.out.println("MyRecycler + " + list.getItemDecorationAt(0).getClass().getSimpleName() + ": items at" + places);
        }
        System.out.println("TimerHelper: " + ticks);
        System.out.println("picture: " + png.getPath());
    }

    /**
     * Adds a grey caption, then the view at full width (-1) with the given height (-2 means wrap
     * content), and returns the same view typed as passed so callers can keep configuring it.
     */
    private <T extends View> T add(String label, T view, int height) {
        TextView caption = new TextView(view.getContext());
        caption.setText(label);
        caption.setTextColor(Color.DKGRAY);
        column.addView(caption);
        column.addView(view, new LinearLayout.LayoutParams(-1, height));
        return view;
    }

    /**
     * Makes a centred white-text cell whose background is colors[section]; section must be 0, 1 or
     * 2.
     */
    private TextView cell(String text, int section) {
        TextView cell = new TextView(column.getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.WHITE);
        cell.setBackgroundColor(colors[section]);
        return cell;
    }

    /**
     * Resets the shared path first, so that a ring from an earlier call is not drawn again. It
     * draws a stroked circle of radius 30 centred at (50 + shift, 50) and returns 1, which the
     * callbacks add to their draw counts.
     */
    private int ring(Canvas canvas, Paint paint, Path path, int section, int shift) {
        path.reset();
        path.addCircle(50 + shift, 50, 30, Path.Direction.CW);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setColor(colors[section]);
        canvas.drawPath(path, paint);
        return 1;
    }

    /**
     * Builds a wrap-content recycler under a caption, with the given layout manager and a single
     * decoration, and an adapter that serves count coloured, numbered cells.
     */
    private MyRecycler list(String label, RecyclerView.LayoutManager layout, RecyclerView.ItemDecoration gap, int count) {
        MyRecycler list = add(label, new MyRecycler(column.getContext()), -2);
        list.setLayoutManager(layout);
        list.addItemDecoration(gap);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(cell("", 0)) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(String.valueOf(position + 1));
                // position % 3 cycles the three colours: items 1, 4 and 7 get colour 0, items 2
                // and 5 get colour 1, and so on.
                holder.itemView.setBackgroundColor(colors[position % 3]);
                // Params are set on every bind, so that each item is 48 by 30 whatever cell built
                // it.
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(48, 30));
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        return list;
    }
}
