/*
 * Shows a list of AdStyleInfo entries as rows with an icon, a title and a second text line, and
 * reports row taps to a listener by position. The adapter keeps the caller's list and listener by
 * reference and reads the list on every count and bind.
 */
package com.garmedex.frame.app.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldeno.adlibrary.bean.AdStyleInfo;
import com.garmedex.frame.app.R;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class MyFragmentAdapter extends RecyclerView.Adapter<MyFragmentAdapter.AdViewHolder> {
    /**
     * Caller-owned list; changes to it show only after the adapter is notified.
     */
    private List<AdStyleInfo> items;
    private OnItemClickListener listener;

    // 点击事件接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MyFragmentAdapter(List<AdStyleInfo> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull AdViewHolder holder, int position) {

        // The title comes from the description and the second line from the logo URL text, both
        // set straight from the bean without formatting.
        holder.titleText.setText(items.get(position).getDescription());
        holder.contentText.setText(items.get(position).getLogoUrl());
        holder.leftImage.setBackground(items.get(position).getIcon());

        // 设置点击事件监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, rows still take taps but nothing happens.
                if (listener != null) {
                    // A new listener is attached on each bind and passes on the position this row
                    // was bound with.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public MyFragmentAdapter.AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_myfragment_rcv_itemview, parent, false);
        return new MyFragmentAdapter.AdViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Fields are package-visible so onBindViewHolder can set them directly; each view is looked up
     * once per holder.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {
        ImageView leftImage;
        TextView titleText;
        TextView contentText;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            this.leftImage = itemView.findViewById(R.id.frame_setting_ad_left_img);
            this.titleText = itemView.findViewById(R.id.frame_setting_ad_title);
            this.contentText = itemView.findViewById(R.id.frame_setting_ad_content);
        }
    }
}
