/*
 * Shows a horizontal, single-choice list of two modes and reports the chosen mode's name to one
 * listener. initData fills the adapter and registers a global layout listener. Once the first item
 * view exists, that listener clicks it, so the first mode is picked and reported without user
 * input. The item click handler keeps currentIndex and the entities' selected flags in step and
 * ignores taps on the item already selected.
 */
package com.cyranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cyranor.adapter.EditorBottomTabAdapter;
import com.cyranor.design.R;
import com.cyranor.entity.FunctionEntity;

import java.util.ArrayList;

public class EditorBottomTab extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * These strings are both the labels stored in the entities and the values passed to checkSome,
     * so listeners such as EditorBottom compare against them.
     */
    public static final String PAINT_REPAIR = "画笔擦除";
    public static final String LASSO_REPAIR = "套索删除";

    private RecyclerView recyclerView;


    private ArrayList<FunctionEntity> functionList;
    private EditorBottomTabAdapter adapter;
    /**
     * -1 means nothing is selected yet, which is why the handler skips deselecting on the first
     * pick.
     */
    private int currentIndex = -1;

    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.auto_beauty_botttom_tab_layout,
                this, true);
        recyclerView = v.findViewById(R.id.recycler);
        initData();
    }

    /**
     * Selects by simulating a click on the item's view, so it runs the same path as a user tap and
     * notifies the listener; positions past the data size are ignored.
     */
    public void checkPosition(int position) {
        if (adapter == null || adapter.getData().size() <= position) {
            return;
        }
        adapter.getViewByPosition(position, R.id.ll).performClick();
    }

    public void initData() {
        functionList = new ArrayList<>();
        adapter = new EditorBottomTabAdapter(getContext(), R.layout.item_editor_bottom_tab_item_layout);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Change animations are turned off so notifyDataSetChanged after a selection redraws the
        // items without a cross-fade.
        animator.setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        functionList.add(new FunctionEntity().setName(PAINT_REPAIR).setRes(R.drawable.lose_editor_paint_selector).setColorRes(R.color.editor_bottom_selector_color));
        functionList.add(new FunctionEntity().setName(LASSO_REPAIR).setRes(R.drawable.lose_editor_lasso_selector).setColorRes(R.color.editor_bottom_selector_color));
        adapter.setNewInstance(functionList);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (this.adapter.getData().size() >= position) {
                // A repeat tap returns early, so the listener hears of a mode only when it
                // changes.
                if (currentIndex == position) {
                    return;
                }
                FunctionEntity entity = this.adapter.getData().get(position);
                entity.setSelected(true);
                // Trace from 0 to 1: item 1 is flagged selected, item 0 is cleared, currentIndex
                // becomes 1, and the whole list is rebound so both items redraw.
                if (currentIndex != -1 && this.adapter.getData().size() > currentIndex) {
                    this.adapter.getData().get(currentIndex).setSelected(false);
                }
                currentIndex = position;
                this.adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.checkSome(entity.getName());
                }
            }
        });
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Kept until the first item view exists, then removed so the default selection is made
        // only once, not on every later layout.
        if (adapter.getViewByPosition(0, R.id.ll) == null) {
            return;
        }
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        checkPosition(0);
    }

    private OnEditorBottomTabListener listener;

    public void setOnEditorBottomTabListener(OnEditorBottomTabListener listener) {
        this.listener = listener;
    }

    public EditorBottomTab(Context context) {
        super(context);
        initView(context);
    }


    public EditorBottomTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EditorBottomTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public interface OnEditorBottomTabListener {
        void checkSome(String name);
    }
}
