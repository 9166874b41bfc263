/* Stand-in for BannerViewPager (com.github.zhpanvip, not served): the members this tree calls, same names. */
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
