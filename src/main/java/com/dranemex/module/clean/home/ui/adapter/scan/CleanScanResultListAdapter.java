/*
 * Shows scan results as a tree whose nodes are drawn by three registered providers: headers,
 * first-level entries and their second-level children. getItemType maps each node's class to a
 * number, and BaseNodeAdapter uses that number to pick the matching provider. The constructor also
 * registers which child views report clicks, and it adds child long-clicks only when the flag is
 * set.
 */
package com.dranemex.module.clean.home.ui.adapter.scan;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.entity.GarbageHeaderInfo;
import com.dranemex.module.clean.common.entity.OnelevelGarbageInfo;
import com.dranemex.module.clean.common.entity.SecondlevelGarbageInfo;
import com.dranemex.module.clean.constants.StoragePaths;

import java.util.List;

/**
 * @Description: 扫描结果列表
 */
public class CleanScanResultListAdapter extends BaseNodeAdapter {

    public boolean childLongClickEnabled = false;

    public CleanScanResultListAdapter(List<BaseNode> data) {
        setList(data);
        // Registered providers must report the same item types that getItemType returns (0, 1, 2),
        // or a node finds no provider.
        addNodeProvider(new GarbageHeaderProvider()); //一级Header数据填充、点击
        addNodeProvider(new GarbageAppProvider());  //一级数据
        addNodeProvider(new GarbageChildProvider()); //二级数据
        addChildClickViewIds(
                R.id.rlt_checkbxoarea,
                R.id.rlt_item,
                R.id.rippview,
                R.id.item_child);
        // The flag is read once at construction, so changing it later does not add or remove
        // long-click handling on an existing adapter.
        if (StoragePaths.notifyFlag) {
            addChildLongClickViewIds(R.id.ll_child_root);
        }
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        // Only the class matters, not the position: an OnelevelGarbageInfo anywhere yields 1, and
        // a node of none of the three classes yields -1.
        BaseNode entity = list.get(position);
        if (entity instanceof GarbageHeaderInfo) {
            return 0;
        } else if (entity instanceof OnelevelGarbageInfo){
            return 1;
        }else if (entity instanceof SecondlevelGarbageInfo){
            return 2;
        }

        return -1;
    }




}
