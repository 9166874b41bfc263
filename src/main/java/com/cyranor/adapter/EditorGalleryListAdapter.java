package com.cyranor.adapter;

import com.cyranor.albumloader.entity.AlbumData;
import com.cyranor.design.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Binds album rows with a selection marker, cover image, album name and picture count.
 */
public class EditorGalleryListAdapter extends BaseQuickAdapter<AlbumData, BaseViewHolder> {

    public EditorGalleryListAdapter(int layoutViewId) {
        super(layoutViewId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, AlbumData data) {
        // The marker is set before the try block, so it always reflects the album's selected flag.
        baseViewHolder.setVisible(R.id.iv_list_selected,data.isSelected());
        // If anything in this block throws, the trace is printed and the remaining steps are
        // skipped. A recycled row can then keep the cover, name or count from its previous album.
        try {
            ImageLoaderUtils.displayUri(getContext(), data.getCoverUri(),
                    baseViewHolder.getView(R.id.iv_head), R.drawable.public_default_gray_placeholder, R.drawable.public_default_gray_placeholder);
            baseViewHolder.setText(R.id.tv_name, data.getAlbumName())
                    .setText(R.id.tv_count, data.getCount() + "张");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
