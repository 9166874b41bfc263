/*
 * Shows the loaded sets as plain text rows, with the selected set drawn in a highlight colour.
 * refreshData replaces the rows, and a tap reports the set and its current position to the
 * listener. The presenter and UI config are kept but not used when rows are drawn.
 */
package com.dranemex.imagepicker.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranemex.imagepicker.bean.ImageSet;
import com.dranemex.imagepicker.config.PickerUiConfig;
import com.dranemex.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.List;

/** The folder list: one row per set with its name and count. */
public class PickerFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnFolderSelectListener {
        void onFolderSelect(ImageSet imageSet, int position);
    }

    private final List<ImageSet> sets = new ArrayList<>();
    private final IPickerPresenter presenter;
    private final PickerUiConfig uiConfig;
    private OnFolderSelectListener listener;

    public PickerFolderAdapter(IPickerPresenter presenter, PickerUiConfig uiConfig) {
        this.presenter = presenter;
        this.uiConfig = uiConfig;
    }

    public void refreshData(List<ImageSet> newSets) {
        sets.clear();
        // The list is copied into the adapter's own list, so later changes to the caller's list
        // are not shown until refreshData runs again; null clears the rows.
        if (newSets != null) sets.addAll(newSets);
        notifyDataSetChanged();
    }

    public void setOnFolderSelectListener(OnFolderSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setPadding(32, 24, 32, 24);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // ViewHolder is abstract, so an empty anonymous subclass wraps the text view.
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageSet set = sets.get(position);
        TextView tv = (TextView) holder.itemView;
        tv.setText(set.name + " (" + set.count + ")");
        // The isSelected flag is read at bind time; changing it takes a fresh notify to show.
        tv.setTextColor(set.isSelected ? Color.parseColor("#386AF6") : Color.BLACK);
        tv.setOnClickListener(v -> {
            // The position is read at click time, so it stays right after rows move, but it can be
            // RecyclerView.NO_POSITION while a row is being removed.
            if (listener != null) listener.onFolderSelect(set, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return sets.size();
    }
}
