/*
 * Binds the fragment's item list, and an optional import cell at position 0, to item views from
 * the UI provider. Checked state is read from the shared selectList on each bind. Click listeners
 * are set in onBindViewHolder, so the same row behaves differently in and out of edit mode after a
 * rebind. A grid position is shifted by headerCount to get the item index.
 */
package com.dranemex.imagepicker.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.dranemex.imagepicker.bean.selectconfig.EditorSelectConfig;
import com.dranemex.imagepicker.config.PickerUiConfig;
import com.dranemex.imagepicker.data.ItemClickListener;
import com.dranemex.imagepicker.presenter.IPickerPresenter;
import com.dranemex.imagepicker.views.base.PickerItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker grid: the import cell first (safe box), then the media items. A tap opens the item
 * (onItemClick), a tap on its check mark, or any tap in edit mode, checks it (onCheckItem).
 */
public class PickerItemAdapter extends RecyclerView.Adapter<PickerItemAdapter.Holder> {

    public interface OnItemCheckListener extends ItemClickListener {
        void onCheckItem(ImageItem data, int adapterPosition);
    }

    private final ArrayList<ImageItem> selectList;
    /** The fragment's list itself: it removes deleted items from it and then notifies. */
    private List<ImageItem> items;
    private final BaseSelectConfig selectConfig;
    private final IPickerPresenter presenter;
    private final PickerUiConfig uiConfig;
    private boolean editMode;
    private OnItemCheckListener listener;

    public PickerItemAdapter(ArrayList<ImageItem> selectList, List<ImageItem> items, BaseSelectConfig selectConfig,
                             IPickerPresenter presenter, PickerUiConfig uiConfig) {
        this.selectList = selectList;
        this.items = items;
        this.selectConfig = selectConfig;
        this.presenter = presenter;
        this.uiConfig = uiConfig;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    public void refreshData(List<ImageItem> newItems) {
        // Keeps the given list itself rather than a copy; null becomes a new empty list.
        items = newItems != null ? newItems : new ArrayList<>();
        notifyDataSetChanged();
    }

    private int headerCount() {
        return selectConfig instanceof EditorSelectConfig && ((EditorSelectConfig) selectConfig).isShowImport() ? 1 : 0;
    }

    @Override
    public long getItemId(int position) {
        int index = position - headerCount();
        // The header gets -1; an item with path hash 10 at index 2 gets 10 × 31 + 2 = 312.
        return index < 0 ? -1 : items.get(index).hashCode() * 31L + index;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PickerItemView view = uiConfig.getPickerUiProvider().getItemView(parent.getContext());
        // Square cells: a 1080-pixel-wide parent with 4 columns gives 270; before the parent is
        // measured the size falls back to 240.
        int size = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / selectConfig.getColumnCount() : 240;
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PickerItemView view = (PickerItemView) holder.itemView;
        int index = position - headerCount();
        ImageItem item = index < 0 ? null : items.get(index);
        boolean safeBox = selectConfig instanceof EditorSelectConfig && ((EditorSelectConfig) selectConfig).getScanPath().length() > 0;
        // Media-store grids always show check marks, and safe-box grids show them only in edit
        // mode.
        boolean showCheck = !safeBox || editMode;
        // The cell height is passed so the view can size its image to the cell.
        view.bind(item, presenter, item != null && selectList.contains(item), showCheck, view.getLayoutParams().height);
        view.setOnClickListener(v -> {
            if (listener == null) return;
            // The header cell has a null item, so it always goes to onItemClick with index -1; in
            // edit mode a tap on an item checks it.
            if (item != null && editMode) listener.onCheckItem(item, holder.getAdapterPosition());
            else listener.onItemClick(item, holder.getAdapterPosition(), index);
        });
        view.getCheckView().setOnClickListener(v -> {
            // A tap on the check mark always checks, whatever the mode, except on the header.
            if (listener != null && item != null) listener.onCheckItem(item, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size() + headerCount();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
