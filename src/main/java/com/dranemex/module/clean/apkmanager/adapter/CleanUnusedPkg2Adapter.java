/*
 * Shows a two-level list of header rows with child rows under them; GarbageHeaderProvider draws
 * the headers and OnelevelChildProvider draws the children. getItemType picks the row type by
 * class: GarbageHeaderInfo is 0 and OnelevelGarbageInfo is 1, and these must match each provider's
 * view type. deleteGarbageInfo removes an entry from the list and from its parent, then deletes
 * that entry's directory on disk. rootDir and catalogDir are only stored here for callers to read
 * back.
 */
package com.dranemex.module.clean.apkmanager.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.entity.GarbageHeaderInfo;
import com.dranemex.module.clean.common.entity.OnelevelGarbageInfo;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

import java.io.File;
import java.util.List;

/**
 * @description BaseNodeAdapter 多级扩展结合分组
 */
public class CleanUnusedPkg2Adapter extends BaseNodeAdapter {
    private String rootDir;
    private String catalogDir;

    public CleanUnusedPkg2Adapter(List<BaseNode> data) {
        super();
        setList(data);
        addNodeProvider(new GarbageHeaderProvider());
        addNodeProvider(new OnelevelChildProvider());
        // Registering these ids makes taps on the checkbox areas reach the adapter's child-click
        // listener, and not only plain item clicks.
        addChildClickViewIds(R.id.rlt_big_child_checkbxoarea,
                R.id.rlt_big_header_checkbxoarea);
    }
    public void deleteGarbageInfo(OnelevelGarbageInfo garbageInfo){
        // An item that is not in the adapter's current data list is ignored entirely: nothing is
        // removed and nothing is deleted from disk.
        if(getData().contains(garbageInfo)){
            Logger.exi("unused","--cleanHasInstalled-delete file:");
            getData().remove(garbageInfo);
            // Removing the item from every node's child list keeps the header counts right, since
            // headers show getChildNode().size().
            for (BaseNode node : getData()) {
                List<BaseNode> children = node.getChildNode();
                if (children != null) {
                    children.remove(garbageInfo);
                }
            }
            // The directory is deleted on the calling thread, after the item has left the list and
            // before the view is refreshed.
            FileUtils.deleteDirectoryRecursively(new File(garbageInfo.getGarbageCatalog()));
            notifyDataSetChanged();
        }
    }

    public String getRootDir() {
        return rootDir;
    }

    public String getCatalogDir() {
        return catalogDir;
    }

    public void setRootDir(String rootDir) {
        this.rootDir = rootDir;
    }

    public void setCatalogDir(String catalogDir) {
        this.catalogDir = catalogDir;
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        BaseNode baseNode = list.get(position);
        if (baseNode instanceof GarbageHeaderInfo) {
            return 0;
        } else if (baseNode instanceof OnelevelGarbageInfo) {
            return 1;
        }
        // Any other node type gets -1, and no provider is registered for that type.
        return -1;
    }
}
