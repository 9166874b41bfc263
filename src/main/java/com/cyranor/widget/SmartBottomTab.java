/*
 * A bottom bar with a horizontal list of three fixed function tabs and a separate save area, both
 * reported to an OnSmartBottomTabListener. Tapping a tab sends that entry's name, one of the three
 * label constants, to checkSmartBottomTabCurrent. Tapping the save area calls checkSmartSave. The
 * layout is inflated only by the constructors that take attributes.
 */
package com.cyranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cyranor.adapter.SmartBottomTabAdapter;
import com.cyranor.design.R;
import com.cyranor.entity.FunctionEntity;

import java.util.ArrayList;

public class SmartBottomTab extends RelativeLayout implements View.OnClickListener {

    public static final String SMART_BG_NAME = "纯色背景";
    public static final String SMART_TEMPLATE = "趣味模板";
    public static final String SMART_RESET = "重新选图";

    private RecyclerView recyclerView;
    private LinearLayout llSave;
    private SmartBottomTabAdapter smartBottomTabAdapter;
    private OnSmartBottomTabListener listener;

    private int currentIndex = -1;

    public SmartBottomTab(Context context) {
        super(context);
    }

    public SmartBottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SmartBottomTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.smart_botttom_tab_layout, this, true);
        recyclerView = view.findViewById(R.id.recycler);
        llSave = view.findViewById(R.id.ll_save);
        llSave.setOnClickListener(this);
        // Measures the save area with unspecified constraints before layout, so its natural width
        // can be handed to the adapter below. Without this step getMeasuredWidth would still be
        // zero.
        llSave.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        smartBottomTabAdapter = new SmartBottomTabAdapter(context, R.layout.smart_bottom_item_layout, llSave.getMeasuredWidth());
        recyclerView.setAdapter(smartBottomTabAdapter);
        ArrayList<FunctionEntity> data = new ArrayList<>();
        // Each entry pairs one of the label constants with drawable and colour resources. The
        // label is the value the listener later receives.
        data.add(new FunctionEntity().setName(SMART_BG_NAME).setRes(R.drawable.smart_bg_selector).setColorRes(R.color.smart_selector_color));
        data.add(new FunctionEntity().setName(SMART_TEMPLATE).setRes(R.drawable.smart_template_selector).setColorRes(R.color.smart_selector_color));
        data.add(new FunctionEntity().setName(SMART_RESET).setRes(R.drawable.smart_reset_selector).setColorRes(R.color.smart_selector_color));
        smartBottomTabAdapter.setNewInstance(data);
        smartBottomTabAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Skips the event when the adapter has no data. Otherwise the entry at the clicked
            // position is looked up and its name is passed on.
            if (adapter.getData() == null || position > adapter.getData().size()) {
                return;
            }
            FunctionEntity functionEntity = smartBottomTabAdapter.getData().get(position);
            listener.checkSmartBottomTabCurrent(functionEntity.getName());

        });
    }

    @Override
    public void onClick(View v) {
        // Only the save area is registered with this click listener, so the id check matches its
        // one source.
        if (v.getId() == R.id.ll_save) {
            if (listener != null) {
                listener.checkSmartSave();
            }
        }
    }

    /**
     * 设置智能抠像底部Tab监听事件
     */
    public void setOnSmartBottomTabListener(OnSmartBottomTabListener listener) {
        this.listener = listener;
    }

    public interface OnSmartBottomTabListener {
        void checkSmartSave();
        void checkSmartBottomTabCurrent(String name);
        void closeAllFragment(int index);
    }
}
