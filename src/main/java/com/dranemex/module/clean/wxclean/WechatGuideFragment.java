/*
 * Lists guide items in a RecyclerView, and tapping one opens WechatAndroid11GuideActivity.
 * initData builds the adapter from GuideItemLoader with -1, and initViews finds the list.
 * onLazyLoad then attaches the two, so both must be set before it runs. Each click sends the
 * tapped position, the full name and website string arrays, and the MORE source type.
 */
package com.dranemex.module.clean.wxclean;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.CleanBaseFragment;

import java.util.List;

public class WechatGuideFragment extends CleanBaseFragment implements OnItemClickListener {

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent i;
        i = new Intent(getContext(), WechatAndroid11GuideActivity.class);
        String[] itemNames = getResources().getStringArray(R.array.wechat_android11_items);
        // The position is sent unchanged as "passage", and the receiver gets the whole arrays to
        // index with it.
        int itemIndex = position;
        i.putExtra("passage", itemIndex);
        i.putExtra("itemNames", itemNames);
        i.putExtra("websites", getResources().getStringArray(R.array.item_websites));
        // Sent as the enum name string, here "MORE".
        i.putExtra("sourceType", WechatSourceType.MORE.name());
        startActivity(i);
    }

    private WechatAndroid11Adapter adapter;

    private RecyclerView recyclerView;

    @Override
    public void onLazyLoad() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is disabled so the list scrolls together with its parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wechat_clean_guide;
    }

    @Override
    public void initData() {
        List<GuideItem> list = GuideItemLoader.getGuideItems(getContext(), -1);
        adapter = new WechatAndroid11Adapter(R.layout.item_wechat_deep_more_list, list);
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
    }

    
    protected void onPrepare() {

    }
}
