/*
 * Shows gallery images as square cells, three across the screen width. The cell size is computed
 * once in the constructor and used both as the image load size and as the view size in
 * onBindViewHolder. insertItems adds a batch of entries into the existing data and tells the list
 * exactly which range changed.
 */
package com.cyranor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import com.cyranor.albumloader.entity.GalleryInfoEntity;
import com.cyranor.design.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class EditorGalleryItemAdapter extends BaseQuickAdapter<GalleryInfoEntity, BaseViewHolder> {

    private int itemSize;

    public EditorGalleryItemAdapter(int layoutId, Context context) {
        super(layoutId);
        // Subtracting two 5dp gaps leaves room for three equal squares. Example: with 5dp as 15px,
        // a 1080px screen gives (1080 - 30) / 3 = 350px.
        itemSize = (int) ((DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context,5) * 2) / 3.0f);
    }

    public void insertItems(int index, List<GalleryInfoEntity> data)
    {
        // The index must lie within 0 and the current data size, otherwise addAll throws
        // IndexOutOfBoundsException. The range notification animates only the new rows instead of
        // rebinding the whole list.
        getData().addAll(index, data);
        notifyItemRangeInserted(index, data.size());
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, GalleryInfoEntity galleryInfoEntity) {
        // The image is loaded at the cell size in both dimensions, and the same rounded grey shape
        // serves as placeholder and error image.
        ImageLoaderUtils.displayOverrideWH(getContext(), galleryInfoEntity.getImgPath(),
                baseViewHolder.getView(R.id.img), itemSize, itemSize, R.drawable.corner_f5f5f5_shape, R.drawable.corner_f5f5f5_shape);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder baseViewHolder, int i) {
        super.onBindViewHolder(baseViewHolder, i);
        ViewGroup.LayoutParams params = baseViewHolder.getView(R.id.layout).getLayoutParams();
        // Both the container and the image view are made square, so every cell is itemSize by
        // itemSize whatever the layout file declares.
        params.width = params.height = itemSize;
        baseViewHolder.getView(R.id.layout).setLayoutParams(params);

        ViewGroup.LayoutParams params2 = baseViewHolder.getView(R.id.img).getLayoutParams();
        params2.width = params2.height = itemSize;
        baseViewHolder.getView(R.id.img).setLayoutParams(params2);
    }
}
