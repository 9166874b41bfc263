/*
 * Shows a horizontal, clickable strip of photo-tool entries with a separate "down" button, and
 * passes clicks to one registered listener. Every constructor runs intView, which inflates the
 * layout, wires the down button and builds the RecyclerView with its adapter, so the adapter
 * exists before any data call. Callers then fill the strip with initData. When the list given to
 * initData is null or empty, it falls back to sortFunction, which builds the list from stored
 * preference switches and the network state. Both paths replace the adapter's data in one step,
 * and item clicks read the entity back from the adapter by position.
 */
package com.cyranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyranor.adapter.FunctionToHorizontalItemDecoration;
import com.cyranor.adapter.FunctionTopAdapter;
import com.cyranor.design.R;
import com.cyranor.entity.FunctionEntity;
import com.cyranor.entity.FunctionType;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.NetWorkUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class FunctionToTab extends LinearLayout {

    /**
     * These strings are set as entity names by both list builders; PERSON_BEAUTY is also the
     * preference key the item-click handler writes, and matching is by substring on the name.
     */
    public static final String PERSON_BEAUTY = "人像美颜";
    public static final String BEAUTY = "图片美化";
    public static final String SMART = "人像抠图";
    public static final String PUZZLE = "简易拼图";
    public static final String WALLER = "糖图壁纸";
    public static final String CARTOON="图片漫画风";
    public static final String GRAFFITI = "涂鸦文字";
    public static final String CAMERA = "姿势拍照";

    /**
     * Stays null until setOnFunctionClickListener is called; until then, clicks on items and on
     * the down button are ignored after their own work is done.
     */
    private OnFunctionTopClickListener listener;

    /**
     * Created only in intView, which every constructor calls, so initData and sortFunction can use
     * it without a null check.
     */
    private FunctionTopAdapter adapter;

    /**
     * This constructor runs intView like the others, so the view can also be created in code.
     */
    public FunctionToTab(Context context) {
        super(context);
        intView(context);
    }

    private void intView(Context context) {
        // With attachToRoot true the returned view is this layout itself, so the lookups below
        // search the inflated children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.function_top_tab_layout, this, true);

        // Gives 8dp between items and 0dp at the head; both are converted to pixels before they
        // reach the item decoration.
        int space = DisplayUtil.dip2px(context, 8);
        int spaceHead = DisplayUtil.dip2px(context, 0);

        View down = inflate.findViewById(R.id.down);
        down.setOnClickListener(view -> {
            if (listener != null){
                listener.clickDown();
            }
        });
        RecyclerView recycler = inflate.findViewById(R.id.recycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
        FunctionToHorizontalItemDecoration decoration = new FunctionToHorizontalItemDecoration(context, space, spaceHead);
        recycler.addItemDecoration(decoration);

        adapter = new FunctionTopAdapter(context, R.layout.item_function_top_layout);
        // The lambda parameter named adapter shadows the field; it is the adapter that fired the
        // click, and its data is read back by position.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            try {

                // The cast and index lookup can throw if the data changed or holds another type;
                // the surrounding catch only prints the stack trace and drops the click.
                FunctionEntity functionEntity = (FunctionEntity) adapter.getData().get(position);

                // Matching uses contains, so any name that includes the PERSON_BEAUTY text sets
                // the preference, not only an exact match.
                if (functionEntity != null && functionEntity.getName().contains(PERSON_BEAUTY)) {

                    PrefsUtil.getInstance()
                            .putBoolean(PERSON_BEAUTY, true);
                    // Rebinds every row, not just the clicked one, after the stored flag changes.
                    adapter.notifyDataSetChanged();
                }
                if (listener != null){
                    // Runs after the preference write, so the listener sees the flag already set
                    // to true.
                    listener.clickFunctionTop((FunctionEntity) adapter.getData().get(position));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        recycler.setAdapter(adapter);
    }

    public void initData(List<FunctionEntity> menuList) {

        // A null or empty list counts as no server menu, and the strip is then built locally by
        // sortFunction.
        if (menuList != null && menuList.size() > 0) {

            List<FunctionEntity> functionEntityList = new ArrayList<>();

            for (int i = 0; i < menuList.size(); i++) {

                // Only the type is read from each input entry; name and icon always come from the
                // fixed mapping below, and duplicate types produce duplicate entries.
                int functionType = menuList.get(i).getFunctionType();

                // Types without a case are dropped, so an input of CARTOON, PUZZLE and an unknown
                // type yields CARTOON and PUZZLE before the head entry is added.
                switch (functionType) {

                    case FunctionType.FUNCTION_TYPE_PUZZLE:
                        functionEntityList.add(new FunctionEntity()
                                .setName(PUZZLE)
                                .setRes(R.drawable.icon_new_puzzle)
                                .setFunctionType(FunctionType.FUNCTION_TYPE_PUZZLE)
                        );
                        break;

                    case FunctionType.FUNCTION_TYPE_WALLER:
                        functionEntityList.add(new FunctionEntity()
                                .setName(WALLER)
                                .setRes(R.drawable.icon_new_waller)
                                .setFunctionType(FunctionType.FUNCTION_TYPE_WALLER)
                        );
                        break;

                    case FunctionType.FUNCTION_TYPE_GRAFFITI:
                        functionEntityList.add(new FunctionEntity()
                                .setName(GRAFFITI)
                                .setRes(R.drawable.icon_new_graffiti)
                                .setFunctionType(FunctionType.FUNCTION_TYPE_GRAFFITI)
                        );
                        break;

                    case FunctionType.FUNCTION_TYPE_SMART:
                        functionEntityList.add(new FunctionEntity()
                                .setName(SMART)
                                .setRes(R.drawable.icon_new_smart)
                                .setFunctionType(FunctionType.FUNCTION_TYPE_SMART)
                        );
                        break;

                    case FunctionType.FUNCTION_TYPE_PERSON_BEAUTY:
                        functionEntityList.add(new FunctionEntity()
                                .setName(PERSON_BEAUTY)
                                .setRes(R.drawable.icon_person_top_normal)
                                .setFunctionType(FunctionType.FUNCTION_TYPE_PERSON_BEAUTY)
                        );
                        break;

                    case FunctionType.FUNCTION_TYPE_CARTOON:
                        functionEntityList.add(new FunctionEntity()
                                .setName(CARTOON)
                                .setRes(R.drawable.icon_new_cartoon)
                                .setFunctionType(FunctionType.FUNCTION_TYPE_CARTOON)
                        );
                        break;

                }
            }

            // Inserted at index 0 after the loop, so the BEAUTY entry always comes first; the
            // example above ends as BEAUTY, CARTOON, PUZZLE.
            functionEntityList.add(0,new FunctionEntity()
                    .setName(BEAUTY)
                    .setRes(R.drawable.icon_new_beauty)
                    .setFunctionType(FunctionType.FUNCTION_TYPE_FAST));

            // Replaces the adapter's whole data set at once instead of appending to it.
            adapter.setNewInstance(functionEntityList);
        } else {
            sortFunction();
        }
    }

    /**
     * Keeps only one listener; a later call replaces the earlier one, and passing null turns off
     * the callbacks.
     */
    public void setOnFunctionClickListener(OnFunctionTopClickListener listener) {
        this.listener = listener;
    }

    /**
     * clickFunctionTop receives the entity at the clicked position; clickDown takes no argument
     * and fires from the down button.
     */
    public interface OnFunctionTopClickListener {
        public void clickFunctionTop(FunctionEntity menuListBean);
        public void clickDown();
    }

    /**
     * Public, so it can also be called directly to rebuild the list from local settings,
     * regardless of what initData last set.
     */
    public void sortFunction() {

        List<FunctionEntity> dataList = new ArrayList<>();

        // Defaults apply when a key was never stored: four switches default to true, while
        // comicface and the tywz switch default to false and stay hidden until set.
        boolean rxmhSwitch = PrefsUtil.getInstance().getBoolean("firstpage_rxmh_switch", true);
        boolean wallSwitch = PrefsUtil.getInstance().getBoolean("first_page_wallpaper_switch", true);
        boolean jigswSwitch = PrefsUtil.getInstance().getBoolean("firstpage_puzzle_switch", true);
        boolean comicface = PrefsUtil.getInstance().getBoolean("firstpage_comicface_switch", false);
        boolean dkSwitch = PrefsUtil.getInstance().getBoolean("firstpage_koutu_switch", true);
        boolean graffitiSwitch = PrefsUtil.getInstance().getBoolean("firstpage_tywz_switch", false);

        // Without network the switches are ignored and a fixed set is shown
        if (!NetWorkUtils.hasNetWork()) {

            dataList.add(new FunctionEntity()
                    .setName(BEAUTY)
                    .setRes(R.drawable.icon_find_beauty_selected)
                    .setFunctionType(FunctionType.FUNCTION_TYPE_FAST));

            // Even offline, the PERSON_BEAUTY entry still depends on AppUtils.moreThan7Version, so
            // the offline list has four or five entries and never CARTOON or GRAFFITI.
            if (AppUtils.moreThan7Version()) {
                dataList.add(new FunctionEntity()
                        .setName(PERSON_BEAUTY)
                        .setRes(R.drawable.icon_new_person_beauty_selector)
                        .setFunctionType(FunctionType.FUNCTION_TYPE_PERSON_BEAUTY));
            }

            dataList.add(new FunctionEntity()
                    .setName(PUZZLE)
                    .setRes(R.drawable.puzzle_selector)
                    .setFunctionType(FunctionType.FUNCTION_TYPE_PUZZLE));

            dataList.add(new FunctionEntity()
                    .setName(SMART)
                    .setRes(R.drawable.smart_selector)
                    .setFunctionType(FunctionType.FUNCTION_TYPE_SMART));

            dataList.add(new FunctionEntity()
                    .setName(WALLER)
                    .setRes(R.drawable.waller_selector)
                    .setFunctionType(FunctionType.FUNCTION_TYPE_WALLER));

            adapter.setNewInstance(dataList);

        } else {

            // Online, the order is fixed as BEAUTY, PERSON_BEAUTY, PUZZLE, SMART, WALLER, CARTOON,
            // GRAFFITI, with each entry after BEAUTY kept only if its switch is on.
            dataList.add(new FunctionEntity()
                    .setName(BEAUTY)
                    .setRes(R.drawable.icon_find_beauty_selected)
                    .setFunctionType(FunctionType.FUNCTION_TYPE_FAST));

            // With fresh preferences and the version check true, the online list is BEAUTY,
            // PERSON_BEAUTY, PUZZLE, SMART, WALLER, because CARTOON and GRAFFITI default to off.
            if (rxmhSwitch && AppUtils.moreThan7Version()) {
                dataList.add(new FunctionEntity()
                        .setName(PERSON_BEAUTY)
                        .setRes(R.drawable.icon_new_person_beauty_selector)
                        .setFunctionType(FunctionType.FUNCTION_TYPE_PERSON_BEAUTY));
            }
            if (jigswSwitch) {
                dataList.add(new FunctionEntity()
                        .setName(PUZZLE)
                        .setRes(R.drawable.puzzle_selector)
                        .setFunctionType(FunctionType.FUNCTION_TYPE_PUZZLE));
            }
            if (dkSwitch) {
                dataList.add(new FunctionEntity()
                        .setName(SMART)
                        .setRes(R.drawable.smart_selector)
                        .setFunctionType(FunctionType.FUNCTION_TYPE_SMART));
            }
            if (wallSwitch) {
                dataList.add(new FunctionEntity()
                        .setName(WALLER)
                        .setRes(R.drawable.waller_selector)
                        .setFunctionType(FunctionType.FUNCTION_TYPE_WALLER));
            }
            if (comicface){
                dataList.add(new FunctionEntity()
                        .setName(CARTOON)
                        .setRes(R.drawable.cartoon_selector)
                        .setFunctionType(FunctionType.FUNCTION_TYPE_CARTOON));
            }
            if (graffitiSwitch){
                dataList.add(new FunctionEntity()
                        .setName(GRAFFITI)
                        .setRes(R.drawable.icon_new_graffiti)
                        .setFunctionType(FunctionType.FUNCTION_TYPE_GRAFFITI));
            }

            // These entries use selector drawables, while initData uses plain icons for the same
            // types, so which path filled the strip changes the icons shown.
            adapter.setNewInstance(dataList);
        }
    }

    /**
     * This constructor and the next one also run intView, so a view inflated from XML gets the
     * same setup.
     */
    public FunctionToTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        intView(context);
    }

    public FunctionToTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intView(context);
    }

}
