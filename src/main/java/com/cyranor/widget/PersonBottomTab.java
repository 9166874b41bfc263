/*
 * Shows a horizontal strip of beauty functions and keeps at most one of them selected. initData
 * builds the FunctionEntity list in a fixed order, passes it to PersonBottomTabAdapter, and
 * installs an item click handler. That handler clears the previous selection, marks the tapped
 * item and reports its name to OnPersonBottomTabListener. currentIndex is the shared selection
 * state: the click handler sets it, hideAll resets it to -1, and checkSomeFunction selects by
 * performing a click on an item's view so that the same handler runs.
 */
package com.cyranor.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cyranor.adapter.PersonBottomTabAdapter;
import com.cyranor.design.R;
import com.cyranor.entity.FunctionEntity;

import java.util.ArrayList;

public class PersonBottomTab extends RelativeLayout {

    /**
     * Display labels for the functions; the name the listener receives is one of these strings.
     */
    public static final String ONE_KEY_BEAUTY = "一键美颜";
    public static final String BUFFING = "磨皮";
    public static final String WHITE_BEAUTY = "美白";
    public static final String LOSE_FACE = "瘦脸";
    public static final String BIG_EYE = "大眼";
    public static final String LOSE_WEIGHT = "瘦身";
    public static final String HEIGHT = "增高";
    public static final String BRIGHT_EYE = "亮眼";
    public static final String HEIGHT_NOSE = "隆鼻";
    public static final String BLACK_EYE_SOCKET = "去黑眼圈";
    public static final String FACE_TEXTURE = "法令纹";
    public static final String V_FACE = "V脸";
    public static final String MOVE_CHIN = "下巴";

    /******************** View ********************/
    private RecyclerView recyclerView;
    /**
     * Filled once by initData and then handed to the adapter through setNewInstance; later reads
     * go through adapter.getData().
     */
    private ArrayList<FunctionEntity> functionList;
    private PersonBottomTabAdapter adapter;
    /**
     * May stay null; the click handler then still updates the selection but reports nothing.
     */
    private OnPersonBottomTabListener tabListener;
    /******************** 数据 ********************/
    private int currentIndex = -1;


    /**
     * This constructor also runs initView, so recyclerView and adapter are ready for the public
     * methods.
     */
    public PersonBottomTab(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.person_botttom_tab_layout, this, true);
        recyclerView = view.findViewById(R.id.recycler);
        initData();
    }

    /**
     * 默认选中哪个功能
     * @param functionName 功能名称（包含匹配）
     */
    public void checkSomeFunction(String functionName){
        // An empty name would match every entry, because any string contains the empty string, so
        // it is rejected first.
        if(TextUtils.isEmpty(functionName)){
            return;
        }
        if(adapter == null || adapter.getData().size() <= 0){
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            FunctionEntity entity = adapter.getData().get(i);
            if(entity != null){
                // Matching is by substring in list order: the first entry whose name contains
                // functionName wins, and the loop stops there.
                if(entity.getName().contains(functionName)){
                    int position = i;
                    // The click runs 100 ms later, and the item's view is looked up only at that
                    // moment; if getViewByPosition returns null then, nothing is selected.
                    postDelayed(() -> {
                        if(adapter.getViewByPosition(position, R.id.ll) != null){
                            adapter.getViewByPosition(position, R.id.ll).performClick();
                        }
                    },100L);
                    return;
                }
            }
        }
    }

    /**
     * 取消选中当前功能
     */
    public void hideAll(){
        if(adapter == null){
            return;
        }
        // The size check keeps a stale index from reaching get; the listener is not told when the
        // selection is cleared here.
        if(currentIndex != -1 && adapter.getData().size() > currentIndex){
            adapter.getData().get(currentIndex).setSelected(false);
            adapter.notifyItemChanged(currentIndex);
            currentIndex = -1;
        }
    }

    public void initData() {
        functionList = new ArrayList<>();
        adapter = new PersonBottomTabAdapter(getContext(), R.layout.item_person_bottom_tab_item_layout);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Horizontal orientation lays the functions out side by side as a scrolling tab strip.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        // The order of these adds fixes the adapter positions that currentIndex refers to:
        // ONE_KEY_BEAUTY is position 0 and MOVE_CHIN is position 12.
        functionList.add(new FunctionEntity().setName(ONE_KEY_BEAUTY).setRes(R.drawable.one_key_beauty_selector).setColorRes(R.color.bottom_selector_color));
        functionList.add(new FunctionEntity().setName(BUFFING).setRes(R.drawable.lose_buffing_selector).setColorRes(R.color.bottom_selector_color));
        functionList.add(new FunctionEntity().setName(WHITE_BEAUTY).setRes(R.drawable.lose_white_beauty_selector).setColorRes(R.color.bottom_selector_color));
        functionList.add(new FunctionEntity().setName(LOSE_FACE).setRes(R.drawable.lose_face_selector).setColorRes(R.color.bottom_selector_color));
        functionList.add(new FunctionEntity().setName(BIG_EYE).setRes(R.drawable.big_eye_selector).setColorRes(R.color.bottom_selector_color));
        functionList.add(new FunctionEntity().setName(LOSE_WEIGHT).setRes(R.drawable.lose_weight_selector).setColorRes(R.color.bottom_selector_color));
        functionList.add(new FunctionEntity().setName(HEIGHT).setRes(R.drawable.lose_height_selector).setColorRes(R.color.bottom_selector_color));
        functionList.add(new FunctionEntity().setName(BRIGHT_EYE).setRes(R.drawable.bright_eye_selector).setColorRes(R.color.bottom_selector_color));
        functionList.add(new FunctionEntity().setName(HEIGHT_NOSE).setRes(R.drawable.big_nose_selector).setColorRes(R.color.bottom_selector_color));
        functionList.add(new FunctionEntity().setName(BLACK_EYE_SOCKET).setRes(R.drawable.black_eye_selector).setColorRes(R.color.bottom_selector_color));
        functionList.add(new FunctionEntity().setName(FACE_TEXTURE).setRes(R.drawable.texture_face_selector).setColorRes(R.color.bottom_selector_color));
        functionList.add(new FunctionEntity().setName(V_FACE).setRes(R.drawable.vface_selector).setColorRes(R.color.bottom_selector_color));
        functionList.add(new FunctionEntity().setName(MOVE_CHIN).setRes(R.drawable.move_chin_selector).setColorRes(R.color.bottom_selector_color));

        adapter.setNewInstance(functionList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if(adapter1.getData() != null && position <= adapter1.getData().size()){
                FunctionEntity entity = (FunctionEntity) adapter1.getData().get(position);
                if(entity == null){
                    return;
                }
                // Example: with currentIndex 2, a tap on 5 deselects item 2 and selects 5, leaving
                // currentIndex at 5. A repeat tap on 2 skips this block, marks 2 again and reports
                // it again.
                if(currentIndex != -1 && adapter1.getData().size() > currentIndex && currentIndex != position){
                    FunctionEntity currentEntity = (FunctionEntity) adapter1.getData().get(currentIndex);
                    if(currentEntity !=null){
                        ((FunctionEntity) adapter1.getData().get(currentIndex)).setSelected(false);
                        adapter1.notifyItemChanged(currentIndex);
                        currentIndex = -1;
                    }
                }
                entity.setSelected(true);
                adapter1.notifyItemChanged(position);
                // Called on every accepted tap, including a repeat tap on the item already
                // selected.
                if (tabListener != null) {
                    tabListener.checkPersonBottomTabCurrent(entity.getName());
                }
                currentIndex = position;
            }
        });
    }


    public void setOnPersonBottomTabListener(OnPersonBottomTabListener tabListener) {
        this.tabListener = tabListener;
    }

    public interface OnPersonBottomTabListener {
        public void checkPersonBottomTabCurrent(String name);
    }

    public PersonBottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public PersonBottomTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
