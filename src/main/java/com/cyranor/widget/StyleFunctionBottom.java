/*
 * A horizontal strip of four text-style sections that keeps one entry selected and reports the
 * chosen section's name. A click clears the previously selected entry, marks the new one,
 * refreshes the adapter and calls checkTitle. lastPosition holds the selected index. It starts at
 * 0 to match the first entry, which is created selected. The layout and list are set up only in
 * the constructors that take attributes.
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cyranor.adapter.BottomHorizontalItemDecoration;
import com.cyranor.adapter.StyleBottomTabAdapter;
import com.cyranor.design.R;
import com.cyranor.entity.StyleColorEntity;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class StyleFunctionBottom extends LinearLayout {

    private OnStyleCurrentListener listener;
    public static final String STYLE_TITLE_CONTENT = "文本";
    public static final String STYLE_TITLE_STROKE = "描边";
    public static final String STYLE_TITLE_BG = "背景";
    public static final String STYLE_TITLE_SHADOW = "阴影";

    /**
     * Index of the selected entry. It must stay in step with the entries' selected flags, because
     * a click uses it to unselect the old entry.
     */
    private int lastPosition = 0;

    public StyleFunctionBottom(Context context) {
        super(context);
    }

    public StyleFunctionBottom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public StyleFunctionBottom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.style_function_layout, this, true);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        StyleBottomTabAdapter styleBottomTabAdapter = new StyleBottomTabAdapter(R.layout.item_style_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Adds spacing between items through the decoration, sized from a 33 dp value converted to
        // pixels.
        BottomHorizontalItemDecoration horizontalItemDecoration =
                new BottomHorizontalItemDecoration(context, DisplayUtil.dip2px(context, 33));
        recyclerView.addItemDecoration(horizontalItemDecoration);
        recyclerView.setAdapter(styleBottomTabAdapter);
        styleBottomTabAdapter.setOnItemClickListener((adapter, view1, position) -> {
            List<StyleColorEntity> data = styleBottomTabAdapter.getData();
           // Ignores a position outside the current data, e.g. position 4 when there are four
           // entries.
           if (data == null || data.size() <= position) {
               return;
           }
           StyleColorEntity styleColorEntity = data.get(position);
           // Tapping the selected tab again does nothing, so the listener is called only when the
           // selection changes.
           if (lastPosition == position) {
               return;
           } else {
               StyleColorEntity lastStyleColor = data.get(lastPosition);
               lastStyleColor.setSelected(false);
           }
           styleColorEntity.setSelected(true);
           lastPosition = position;
           // A full refresh redraws both the old and the new entry. Change animations are turned
           // off above, so the rebind plays no change animation.
           styleBottomTabAdapter.notifyDataSetChanged();
           if (listener != null) {
               listener.checkTitle(styleColorEntity.getName());
           }
        });
        // The data is installed after the click listener, with the first section preselected to
        // match lastPosition 0.
        ArrayList<StyleColorEntity> data = new ArrayList<>();
        data.add(new StyleColorEntity().setName(STYLE_TITLE_CONTENT).setSelected(true));
        data.add(new StyleColorEntity().setName(STYLE_TITLE_STROKE).setSelected(false));
        data.add(new StyleColorEntity().setName(STYLE_TITLE_BG).setSelected(false));
        data.add(new StyleColorEntity().setName(STYLE_TITLE_SHADOW).setSelected(false));
        styleBottomTabAdapter.setNewInstance(data);
    }

    public interface OnStyleCurrentListener {
        void checkTitle(String title);
    }

    public void setOnStyleCurrentListener(OnStyleCurrentListener listener) {
        this.listener = listener;
    }
}
