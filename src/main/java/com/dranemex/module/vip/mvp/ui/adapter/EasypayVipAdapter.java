/*
 * Binds a list of VIP packages into a RecyclerView, picking one row layout for the whole list from
 * its size, and reports the chosen package through PackageSelectListener. getItemViewType maps the
 * size to a type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills the name, label, struck-through original price and present price. A single-package row
 * reports itself on every bind. Two-package and multi-package rows share selectedPosition, which
 * starts at -1 so that the row marked isSelect "1" is highlighted until the first tap. A tap
 * stores the new position, refreshes the rows and reports the choice.
 */
package com.dranemex.module.vip.mvp.ui.adapter;

import com.dranemex.module.vip.R;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;

import java.util.List;

/**
 * Lays out packages in one of four styles picked from the list size; selection is tracked by
 * position.
 */
public class EasypayVipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every read goes straight to this list, so positions passed in must stay within its size.
     */
    private List<VipTypeList.VipTypeListBean> packages = null;
    /**
     * -1 means the user has not tapped yet; the package marked isSelect "1" is then shown
     * selected.
     */
    private int selectedPosition = -1;
    /**
     * Never set here, so type 3 is not produced unless this flag changes.
     */
    private boolean discountOnly = false;
    /**
     * Only used to look up the label text colors in two-package and multi-package rows.
     */
    private Context context;

    /**
     * Throws IndexOutOfBoundsException for a position outside the list; callers pass the position
     * the row was bound with.
     */
    private VipTypeList.VipTypeListBean getPackage(int position) {
        return packages.get(position);
    }

    /**
     * The list is kept by reference and must not be null, since size() is called on it.
     */
    public EasypayVipAdapter(Context context,List<VipTypeList.VipTypeListBean> packages) {
        this.packages = packages;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    /**
     * Every row shares one type, decided by the size: 1 gives 0 (or 3 when discountOnly), 2 gives
     * 1, and 0 or 3 and more give 2.
     */
    @Override
    public int getItemViewType(int position) {
        // Checked first, so the discount layout wins over the plain one-package layout; with size
        // 1 and discountOnly false this is skipped and the next check returns 0.
        if (packages.size() == 1 && discountOnly) {
            return 3;
        }
        if (packages.size() == 1) {
            return 0;
        }
        if (packages.size() == 2) {
            return 1;
        }
        // Sizes 3 and up reach this line; an empty list also would, but then getItemCount is 0 and
        // no row asks for a type.
        return 2;
    }

    /**
     * Optional; every call site checks it for null, so rows still bind without a listener.
     */
    private PackageSelectListener selectListener;

    /**
     * Set it before the first layout pass, or the reports made while the first rows bind are
     * missed.
     */
    public void setSelectListener(PackageSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Gets the package bean and its position; calls repeat for the same row on every rebind, so
     * handlers must tolerate duplicates.
     */
    public interface PackageSelectListener{
        void onPackageSelected(VipTypeList.VipTypeListBean packageBean, int position);
    }

    /**
     * Fills the holder by its view type, which is the same for every row because getItemViewType
     * ignores position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The single-package row reports itself selected on every bind, so the listener may fire
        // repeatedly.
        if (holder.getItemViewType() == 0) {
            OnePackageViewHolder onePackageViewHolder = (OnePackageViewHolder) holder;
              onePackageViewHolder.titleView.setText(packages.get(position).getProductName());
              // 标签处理
              if(!TextUtils.isEmpty(packages.get(position).getLabel())) {
                  // Visibility is only ever set visible; a recycled holder keeps a label shown
                  // from an earlier bind.
                  onePackageViewHolder.freeLayout.setVisibility(View.VISIBLE);
                  onePackageViewHolder.freeText.setText(packages.get(position).getLabel());
              }
              // The original price is appended to the currency prefix, e.g. a price of 30 shows as
              // 原价￥30.
              onePackageViewHolder.originalPriceView.setText("原价￥"+packages.get(position).getOriginalPrice());
              // setFlags sets the paint's whole flag set to the strike-through flag alone.
              onePackageViewHolder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
              onePackageViewHolder.presentPriceView.setText(packages.get(position).getPresentPrice());

              if (selectListener != null) {
                  selectListener.onPackageSelected(getPackage(position), position);
              }
        } else if (holder.getItemViewType() == 1) {
            TwoPackageViewHolder  twoPackageViewHolder = (TwoPackageViewHolder)holder;
            twoPackageViewHolder.infoText.setText(packages.get(position).getProductName());
            twoPackageViewHolder.moneyText.setText("原价￥"+packages.get(position).getOriginalPrice());
            twoPackageViewHolder.moneyText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
            twoPackageViewHolder.numText.setText(packages.get(position).getPresentPrice());

            // 标签处理
            if(!TextUtils.isEmpty(packages.get(position).getLabel())) {
                // The label layout is made visible here when the label is non-empty, and below
                // when isCalculate is "1"; neither path hides it again.
                twoPackageViewHolder.topLabelLayout.setVisibility(View.VISIBLE);
                twoPackageViewHolder.topLabel.setText(packages.get(position).getLabel());
            }

            // isCalculate 为 1 时显示标签布局
            if("1".equals(packages.get(position).getIsCalculate())) {
                twoPackageViewHolder.topLabelLayout.setVisibility(View.VISIBLE);
            }

            // Before any tap, the isSelect "1" row is drawn selected and reported; after a tap
            // only selectedPosition counts.
            if(selectedPosition != position  ) {
                // Example: before any tap (-1), an unmarked row 2 gets the plain white style;
                // after a tap on row 0, row 2 is plain whatever its isSelect.
                if(selectedPosition != -1 || !"1".equals(packages.get(position).getIsSelect())) {
                    twoPackageViewHolder.rootLayout.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
                    twoPackageViewHolder.topLabelLayout.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
                    twoPackageViewHolder.topLabel.setTextColor(context.getResources().getColor(R.color.public_color_f88f15));
                } else if(selectedPosition == -1 && "1".equals(packages.get(position).getIsSelect())) {
                    twoPackageViewHolder.rootLayout.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                    twoPackageViewHolder.topLabelLayout.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                    twoPackageViewHolder.topLabel.setTextColor(context.getResources().getColor(R.color.public_white));

                    // This report gives the caller the default package before any tap.
                    if (selectListener != null) {
                        selectListener.onPackageSelected(getPackage(position), position);
                    }
                }
            } else {
                // The tapped row always gets the highlighted style and is reported again each time
                // it is rebound.
                twoPackageViewHolder.rootLayout.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                twoPackageViewHolder.topLabelLayout.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                twoPackageViewHolder.topLabel.setTextColor(context.getResources().getColor(R.color.public_white));
                if (selectListener != null) {
                    selectListener.onPackageSelected(getPackage(position), position);
                }
            }

            // The captured position is the one at bind time; rebinding after the full refresh
            // keeps it current.
            twoPackageViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps the old highlight's position so that row can be redrawn unselected.
                    int lastPosition = selectedPosition;
                    selectedPosition = position;
                    // On the first tap lastPosition is -1, which notifyItemChanged is given as is.
                    notifyItemChanged(lastPosition);
                    notifyItemChanged(selectedPosition);

                    if (selectListener != null) {
                        // The listener fires here and again when the tapped row is rebound by the
                        // full refresh below, so one tap reports the same package at least twice.
                        selectListener.onPackageSelected(getPackage(position), position);
                    }

                    // A full refresh follows the two item updates, so every row is rebound and the
                    // listener runs again for the selected one.
                    notifyDataSetChanged();
                }
            });

        } else if( holder.getItemViewType() == 3) {
            // The discount row always shows the label text without checking for empty.
            DiscountPackageViewHolder onePackageViewHolder = (DiscountPackageViewHolder) holder;
            onePackageViewHolder.titleView.setText(packages.get(position).getProductName());
            // 标签
            onePackageViewHolder.freeText.setText(packages.get(position).getLabel());
            onePackageViewHolder.originalPriceView.setText("原价￥"+packages.get(position).getOriginalPrice());
            onePackageViewHolder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
            onePackageViewHolder.presentPriceView.setText(packages.get(position).getPresentPrice());
        } else {
            // Type 2, and any type not matched above, binds here, which matches the multi layout
            // chosen in onCreateViewHolder.
            MultiPackageViewHolder  multiPackageViewHolder = (MultiPackageViewHolder)holder;
            multiPackageViewHolder.infoText.setText(packages.get(position).getProductName());
            multiPackageViewHolder.moneyText.setText("原价￥"+packages.get(position).getOriginalPrice());
            multiPackageViewHolder.moneyText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
            multiPackageViewHolder.numText.setText(packages.get(position).getPresentPrice());

            // 标签
            if(!TextUtils.isEmpty(packages.get(position).getLabel())) {
                multiPackageViewHolder.topLabelLayout.setVisibility(View.VISIBLE);
                multiPackageViewHolder.topLabel.setText(packages.get(position).getLabel());
            }

            // isCalculate 为 1 时显示标签布局
            if("1".equals(packages.get(position).getIsCalculate())) {
                multiPackageViewHolder.topLabelLayout.setVisibility(View.VISIBLE);
            }

            // Same selection rules as the two-package row.
            if(selectedPosition != position ) {
                if(selectedPosition != -1 || !"1".equals(packages.get(position).getIsSelect())) {
                    multiPackageViewHolder.rootLayout.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
                    multiPackageViewHolder.topLabelLayout.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
                    multiPackageViewHolder.topLabel.setTextColor(context.getResources().getColor(R.color.public_color_f88f15));
                } else if(selectedPosition == -1 && "1".equals(packages.get(position).getIsSelect())) {
                    multiPackageViewHolder.rootLayout.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                    multiPackageViewHolder.topLabelLayout.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                    multiPackageViewHolder.topLabel.setTextColor(context.getResources().getColor(R.color.public_white));
                    if (selectListener != null) {
                        selectListener.onPackageSelected(getPackage(position), position);
                    }
                }
            } else {
                multiPackageViewHolder.rootLayout.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                multiPackageViewHolder.topLabelLayout.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                multiPackageViewHolder.topLabel.setTextColor(context.getResources().getColor(R.color.public_white));
                if (selectListener != null) {
                    selectListener.onPackageSelected(getPackage(position), position);
                }
            }

            // Same tap handling as the two-package row: store the position, redraw the old and new
            // rows, report, then refresh all rows.
            multiPackageViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int lastPosition = selectedPosition;
                    selectedPosition = position;
                    notifyItemChanged(lastPosition);
                    notifyItemChanged(selectedPosition);

                    if (selectListener != null) {
                        selectListener.onPackageSelected(getPackage(position), position);
                    }

                    notifyDataSetChanged();
                }
            });

        }

    }

    /**
     * The view type picks the layout; any type other than 0, 1 or 3 uses the multi layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // These type numbers must stay in step with the branches in onBindViewHolder, which cast
        // the holder by the same numbers.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.easypay_vip_one_package, parent, false);
            viewHolder = new OnePackageViewHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.easypay_vip_two_package, parent, false);
            viewHolder = new TwoPackageViewHolder(v);
        } else if(viewType == 3){
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.easypay_vip_discount_package, parent, false);
            viewHolder = new DiscountPackageViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.easypay_vip_multi_package, parent, false);
            viewHolder = new MultiPackageViewHolder(v);
        }
        return viewHolder;
    }

    /**
     * Views of the single-package layout; freeLayout wraps the label and is only made visible
     * while binding.
     */
    public class OnePackageViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView; // 标题
        public LinearLayout  freeLayout;  //免费布局
        public TextView freeText; // 标签
        public TextView originalPriceView; // 原价
        public TextView presentPriceView;  // 现价

        public OnePackageViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.easypay_vip_package_title);
            freeLayout = view.findViewById(R.id.easypay_vip_package_free_llyt);
            freeText = view.findViewById(R.id.easypay_vip_package_free_txt);
            originalPriceView = view.findViewById(R.id.easypay_vip_package_yj_title);
            presentPriceView = view.findViewById(R.id.easypay_vip_package_num);
        }
    }

    /**
     * Holder for the two-package layout; rootLayout carries both the selection background and the
     * tap listener.
     */
    public class TwoPackageViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout; // 主布局
        public LinearLayout topLabelLayout; // 最上面标签布局
        public TextView  topLabel;  //标签布局里面的标签
        public TextView  infoText; // 套餐内容
        public TextView  numText;  // 套餐金额的数字
        public TextView  moneyText; // 套餐原价

        public TwoPackageViewHolder(View view) {
            super(view);
            rootLayout =  view.findViewById(R.id.easypay_vip_tc_two_rlyt);
            topLabelLayout = view.findViewById(R.id.easypay_vip_top_label_two_llyt);
            topLabel = view.findViewById(R.id.easypay_vip_top_label_two_tv);
            infoText = view.findViewById(R.id.easypay_vip_tc_info_two);
            numText = view.findViewById(R.id.easypay_vip_tc_num_two);
            moneyText = view.findViewById(R.id.easypay_vip_tc_moeny_two);
        }
    }

    /**
     * Has the same fields as TwoPackageViewHolder but uses the multi layout's ids, so both row
     * kinds go through the same binding steps.
     */
    public class MultiPackageViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout; // 主布局
        public LinearLayout topLabelLayout; // 最上面标签布局
        public TextView  topLabel;  //标签布局里面的标签
        public TextView  infoText; // 套餐内容
        public TextView  numText;  // 套餐金额的数字
        public TextView  moneyText; // 套餐原价

        public MultiPackageViewHolder(View view) {
            super(view);
            rootLayout =  view.findViewById(R.id.easypay_vip_tc_multi_rlyt);
            topLabelLayout = view.findViewById(R.id.easypay_vip_top_label_multi_llyt);
            topLabel = view.findViewById(R.id.easypay_vip_top_label_multi_tv);
            infoText = view.findViewById(R.id.easypay_vip_tc_info_multi);
            numText = view.findViewById(R.id.easypay_vip_tc_num_multi);
            moneyText = view.findViewById(R.id.easypay_vip_tc_moeny_multi);
        }
    }

    /**
     * Reuses the one-package view ids in its own layout but has no free layout.
     */
    public class DiscountPackageViewHolder extends  RecyclerView.ViewHolder {
        public TextView titleView; // 标题
        public TextView  freeText; // 标签
        public TextView originalPriceView; // 原价
        public TextView presentPriceView;  // 现价

        public DiscountPackageViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.easypay_vip_package_title);
            freeText = view.findViewById(R.id.easypay_vip_package_free_txt);
            originalPriceView = view.findViewById(R.id.easypay_vip_package_yj_title);
            presentPriceView = view.findViewById(R.id.easypay_vip_package_num);

        }

    }
}
