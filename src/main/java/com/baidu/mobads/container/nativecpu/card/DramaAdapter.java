/*
 * Adapts a list of drama items to card views. getItemType chooses one of four view types from the
 * item kind and material shape, createHolder builds the matching view, and bindHolder fills it.
 * Request-hub work for a card, such as episode binding or ad click tracking, runs only once the
 * card counts as visible. That happens either when DramaRecyclerView reports it, or at bind time
 * for positions before the hub's current index. The view's active flag limits this work to once
 * per bind.
 */
package com.baidu.mobads.container.nativecpu.card;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mobads.container.XAdInstanceInfoExt;
import com.baidu.mobads.container.nativecpu.playlet.drama.DetailRequestHub;
import com.baidu.mobads.container.nativecpu.playlet.core.PlayletType;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletCollection;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;
import com.baidu.mobads.container.util.UrlUtils;
import com.fenlatra.widget.recycler.BaseRecyclerAdapter;
import com.fenlatra.widget.viewpager2.RVViewHolder;

import java.util.ArrayList;

public class DramaAdapter extends BaseRecyclerAdapter implements DramaRecyclerView.ItemVisibleListener {

    /**
     * View types run from 1 to 4. getItemType returns one of them for content and ad items and
     * otherwise falls back to the base class value. createHolder builds a plain AdItemView for any
     * other value.
     */
    private static final int TYPE_CONTENT_LANDSCAPE = 1;
    private static final int TYPE_CONTENT_PORTRAIT = TYPE_CONTENT_LANDSCAPE + 1;
    private static final int TYPE_AD_LANDSCAPE = TYPE_CONTENT_PORTRAIT + 1;
    private static final int TYPE_AD_PORTRAIT = TYPE_AD_LANDSCAPE + 1;
    /**
     * Every view that createHolder builds is given this ratio.
     */
    private static final float IMAGE_RATIO = 0.75f;
    private static final float VIDEO_RATIO = 1.33f;

    @NonNull
    @Override
    public RVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RVViewHolder holder, int position) {
        bindHolder((AdViewHolder) holder, position);
    }

    private final ArrayList<Integer> positionList = new ArrayList<>();
    /**
     * Formatted once per adapter and reported as the target of every union logo click.
     */
    final String unionLogoUrl = UrlUtils.formatUrl("http://union.example/");

    final DetailRequestHub requestHub;

    /**
     * The hub serves as the base adapter's host and also supplies the current index, episode
     * binding and ad tracking.
     */
    public DramaAdapter(DetailRequestHub host) {
        super(host);
        requestHub = host;
    }

    @NonNull
    public AdViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Landscape variants pass FIT_CENTER, while portrait variants are built without a scale
        // type argument.
        AdItemView view;
        if (TYPE_CONTENT_LANDSCAPE == viewType) {
            view = new EpisodeView(parent.getContext(), IMAGE_RATIO, ImageView.ScaleType.FIT_CENTER);
        } else if (TYPE_CONTENT_PORTRAIT == viewType) {
            view = new EpisodeView(parent.getContext(), IMAGE_RATIO);
        } else if (TYPE_AD_LANDSCAPE == viewType) {
            view = new AppDownloadView(parent.getContext(), IMAGE_RATIO, ImageView.ScaleType.FIT_CENTER);
        } else if (TYPE_AD_PORTRAIT == viewType) {
            view = new AppDownloadView(parent.getContext(), IMAGE_RATIO);
        } else {
            view = new AdItemView(parent.getContext(), IMAGE_RATIO);
        }
        return new AdViewHolder(host, view);
    }

    /**
     * Resetting active before binding means a recycled view repeats its visibility work for its
     * new item. Example: with a current index of 5, positions 0 to 4 are activated here at once,
     * while position 5 and later wait for a scroll to report them.
     */
    public void bindHolder(@NonNull AdViewHolder holder, int position) {
        final PlayletItem item = items.get(position);
        final AdItemView view = holder.getItemView();
        view.setActive(false);
        view.bind(item, position);
        if (position < requestHub.getCurrentIndex()) {
            // 直接绑定，无需等待 visible
            this.onItemVisible(view, position, true);
        }
    }

    @Override
    public void onItemVisible(AdItemView item, int position, boolean visible) {
        // Only the first visible report after a bind does any work. Later reports are ignored
        // until bindHolder clears the flag again.
        if (visible && !item.isActive()) {
            if (item instanceof EpisodeView) {
                bindImageItem(item.getAdItem(), item);
            } else if (item instanceof AppDownloadView) {
                bindVideoClicks(item.getAdItem(), item);
            }
            item.setActive(true);
        }
    }

    /**
     * Height not less than width gives portrait, so a square item is portrait. An item with no
     * collection or ad info is also portrait. Example: a 720x1280 collection returns
     * TYPE_CONTENT_PORTRAIT (2), and a 1280x720 ad returns TYPE_AD_LANDSCAPE (3). Out-of-range
     * positions, null items and other types use the base class value.
     */
    @Override
    public int getItemType(int position) {
        if (position < items.size()) {
            PlayletItem playlet = this.items.get(position);
            if (null != playlet) {
                PlayletType type = playlet.getType();
                if (type == PlayletType.DRAMA_TYPE_CONTENT) {
                    PlayletCollection item = playlet.getCollection();
                    if (null != item) {
                        final int width = item.getWidth();
                        final int height = item.getHeight();
                        if (height >= width) {
                            return TYPE_CONTENT_PORTRAIT;
                        } else {
                            return TYPE_CONTENT_LANDSCAPE;
                        }
                    } else {
                        return TYPE_CONTENT_PORTRAIT;
                    }
                } else if (type == PlayletType.DRAMA_TYPE_AD) {
                    XAdInstanceInfoExt item = playlet.getAdInfo();
                    if (null != item) {
                        final int width = item.getMainMaterialWidth();
                        final int height = item.getMainMaterialHeight();
                        if (height >= width) {
                            return TYPE_AD_PORTRAIT;
                        } else {
                            return TYPE_AD_LANDSCAPE;
                        }
                    } else {
                        return TYPE_AD_PORTRAIT;
                    }
                }
            }
        }
        return super.getItemType(position);
    }

    /**
     * Registers the whole card as the click view with an empty interaction list. It then wires the
     * label, privacy and permission views so each reports its own click with the ad info.
     */
    private void bindVideoClicks(PlayletItem playlet, AdItemView view) {
        if (view instanceof AppDownloadView) {
            AppDownloadView videoView = (AppDownloadView) view;
            if (requestHub != null) {
                XAdInstanceInfoExt adInfo = playlet.getAdInfo();
                ArrayList<View> clickList = new ArrayList<>();
                clickList.add(videoView);
                ArrayList<View> interactList = new ArrayList<>();
                requestHub.adTracker.registerViews(adInfo, videoView, interactList, clickList);
                videoView.adLabel.setOnClickListener(new UnionLogoClickListener(this, adInfo));
                videoView.privacyView.setOnClickListener(new PrivacyClickListener(this, adInfo));
                videoView.permissionView.setOnClickListener(new PermissionClickListener(this, adInfo));
            }
        }
    }

    /**
     * Leaves filling the episode view to the hub, using the item's collection.
     */
    private void bindImageItem(PlayletItem model, AdItemView view) {
        if (view instanceof EpisodeView) {
            EpisodeView imageItem = (EpisodeView) view;
            if (requestHub != null) {
                PlayletCollection collection = model.getCollection();
                requestHub.bindEpisodeView(imageItem, collection);
            }
        }
    }
}
