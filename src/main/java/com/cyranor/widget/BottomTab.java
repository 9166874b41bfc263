/*
 * A bottom bar: a horizontal RecyclerView strip of editing-function tabs plus a separate export
 * button (llEight), which reports through OnBottomTabListener. initData must run before any of the
 * selection methods, because adapter and linearLayoutManager stay null until then, and those
 * methods return early while adapter is null. initData builds the tab list from PrefsUtil switches
 * and installs a click handler that toggles one tab at a time and tracks it in currentIndex. The
 * programmatic check methods scroll to a tab and then click its view after 100 ms, while show and
 * hide slide the whole bar vertically.
 */
package com.cyranor.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cyranor.adapter.BottomTabAdapter;
import com.cyranor.design.R;
import com.cyranor.entity.FunctionEntity;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import java.util.ArrayList;

/**
 * 底部Tab控件
 */
public class BottomTab extends RelativeLayout implements View.OnClickListener {


    //红点显示
    public static final String RED_POINT_TEXT = "red_point_text";
    /**
     * The tab click handler writes true to these keys the first time the text or person tab is
     * clicked; nothing here sets them back to false.
     */
    public static final String RED_POINT_PERSON = "red_point_person";
    /**
     * initData reads these keys with a default of true, so a missing key still shows the tab.
     */
    public static final String KSXT_ZNMH_SWITCH =  "ksxt_znmh_switch";//智能美化的开关
    public static final String KSXT_TZ_SWITCH =  "ksxt_tz_switch";//贴纸开关
    public static final String KSXT_LJ_SWITCH =  "ksxt_lj_switch";//滤镜开关
    public static final String KSXT_MSK_SWITCH =  "ksxt_msk_switch";//马赛克开关

    /**
     * These strings are both the shown tab names and the keys that the click handler's switch and
     * the lookup methods compare against.
     */
    public final static String TEXT = "文字";
    public final static String RETOUCH = "修同款";
    public final static String IMG_STICKER = "贴纸";
    public final static String BEAUTY_NAME = "智能美化";
    public final static String FILTER = "滤镜";
    public final static String REPAIR = "擦除笔";
    public final static String MOSAIC = "马赛克";
    public final static String GRAFFITI = "涂鸦笔";
    public final static String PERSON = "人像";

    /**
     * Holds the position of the last clicked or programmatically selected tab, or -1 for none;
     * setAllGone and setSevenSelected leave it unchanged.
     */
    private int currentIndex = -1;
    private RecyclerView recyclerView;
    private BottomTabAdapter adapter;
    private LinearLayout llEight;
    private OnColorTabListener colorTabListener;
    private OnBottomTabListener listener;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Each initData call replaces this list.
     */
    private ArrayList<FunctionEntity> functionList;

    /**
     * This constructor also runs initView, so recyclerView and llEight are ready for initData.
     */
    public BottomTab(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Used when the view is inflated from XML.
     */
    public BottomTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /*
     * 初始化布局
     * */
    private void initView(Context context) {
        // With attachToRoot true, the returned view is this layout, so the child lookups search
        // its inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.botttom_tab_layout, this, true);
        recyclerView = view.findViewById(R.id.recycler);
        llEight = view.findViewById(R.id.ll_eight);
        // Clicks on the export button go to onClick below.
        llEight.setOnClickListener(this);
    }


    /**
     * 选中智能美化
     */
    public void checkBeauty() {
        // The guard requires the first item to be named BEAUTY_NAME, which only holds when
        // KSXT_ZNMH_SWITCH was on during initData.
        if (adapter != null && adapter.getData() != null && !adapter.getData().isEmpty()
                && adapter.getData().get(0) != null && BEAUTY_NAME.equals(adapter.getData().get(0).getName())){
            // The beauty tab, when its switch is on, is always at position 0. Nothing is clicked
            // if the item is not laid out.
            View beautyView = adapter.getViewByPosition(0,R.id.ll);
            if (beautyView != null){
                beautyView.performClick();
            }
        }
    }

    /**
     * 选中马赛克
     */
    public void checkMosaic() {
        // Before initData the adapter is null and this returns silently.
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0){
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            FunctionEntity entity = adapter.getData().get(i);
            if (entity != null && entity.getName().contains(MOSAIC)) {
                int position = i;
                if (linearLayoutManager != null){
                    // Scrolling first gets the target item laid out; the click is posted 100 ms
                    // later, and getViewByPosition yields null when no view is bound, in which
                    // case nothing is clicked.
                    linearLayoutManager.scrollToPosition(position);
                }
                postDelayed(() -> {
                    if (adapter.getViewByPosition(position, R.id.ll) != null){
                        adapter.getViewByPosition(position, R.id.ll).performClick();
                    }
                },100);
                break;
            }
        }
    }


    /**
     * 选中名称包含指定文字的功能
     */
    public void checkSomeFunction(String name){
        // The first tab whose name contains the text is clicked, for example "滤镜" selects the
        // filter tab if it is present; a null or empty name does nothing.
        if (TextUtils.isEmpty(name)) return;
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0){
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            FunctionEntity entity = adapter.getData().get(i);
            if (entity != null && entity.getName().contains(name)) {
                int position = i;
                if (linearLayoutManager != null){
                    linearLayoutManager.scrollToPosition(position);
                }
                postDelayed(() -> {
                    if (adapter.getViewByPosition(position, R.id.ll) != null){
                        adapter.getViewByPosition(position, R.id.ll).performClick();
                    }
                },100);
                break;
            }
        }
    }

    //隐藏
    public void hide() {
        // measure(0,0) passes UNSPECIFIED for both dimensions, giving the natural height even
        // before layout, so the bar slides down by its full height over 350 ms.
        measure(0,0);
        animate().setDuration(350)
                .translationY(getMeasuredHeight())
                .setInterpolator(new DecelerateInterpolator());

    }

    /*
     * 初始化数据
     * */
    public void initData(boolean clickSdqlClean, Context context) {
        // Each call rebuilds the list, adapter and layout manager but does not reset currentIndex.
        functionList = new ArrayList<>();
        // llEight is measured unspecified so that its width exists before layout; that width goes
        // to the adapter constructor.
        llEight.measure(0,0);
        adapter = new BottomTabAdapter(context, R.layout.item_bottom_tab_item_layout,llEight.getMeasuredWidth());
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

        //涂鸦笔显示开关
        boolean ksxt_tyb = PrefsUtil.getInstance().getBoolean("ksxt_tyb_switch", false);
        boolean ksxt_wz_switch = PrefsUtil.getInstance().getBoolean("ksxt_wz_switch", false);
        //极速模式模板开关
        boolean showTemplate = PrefsUtil.getInstance().getBoolean("homepage_fastedit_template_swich", true);
        //人像美容开关
        boolean rxmr = PrefsUtil.getInstance().getBoolean("ksxt_rxmr_switch", true);
        //擦除笔开关
        boolean ccb = PrefsUtil.getInstance().getBoolean("ksxt_ccb_switch", true);

        // The order of the adds is the tab order: beauty, person, repair, retouch, sticker,
        // filter, text, graffiti, so beauty lands at position 0 when enabled.
        boolean ksxt_znmh_switch = PrefsUtil.getInstance().getBoolean(KSXT_ZNMH_SWITCH, true);
        if (ksxt_znmh_switch) {
            functionList.add(new FunctionEntity().setName(BEAUTY_NAME).setRes(R.drawable.optimited_selector).setColorRes(R.color.bottom_selector_color));
        }
        // The person tab needs both its switch and a true result from AppUtils.moreThan7Version().
        if (rxmr && AppUtils.moreThan7Version()) {
            functionList.add(new FunctionEntity().setName(PERSON).setRes(R.drawable.person_selector).setColorRes(R.color.bottom_selector_color));
        }
        if (ccb) {
            functionList.add(new FunctionEntity().setName(REPAIR).setRes(R.drawable.repair_selector).setColorRes(R.color.bottom_selector_color));
        }
        // The retouch tab is left out only when showTemplate is false and clickSdqlClean is true;
        // any other combination adds it.
        if (showTemplate || !clickSdqlClean) {
            functionList.add(new FunctionEntity().setName(RETOUCH).setRes(R.drawable.template_check).setColorRes(R.color.bottom_selector_color));
        }
        boolean ksxt_tz_switch = PrefsUtil.getInstance().getBoolean(KSXT_TZ_SWITCH, true);
        if (ksxt_tz_switch) {
            functionList.add(new FunctionEntity().setName(IMG_STICKER).setRes(R.drawable.sticker_selector).setColorRes(R.color.public_white));
        }
        boolean ksxt_lj_switch = PrefsUtil.getInstance().getBoolean(KSXT_LJ_SWITCH, true);
        if (ksxt_lj_switch) {
            functionList.add(new FunctionEntity().setName(FILTER).setRes(R.drawable.edit_filter_selector).setColorRes(R.color.bottom_selector_color));
        }
        if (ksxt_wz_switch) {
            functionList.add(new FunctionEntity().setName(TEXT).setRes(R.drawable.text_selector).setColorRes(R.color.public_white));
        }
        if (ksxt_tyb) {
            functionList.add(new FunctionEntity().setName(GRAFFITI).setRes(R.drawable.paint_selector).setColorRes(R.color.bottom_selector_color));
        }
        // From here on, every lookup goes through adapter.getData() rather than functionList.
        adapter.setNewInstance(functionList);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter.getData() == null || position > adapter.getData().size()){
                return;
            }
            FunctionEntity other = (FunctionEntity) adapter.getData().get(position);
            // Clicking a different tab first clears the previous one and resets currentIndex;
            // clicking the same tab skips this and lets the toggle below turn it off.
            if (currentIndex != -1){
                if (adapter.getData().size() > currentIndex){
                    FunctionEntity select = (FunctionEntity) adapter.getData().get(currentIndex);
                    if (select != null && position != currentIndex) {
                        select.setSelected(false);
                        adapter.notifyItemChanged(currentIndex);
                        currentIndex = -1;
                    }
                }
            }
            // The previous tab has already been cleared even when this early return is taken.
            if (other == null|| TextUtils.isEmpty(other.getName())){
                return;
            }
            //人像美容需要添加判断是否有红点显示
            String name = other.getName();
            switch (name){
                case TEXT:
                    // The key is written only on the first click; a key that is already true is
                    // left alone.
                    if (!PrefsUtil.getInstance().getBoolean(RED_POINT_TEXT, false)) {
                        PrefsUtil.getInstance().putBoolean(RED_POINT_TEXT, true);
                    }
                    break;
                case PERSON:
                    if (!PrefsUtil.getInstance().getBoolean(RED_POINT_PERSON, false)) {
                        PrefsUtil.getInstance().putBoolean(RED_POINT_PERSON, true);
                    }
                    break;
            }

            // Trace: tab 0 is selected; clicking tab 2 clears tab 0, selects tab 2, sets
            // currentIndex to 2 and calls checkBottomTabCurrent; clicking tab 2 again turns it
            // off, keeps currentIndex at 2 and calls closeAllFragment(2).
            other.setSelected(!other.isSelected());
            // This rebinds every item, so both the cleared tab and the toggled tab redraw.
            adapter.notifyDataSetChanged();
            currentIndex = position;

            if (listener != null){
                if (other.isSelected()){
                    listener.checkBottomTabCurrent(other.getName());
                }else {
                    listener.closeAllFragment(currentIndex);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_eight){
            // Rapid repeat taps are dropped; checkSave runs only when a listener is set.
            if (AppUtils.isFastClick()){
                return;
            }
            if (listener != null){
                listener.checkSave();
            }
        }
    }

    /**
     * 全部取消选择
     */
    public void setAllGone() {
        if (adapter == null || adapter.getData() == null){
            return;
        }
        // Only the tab at currentIndex is cleared, with no listener call; because currentIndex is
        // kept, a later click on another tab clears this tab again.
        if (adapter.getData().size() > currentIndex && currentIndex != -1){
            FunctionEntity select = adapter.getData().get(currentIndex);
            select.setSelected(false);
            adapter.notifyItemChanged(currentIndex);
        }
    }

    /**
     * 导出按钮控制
     */
    public void setEightClickEnable(boolean enable) {
        if (llEight != null){
            // With clickable off, touches on the export button no longer reach onClick.
            llEight.setClickable(enable);
        }
    }

    /**
     * 设置回调
     */
    public void setOnBottomTabListener(OnBottomTabListener listener) {
        this.listener = listener;
    }

    public void setOnColorTabListener(OnColorTabListener colorTabListener) {
        this.colorTabListener = colorTabListener;
    }

    /**
     * 取消选中智能美化
     */
    public void setSevenSelected() {
        // Clears the first tab named exactly BEAUTY_NAME without touching currentIndex or
        // notifying the listener.
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0){
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            FunctionEntity entity = adapter.getData().get(i);
            if (entity != null && entity.getName().equals(BEAUTY_NAME)) {
                entity.setSelected(false);
                adapter.notifyItemChanged(i);
                break;
            }
        }

    }

    /**
     * 选中修同款
     */
    public void setTemplateVisible() {
        // Selects the retouch tab without a click, so no listener call happens and any other
        // selected tab stays selected; setting currentIndex lets the next click on another tab
        // clear it.
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0){
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            FunctionEntity entity = adapter.getData().get(i);
            if (entity != null && entity.getName().equals(RETOUCH)) {
                entity.setSelected(true);
                currentIndex = i;
                adapter.notifyItemChanged(i);
                break;
            }
        }

    }


    //展示
    public void show() {
        // Reverses hide by sliding the bar back to its laid-out position over the same 350 ms.
        animate().setDuration(350)
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator());
    }

    /**
     * The tab click handler calls checkBottomTabCurrent or closeAllFragment, and the export button
     * calls checkSave.
     */
    public interface OnBottomTabListener{
        void checkBottomTabCurrent(String name);
        void closeAllFragment(int index);
        void checkBeauty(boolean flag);
        void checkSave();
    }

    public interface OnColorTabListener{
        void checkColorTab(int index);
        void closeAllFragment();
        void checkReset();
    }
}
