/*
 * Shows a horizontal, scrollable strip of feature entries in a RecyclerView and reports taps
 * through OnFunctionClickListener. Every constructor runs intView, which sets up the list, its
 * spacing and the click handler. initData either labels a caller's list by function type or, when
 * that list is null or empty, falls back to sortFunction. sortFunction builds a default list from
 * network state and stored preference flags. A tap on the camera entry stores CAMERA_NEW, and
 * initData reads that flag back to decide whether the camera entry shows its new mark.
 */
package com.cyranor.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyranor.adapter.FunctionAdapter;
import com.cyranor.adapter.FunctionHorizontalItemDecoration;
import com.cyranor.design.R;
import com.cyranor.entity.FunctionEntity;
import com.cyranor.entity.FunctionType;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.NetWorkUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能标签
 */
public class FunctionTab extends LinearLayout {

    /**
     * Display names given to entities. The click handler matches them with contains, so changing a
     * name here also changes which taps write preference flags.
     */
    public static final String WALLER = "糖图壁纸";
    public static final String PUZZLE = "简易拼图";
    public static final String SMART = "趣味抠图";
    public static final String GRAFFITI = "涂鸦文字";
    public static final String CARTOON = "图片漫画风";
    public static final String BEAUTY = "图片美化";
    public static final String REPAIR = "擦除笔";
    public static final String PERSON_BEAUTY = "人像美颜";
    public static final String CAMERA = "AI相机";
    public static final String CARTOON_HEAD = "头像制作";
    /**
     * A preference key, not a display name. It is stored as true after the camera entry is tapped.
     */
    public static final String CAMERA_NEW = "CAMERA_NEW";

    /**
     * Created in intView, which every constructor calls, so it is set once construction finishes.
     */
    private FunctionAdapter adapter;
    private OnFunctionClickListener listener;
    /**
     * Reused by sortFunction, which clears and refills it and then passes this same instance to
     * the adapter.
     */
    private ArrayList<FunctionEntity> functionList;

    public FunctionTab(Context context) {
        super(context);
        intView(context);
    }

    public FunctionTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        intView(context);
    }

    public FunctionTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intView(context);
    }

    private void intView(Context context){
        // Because attachToRoot is true, inflate returns this FunctionTab itself, and the recycler
        // is found inside it.
        View  mView = LayoutInflater.from(context).inflate(R.layout.function_tab_layout,this,true);
        // 10dp converted to pixels, used by the item decoration as the horizontal gap between
        // entries.
        int divHor = DisplayUtil.dip2px(context,10);
        RecyclerView recyclerView = mView.findViewById(R.id.recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new FunctionHorizontalItemDecoration(context,RecyclerView.HORIZONTAL,divHor));
        adapter = new FunctionAdapter(context,R.layout.item_function_layout);
        // The lambda's adapter parameter hides the field, and position indexes that adapter's
        // current data.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                List<?> entityList = adapter.getData();
                FunctionEntity entity = (FunctionEntity) entityList.get(position);
                if(entity != null){
                    // A tap on the camera entry records it as seen and clears its new mark at
                    // once. The whole list is refreshed, so the mark disappears without reloading
                    // data.
                    if(entity.getName().contains(CAMERA)){
                        PrefsUtil.getInstance().putBoolean(CAMERA_NEW,true);
                        entity.setNew(false);
                        adapter.notifyDataSetChanged();
                    }
                    // Stores a flag under the PERSON_BEAUTY name itself, then refreshes the list.
                    if(entity.getName().contains(PERSON_BEAUTY)){
                        PrefsUtil.getInstance().putBoolean(PERSON_BEAUTY,true);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Any exception, such as a null name reaching contains, is caught and printed, so
                // the listener is not called for that tap.
                if(listener != null){
                    listener.clickFunction(entity);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        recyclerView.setAdapter(adapter);
        functionList = new ArrayList<>();
    }

    /**
     * Entities are relabelled in place, and the caller's own list, not a copy, is handed to the
     * adapter.
     */
    public void initData(List<FunctionEntity> entityList){
        if(null != entityList && entityList.size() > 0){
            for(int i=0;i<entityList.size();i++){
                FunctionEntity entity = entityList.get(i);
                String name = "";
                int drawable = -1;
                boolean isNew = false;
                // Any type not listed here falls to default and becomes CARTOON. For example, a
                // FUNCTION_TYPE_REPAIR entity would be shown as CARTOON with cartoon_selector.
                switch (entity.getFunctionType()){
                    case FunctionType.FUNCTION_TYPE_WALLER:
                        name = WALLER;
                        drawable = R.drawable.waller_selector;
                        break;
                    case FunctionType.FUNCTION_TYPE_PUZZLE:
                        name = PUZZLE;
                        drawable = R.drawable.puzzle_selector;
                        break;
                    case FunctionType.FUNCTION_TYPE_SMART:
                        name = SMART;
                        drawable = R.drawable.smart_selector;
                        break;
                    case FunctionType.FUNCTION_TYPE_GRAFFITI:
                        name = GRAFFITI;
                        drawable = R.drawable.graffiti_selector;
                        break;
                    case FunctionType.FUNCTION_TYPE_CAMERA:
                        name = CAMERA;
                        drawable = R.drawable.camera_selector;
                        // The new mark is the inverse of the stored flag. Before the first camera
                        // tap the flag reads false, so isNew is true; after a tap it reads true,
                        // so isNew is false.
                        boolean cameraNew = PrefsUtil.getInstance().getBoolean(CAMERA_NEW,false);
                        isNew = !cameraNew;
                        break;
                    default:
                        name = CARTOON;
                        drawable = R.drawable.cartoon_selector;
                        break;
                }
                // Name and resource are only applied when both were assigned; otherwise the entity
                // keeps whatever it already had.
                if(!TextUtils.isEmpty(name) && drawable != -1){
                    entity.setName(name).setRes(drawable).setNew(isNew);
                }
            }
            adapter.setNewInstance(entityList);
        } else {
            // A null or empty list shows the default list instead.
            sortFunction();
        }
    }

    public void setOnFunctionClickListener(OnFunctionClickListener listener){
        this.listener = listener;
    }

    public interface OnFunctionClickListener {
        void clickFunction(FunctionEntity entity);
    }

    /**
     * Rebuilds the default entries, then replaces the adapter's data with functionList.
     */
    public void sortFunction(){
        functionList.clear();
        // Keys that are unset use the defaults given here. The four flags checked later all
        // default to true, so with nothing stored every optional entry appears.
        boolean rxmh_switch = PrefsUtil.getInstance().getBoolean("firstpage_rxmh_switch",true);
        boolean wallpaper_switch = PrefsUtil.getInstance().getBoolean("first_page_wallpaper_switch",true);
        boolean puzzle_switch = PrefsUtil.getInstance().getBoolean("firstpage_puzzle_switch",true);
        boolean tu_switch = PrefsUtil.getInstance().getBoolean("firstpage_comicface_switch",false);
        boolean koutu_switch = PrefsUtil.getInstance().getBoolean("firstpage_koutu_switch",true);
        boolean tywz_switch = PrefsUtil.getInstance().getBoolean("firstpage_tywz_switch",false);
        boolean ccb_switch = PrefsUtil.getInstance().getBoolean("firstpage_ccb_switch",true);
        boolean mhltx_switch = PrefsUtil.getInstance().getBoolean("firstpage_mhltx_switch",true);
        boolean cameraNew = PrefsUtil.getInstance().getBoolean(CAMERA_NEW,false);

        // Offline, the six entries are always added in a fixed order, and the switch flags are
        // ignored.
        if(!NetWorkUtils.hasNetWork()){
            functionList.add(new FunctionEntity().
                    setName(CAMERA).
                    setRes(R.drawable.camera_selector).
                    setFunctionType(FunctionType.FUNCTION_TYPE_CAMERA).
                    setNew(false));
            // Unlike the others, BEAUTY gets no setNew call, so it keeps whatever new state
            // FunctionEntity starts with.
            functionList.add(new FunctionEntity().
                    setName(BEAUTY).
                    setRes(R.drawable.icon_find_beauty_selected).
                    setFunctionType(FunctionType.FUNCTION_TYPE_FAST));
            functionList.add(new FunctionEntity().
                    setName(CARTOON_HEAD).
                    setRes(R.drawable.cartoon_head_selector).
                    setFunctionType(FunctionType.FUNCTION_TYPE_CARTOON_HEAD).
                    setNew(false));
            functionList.add(new FunctionEntity().
                    setName(REPAIR).
                    setRes(R.drawable.repair_find_selector).
                    setFunctionType(FunctionType.FUNCTION_TYPE_REPAIR).
                    setNew(false));
            functionList.add(new FunctionEntity().
                    setName(PUZZLE).
                    setRes(R.drawable.puzzle_selector).
                    setFunctionType(FunctionType.FUNCTION_TYPE_PUZZLE).
                    setNew(false));
            functionList.add(new FunctionEntity().
                    setName(SMART).
                    setRes(R.drawable.smart_selector).
                    setFunctionType(FunctionType.FUNCTION_TYPE_SMART).
                    setNew(false));
            adapter.setNewInstance(functionList);
            return;
        }
        // Online, camera and beauty always come first, and the four optional entries follow in a
        // fixed order. For example, with ccb_switch false and the rest true, the list is camera,
        // beauty, cartoon head, puzzle, smart.
        functionList.add(new FunctionEntity().
                setName(CAMERA).
                setRes(R.drawable.camera_selector).
                setFunctionType(FunctionType.FUNCTION_TYPE_CAMERA).
                setNew(false));
        functionList.add(new FunctionEntity().
                setName(BEAUTY).
                setRes(R.drawable.icon_find_beauty_selected).
                setFunctionType(FunctionType.FUNCTION_TYPE_FAST));


        if(mhltx_switch) {
            functionList.add(new FunctionEntity().
                    setName(CARTOON_HEAD).
                    setRes(R.drawable.cartoon_head_selector).
                    setFunctionType(FunctionType.FUNCTION_TYPE_CARTOON_HEAD).
                    setNew(false));
        }
        if(ccb_switch) {
            functionList.add(new FunctionEntity().
                    setName(REPAIR).
                    setRes(R.drawable.repair_find_selector).
                    setFunctionType(FunctionType.FUNCTION_TYPE_REPAIR).
                    setNew(false));
        }
        if(puzzle_switch) {
            functionList.add(new FunctionEntity().
                    setName(PUZZLE).
                    setRes(R.drawable.puzzle_selector).
                    setFunctionType(FunctionType.FUNCTION_TYPE_PUZZLE).
                    setNew(false));
        }
        if (koutu_switch) {
            functionList.add(new FunctionEntity().
                    setName(SMART).
                    setRes(R.drawable.smart_selector).
                    setFunctionType(FunctionType.FUNCTION_TYPE_SMART).
                    setNew(false));
        }

        // The same list instance is passed again, so the next call's clear empties the adapter's
        // data before it is rebuilt.
        adapter.setNewInstance(functionList);
    }

}
