/*
 * Shows a garbage breakdown screen built from one RecyclerView: a head bar chart of per-category
 * sizes, a list of cache-type entries sorted by size, and a bottom bar chart of per-label sizes
 * read from CleanPrefs. initView drives everything. It reads the category sizes, fills the list
 * from the saved GarbageDetailsInfo, creates each chart view before filling it, and attaches the
 * charts to the adapter as headers and footers in display order. Whether memorySize is zero
 * decides whether the head chart uses six labels, values and colors or five. The see-more listener
 * shares visibleItems and allItems with initView and swaps the adapter between the first foldLimit
 * items and the full sorted list.
 */
package com.dranemex.module.clean.detail.garbage.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.entity.GarbageDetailsInfo;
import com.dranemex.module.clean.common.entity.GarbageType;
import com.dranemex.module.clean.common.entity.OnelevelGarbageInfo;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.garbageutil.GarbageChartUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only the head chart reports selections to this class; the bottom chart is given a
 * NoOpChartListener instead.
 */
public class DetailsBarChartActivity extends DemoBase implements OnChartValueSelectedListener {

    private BarChart headChart, bottomChart;
    private TextView bottomTitle, todaySizeText;
    private ImageView seeMoreIcon;
    private TextView seeMoreText;
    /**
     * headLabels sets how many bars the head chart gets; bottomLabels serve as both x-axis labels
     * and CleanPrefs keys for the bottom chart values.
     */
    private List headLabels, bottomLabels;
    private Context context;
    private View seeMoreView;
    private GarbageDetailsAdapter adapter;
    private GarbageDetailsInfo garbageDetailsInfo;
    /**
     * Kept so updateBottomChart can find the last bar and highlight it in advance.
     */
    private ArrayList<BarEntry> barEntries;
    /**
     * Summed by updateBottomChart over every bottom label and shown as the bottom chart title.
     */
    private long bottomTotalSize;
    private RelativeLayout headerLayout;
    private View statusBarView;
    /**
     * Colors apply to bars by index: the six-color array pairs with the six-label set, the
     * five-color array with the set that has no memory bar.
     */
    private int[] headBarColorsFull = {ColorTemplate.rgb("#3A7DFF"), ColorTemplate.rgb("#F23F14"), ColorTemplate.rgb("#32BD7B"), ColorTemplate.rgb("#FF8614"), ColorTemplate.rgb("#9B59B6"), ColorTemplate.rgb("#1ABC9C")};
    private int[] headBarColorsShort = {ColorTemplate.rgb("#3A7DFF"), ColorTemplate.rgb("#F23F14"), ColorTemplate.rgb("#32BD7B"), ColorTemplate.rgb("#FF8614"), ColorTemplate.rgb("#9B59B6")};
    private int[] bottomBarColors = {ColorTemplate.rgb("#3A7DFF")};
    private int foldLimit;
    /**
     * The order must match the data arrays in updateHeadChart: cache, ad, remain, memory, apk,
     * others; labelsBasic is the same list without the memory entry.
     */
    String labelsWithExtra[] = {AppUtils.getString(R.string.clean_cache), AppUtils.getString(R.string.clean_ad), AppUtils.getString(R.string.clean_remain_data), AppUtils.getString(R.string.clean_garbage_memory),AppUtils.getString(R.string.clean_garbage_apk), AppUtils.getString(R.string.others)};
    String labelsBasic[] = {AppUtils.getString(R.string.clean_cache), AppUtils.getString(R.string.clean_ad), AppUtils.getString(R.string.clean_remain_data), AppUtils.getString(R.string.clean_garbage_apk), AppUtils.getString(R.string.others)};
    /**
     * visibleItems is what the adapter currently shows; allItems keeps the full sorted copy so the
     * list can be expanded again after folding.
     */
    private List<MultiItemEntity> visibleItems = new ArrayList<>();
    private List<MultiItemEntity> allItems = new ArrayList<>();
    /**
     * True means the next see-more click expands the list; each click flips it.
     */
    private boolean expanded = true;
    long cacheSize=0L, adSize=0L, remainSize=0L, memorySize=0L, apkSize=0L, otherSize=0L,totalSize=0L;
    /**
     * Reused on every selection so onValueSelected does not allocate a new RectF each time.
     */
    private final RectF highlightRect = new RectF();

    @Override
    public int getLayoutId() {
        // The status bar is made transparent and the window does not fit system windows, so
        // content draws under the status bar; initView makes up for this by growing the header.
        setTranslucentStatus(true);
        setStatusBarColor(R.color.transparent);
        setFitsSystemWindows(false);
        return R.layout.activity_gar_details;
    }

    @Override
    public void initView() {
        statusBarView = findViewById(R.id.v_statusbar);
        headerLayout = findViewById(R.id.rl_header);
        // The status-bar placeholder view is sized through ImmersionBar only when a bar instance
        // exists.
        if (immersionBar != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        }
        // Heights are only known after layout, so the header adjustment waits for the first global
        // layout pass.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs once; otherwise every later layout
                // pass would add the status bar height again and keep growing the header.
                getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int statusBarHeight = statusBarView.getHeight();
                ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
                // For example, a 150px header under a 63px status bar becomes 213px, which keeps
                // the header content below the status bar.
                layoutParams.height = layoutParams.height + statusBarHeight;
                headerLayout.setLayoutParams(layoutParams);
            }
        });
        context = this;

        //获取不同分类的size
        cacheSize = CleanPrefs.getInstance().getLong("", 0L);
        // Each missing size reads as 0. These reads must come before createHeadView and
        // updateHeadChart, because memorySize selects their label set, data and colors.
        adSize = CleanPrefs.getInstance().getLong("", 0L);
        remainSize = CleanPrefs.getInstance().getLong("", 0L);
        memorySize = CleanPrefs.getInstance().getLong("", 0L);
        apkSize = CleanPrefs.getInstance().getLong("", 0L);
        otherSize = CleanPrefs.getInstance().getLong("", 0L);
        // Sum of all six categories; it becomes the top size text.
        totalSize = cacheSize + adSize + remainSize + memorySize + apkSize + otherSize;

        todaySizeText = findViewById(R.id.today_garbage_size);//顶部size
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findView(R.id.gar_details_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, the list swaps done by setNewData on fold and expand appear at
        // once.
        recyclerView.setItemAnimator(null);

        // The adapter starts with the list object that exists now; visibleItems is reassigned
        // later, so the new list only reaches the adapter through setNewData.
        adapter = new GarbageDetailsAdapter(R.layout.item_garbage_details, visibleItems);

        // Row progress is computed against cacheSize; only cache-type entries are listed, so each
        // row shows its share of the cache total.
        adapter.setMaxTotalSize(cacheSize);
        recyclerView.setAdapter(adapter);

        //获取缓存垃圾列表数据
        garbageDetailsInfo = CleanPrefs.getInstance().getObject("", GarbageDetailsInfo.class);
        // With no saved info or an empty list, visibleItems stays empty, and no details header or
        // see-more footer is added.
        if (garbageDetailsInfo != null && garbageDetailsInfo.getGarbageInfo() != null && garbageDetailsInfo.getGarbageInfo().size() > 0) {
            List<OnelevelGarbageInfo> garbageInfo = garbageDetailsInfo.getGarbageInfo();
            for (int i = 0; i < garbageInfo.size(); i++) {
                OnelevelGarbageInfo onelevelGarbageInfo = garbageInfo.get(i);
                if (onelevelGarbageInfo.getGarbagetype().equals(GarbageType.TYPE_CACHE)) {
                    visibleItems.add(onelevelGarbageInfo);
                }
            }
        }

        //按大小排序
        visibleItems = GarbageChartUtils.sortBySize(visibleItems);
        //把所有数据添加到另一个集合中
        if (visibleItems != null && visibleItems.size() > 0) {
            // Copied before folding, because the list is cut to foldLimit items below.
            allItems.addAll(visibleItems);
        }

        //头部图表
        View headView = createHeadView();
        // createHeadView must run first: it assigns headChart and headLabels, and updateHeadChart
        // uses both.
        updateHeadChart();
        headChart.invalidate();
        // The first header added appears at the top, above the details header.
        adapter.addHeaderView(headView);

        //see more details 头部
        View detailsHeaderView = createDetailsHeaderView();
        if (visibleItems != null && visibleItems.size() > 0) {
            // The details header appears only when there is at least one cache entry to list.
            adapter.addHeaderView(detailsHeaderView);
        }

        //底部图表
        View bottomView = createBottomView();
        // updateBottomChart depends on bottomChart and bottomLabels from createBottomView, and it
        // must run before bottomTitle is set because it accumulates bottomTotalSize.
        updateBottomChart();

        //see more view
        foldLimit = 3;
        if (visibleItems != null && (visibleItems.size() > foldLimit)) {
            //如果大于折叠的默认限制数，则要第一次展开给底部的see more
            //只给出限制个visibleItems
            visibleItems = visibleItems.subList(0, foldLimit);
            seeMoreView = createSeeMoreView();
            adapter.addFooterView(seeMoreView);
        }

        View view = LayoutInflater.from(this).inflate(R.layout.item_clean_mine_new_cut, null);
        adapter.addFooterView(view);

        // Footers appear in the order they are added: the optional see-more view, then the
        // separator, then the bottom chart.
        adapter.addFooterView(bottomView);

        //set text
        todaySizeText.setText(AppUtils.formetSizeThreeNumber(totalSize));
        bottomTitle.setText(AppUtils.formetSizeThreeNumber(bottomTotalSize));

        if (visibleItems != null && visibleItems.size() > 0) {
            // Passes the sorted and possibly folded list to the adapter, which still holds the
            // list it was constructed with.
            adapter.setNewData(visibleItems);
        }

    }

    @Override
    protected void saveChart() {
        // Only the head chart is exported.
        super.saveChartImage(headChart, "");
    }

    @Override
    public void onValueSelected(Entry e, Highlight highlight) {
        if (e == null)
            return;

        RectF bounds = highlightRect;
        // Fills the reused rectangle with the selected bar's pixel bounds; the result is not used
        // further here.
        headChart.getBarBounds((BarEntry) e, bounds);
        // getPosition returns a pooled MPPointF, so it is handed straight back to the pool.
        MPPointF.recycleInstance(headChart.getPosition(e, YAxis.AxisDependency.LEFT));
    }

    @Override
    public void onNothingSelected() {
    }

    public View createBottomView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_gar_bottom_barchart, null);
        bottomTitle = view.findViewById(R.id.garbage_bottom_title);
        bottomChart = view.findViewById(R.id.garbage_bottom_barchart);
        // Selecting a bottom bar does nothing, though the preselected highlight in
        // updateBottomChart still shows.
        bottomChart.setOnChartValueSelectedListener(new NoOpChartListener());
        bottomChart.setDrawBarShadow(true);
        bottomChart.setDrawValueAboveBar(true);
        //disable zoom
        bottomChart.setScaleEnabled(false);
        bottomChart.getDescription().setEnabled(false);
        // MPAndroidChart draws value labels only when the chart has fewer entries than this count;
        // the bottom chart has one entry per label.
        bottomChart.setMaxVisibleValueCount(60);
        bottomChart.setPinchZoom(false);
        bottomChart.setHighlightPerDragEnabled(false);

        bottomChart.setDrawGridBackground(false);

        bottomLabels = GarbageChartUtils.getPastDates(7);
        // Reverses in place, so the element getPastDates returned last sits at x = 0 and the first
        // becomes the last bar, which is the one highlighted in advance.
        Collections.reverse(bottomLabels);
        DateAxisFormatter dateAxisFormatter = new DateAxisFormatter(bottomChart, bottomLabels);
        XAxis xl = bottomChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setTextColor(ColorTemplate.rgb("#999999"));
        bottomChart.setExtraBottomOffset(3);
        xl.setTextSize(11f);
        xl.setDrawGridLines(false);
        xl.setGranularity(1f);
        // Granularity 1 with one label per entry gives each bar its own date label; the formatter
        // maps x indexes to these strings.
        xl.setLabelCount(bottomLabels.size(), false);
        xl.setValueFormatter(dateAxisFormatter);

        SizeAxisFormatter sizeAxisFormatter = new SizeAxisFormatter();
        YAxis axisLeft = bottomChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setTextColor(ColorTemplate.rgb("#999999"));
        axisLeft.setTextSize(11f);
        // Forces exactly four evenly spaced size labels. The axis starts at 0 with 15% headroom
        // above the tallest bar.
        axisLeft.setLabelCount(4, true);
        axisLeft.setValueFormatter(sizeAxisFormatter);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setSpaceTop(15f);
        axisLeft.setAxisMinimum(0f);

        YAxis axisRight = bottomChart.getAxisRight();//右侧Y轴
        axisRight.setEnabled(false);//不显示y轴
        bottomChart.getLegend().setEnabled(false);
        return view;
    }

    /**
     * see more details 头部
     */
    public View createDetailsHeaderView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_garbage_details, null);
        return inflate;
    }

    public View createHeadView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_gar_barchart, null);
        headChart = headView.findViewById(R.id.garbage_head_barchart);
        // Head chart selections go to onValueSelected in this activity.
        headChart.setOnChartValueSelectedListener(this);
        headChart.setDrawBarShadow(true);
        headChart.setDrawValueAboveBar(true);
        //disable zoom
        headChart.setScaleEnabled(false);
        headChart.getDescription().setEnabled(false);
        headChart.setMaxVisibleValueCount(60);
        headChart.setPinchZoom(false);
        headChart.setHighlightPerDragEnabled(false);
        headChart.setDrawGridBackground(false);

        headLabels = new ArrayList<>();
        // When memorySize is 0 the memory column is dropped, leaving five labels; otherwise all
        // six are used.
        if (memorySize == 0L) {
            for (int i = 0; i < labelsBasic.length; i++) {
                headLabels.add(i, labelsBasic[i]);
            }
        } else {
            for (int i = 0; i < labelsWithExtra.length; i++) {
                headLabels.add(i, labelsWithExtra[i]);
            }
        }

        // Maps each bar's x index to the label at that position in headLabels.
        ListAxisFormatter listAxisFormatter = new ListAxisFormatter(headChart, headLabels);
        XAxis xl = headChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setTextColor(ColorTemplate.rgb("#999999"));
        headChart.setExtraBottomOffset(3);
        xl.setTextSize(11f);
        xl.setDrawGridLines(false);
        xl.setGranularity(1f);
        xl.setLabelCount(headLabels.size(), false);
        xl.setValueFormatter(listAxisFormatter);
        SizeAxisFormatter sizeAxisFormatter = new SizeAxisFormatter();
        YAxis axisLeft = headChart.getAxisLeft();
        axisLeft.setTextColor(ColorTemplate.rgb("#999999"));
        axisLeft.setTextSize(11f);
        axisLeft.setLabelCount(4, true);
        axisLeft.setValueFormatter(sizeAxisFormatter);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setSpaceTop(15f);
        axisLeft.setDrawGridLines(false);
        // A thin light-grey left axis line on the head chart; the bottom chart leaves this at its
        // default.
        axisLeft.setAxisLineWidth(0.5f);
        axisLeft.setAxisLineColor(Color.parseColor("#DDDDDD"));
        axisLeft.setAxisMinimum(0f);
        YAxis axisRight = headChart.getAxisRight();
        axisRight.setEnabled(false);
        headChart.getLegend().setEnabled(false);
        return headView;
    }

    public View createSeeMoreView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_see_more, null);
        View seeMore = view.findViewById(R.id.garbage_see_more);
        seeMoreText = view.findViewById(R.id.see_more_textview);
        seeMoreIcon = view.findViewById(R.id.see_more_icon);
        // Clicks are routed to SeeMoreClickListener, which checks the view id and toggles the fold
        // state.
        seeMore.setOnClickListener(new SeeMoreClickListener());
        return view;
    }

    /**
     * 刷新头部图表
     */
    private void updateHeadChart() {
        ArrayList<BarEntry> valueList = new ArrayList<>();

        long[] data = null;
        if (memorySize == 0L) {
            data = new long[]{cacheSize, adSize, remainSize, apkSize, otherSize};
        } else {
            data = new long[]{cacheSize, adSize, remainSize, memorySize,apkSize, otherSize};
        }

        // The data array and headLabels are built from the same memorySize test, so both have five
        // or both have six entries. The else branch, which repeats the last value, only runs if
        // more labels than values are given.
        for (int i = 0; i < headLabels.size(); i++) {
            if (i < data.length) {
                // For example, with memorySize 0 the bars at x = 0..4 hold cache, ad, remain, apk
                // and others.
                BarEntry barEntry = new BarEntry(i, data[i]);
                valueList.add(barEntry);
            } else {
                BarEntry barEntry = new BarEntry(i, data[data.length - 1]);
                valueList.add(barEntry);
            }
        }

        // If the chart already has a data set, it keeps its colors and styling and gets only new
        // values plus change notifications; otherwise a styled data set is built once.
        if (headChart.getData() != null && ((BarData) headChart.getData()).getDataSetCount() > 0) {
            BarDataSet barDataSetTemp = (BarDataSet) ((BarData) headChart.getData()).getDataSetByIndex(0);
            barDataSetTemp.setValues(valueList);
            ((BarData) headChart.getData()).notifyDataChanged();
            headChart.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet = new BarDataSet(valueList, null);
            if (memorySize == 0L) {
                barDataSet.setColors(headBarColorsShort);
            } else {
                barDataSet.setColors(headBarColorsFull);
            }
            barDataSet.setBarShadowColor(Color.parseColor("#DDDDDD"));
            // A selected bar is covered by a semi-transparent white layer.
            barDataSet.setHighLightAlpha(100);
            barDataSet.setHighLightColor(Color.WHITE);

            // The head chart draws no value labels on its bars; the bottom chart keeps them.
            barDataSet.setDrawValues(false);
            barDataSet.setDrawIcons(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(barDataSet);

            BarData barData = new BarData(dataSets);
            // format value
            barData.setValueTextSize(12f);
            barData.setValueFormatter(new SizeValueFormatter());
            // Five bars get slightly wider bars (0.42) than six (0.4) out of the one-unit slot per
            // x index.
            if (memorySize == 0L) {
                barData.setBarWidth(0.42f);
            } else {
                barData.setBarWidth(0.4f);
            }
            headChart.setData(barData);
        }
    }

    private void updateBottomChart() {
        barEntries = new ArrayList<BarEntry>();
        for (int i = 0; i < bottomLabels.size(); i++) {
            // Each label is also the CleanPrefs key for that bar's size; a missing key gives a
            // zero-height bar.
            barEntries.add(new BarEntry(i, CleanPrefs.getInstance().getLong(bottomLabels.get(i) + "", 0L)));
            //size 总和
            bottomTotalSize += CleanPrefs.getInstance().getLong(bottomLabels.get(i) + "", 0L);
        }
        if (bottomChart.getData() != null && ((BarData) bottomChart.getData()).getDataSetCount() > 0) {
            BarDataSet barDataSetTemp = (BarDataSet) ((BarData) bottomChart.getData()).getDataSetByIndex(0);
            barDataSetTemp.setValues(barEntries);
            ((BarData) bottomChart.getData()).notifyDataChanged();
            bottomChart.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet = new BarDataSet(barEntries, null);
            barDataSet.setColors(bottomBarColors);
            barDataSet.setBarShadowColor(Color.parseColor("#DDDDDD"));
            barDataSet.setHighLightAlpha(250);
            barDataSet.setHighLightColor(ColorTemplate.rgb("#999999"));
            barDataSet.setDrawIcons(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();

            dataSets.add(barDataSet);

            BarData barData = new BarData(dataSets);
            // format value
            barData.setValueTextSize(12f);
            barData.setValueTextColor(Color.parseColor("#DDDDDD"));
            barData.setValueFormatter(new SizeValueFormatter());
            barData.setBarWidth(0.4f);
            bottomChart.setData(barData);
        }
        RectF bounds = new RectF();
        // Needs data set on the chart and at least one label, because it reads the last entry's
        // pixel bounds.
        bottomChart.getBarBounds(barEntries.get(barEntries.size() - 1), bounds);
        // Looks up the highlight at the last bar's left pixel edge, so the last bar is shown as
        // selected when the screen opens.
        bottomChart.highlightValue(bottomChart.getHighlighter().getHighlight(bounds.left, 0));
    }

    class NoOpChartListener implements OnChartValueSelectedListener {

        @Override
        public void onValueSelected(Entry e, Highlight highlight) {

        }

        @Override
        public void onNothingSelected() {

        }
    }

    class SeeMoreClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The listener is attached only to the see-more view, but the id check keeps other
            // views from toggling it.
            if (v.getId() == R.id.garbage_see_more) {
                if (expanded) {
                    seeMoreText.setText(R.string.clean_see_more_shrink);
                    seeMoreIcon.setImageResource(R.drawable.cleanapp_icon_black_up);
                    visibleItems.clear();
                    // Refills the shown list from allItems, so the full sorted list is displayed.
                    visibleItems.addAll(allItems);
                    adapter.setNewData(visibleItems);
                } else {
                    seeMoreText.setText(R.string.clean_see_more_details);
                    seeMoreIcon.setImageResource(R.drawable.cleanapp_icon_black_down);
                    if (visibleItems.size() > foldLimit) {
                        // Cuts back to the first foldLimit items; lists of foldLimit items or
                        // fewer are left unchanged.
                        visibleItems = visibleItems.subList(0, foldLimit);
                    }
                    adapter.setNewData(visibleItems);
                }
                expanded = !expanded;
            }
        }
    }
}
