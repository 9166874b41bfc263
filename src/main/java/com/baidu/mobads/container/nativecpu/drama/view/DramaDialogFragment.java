package com.baidu.mobads.container.nativecpu.drama.view;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.container.util.ErrorLogger;
import com.baidu.mobads.container.nativecpu.playlet.drama.DetailRequestHub;
import com.baidu.mobads.container.nativecpu.playlet.feed.EpisodeList;
import com.baidu.mobads.container.nativecpu.playlet.feed.PlayletFeed;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;
import com.baidu.mobads.container.util.IconResources;
import com.baidu.mobads.container.util.ScreenUtils;
import com.component.graphics.GraphicsUtils;
import com.component.feed.RoundImageView;

import java.util.List;

/**
 * Bottom sheet dialog for drama episode selection, shown at the bottom
 * of the screen. Manages the presentation of episode list and coordinates with
 * DramaListPresenter for data handling and interaction.
 */
public class DramaDialogFragment extends DialogFragment implements DramaActionListener {
    // UI element IDs for identifying components in layout
    private static final int TITLE_ID = 0x101;
    private static final int SUBTITLE_ID = 0x102;
    private static final int LIST_ID = 0x103;

    // UI components
    private RelativeLayout rootView;
    private RelativeLayout listLayout;
    
    // Data models
    private DetailRequestHub dramaProvider;
    private PlayletFeed.PlayerConfig sortConfig;
    private List<PlayletItem> dramas;
    private DramaListPresenter listPresenter;
    
    // Playback state
    private int episodeIndex;
    private int playMode = 1;
    private String defaultTitle = "霸道甜宠剧 《总裁在上》";
    
    // Event handling
    private DramaActionListener listener;

    /**
     * Sets the data source provider for accessing drama episodes
     * 
     * @param dramaProvider Provider containing drama data
     */
    public void setDramaProvider(DetailRequestHub dramaProvider) {
        // This and the other setters are read in onCreateView, so call them before the dialog is
        // shown. Later calls do not change views already built.
        this.dramaProvider = dramaProvider;
    }

    /**
     * Stores the player configuration
     * 
     * @param sortConfig Player configuration
     */
    public void setSortConfig(PlayletFeed.PlayerConfig sortConfig) {
        this.sortConfig = sortConfig;
    }

    /**
     * Sets the drama result data and extracts the episode list
     * 
     * @param result Response containing episode data
     */
    public void setDramaResult(EpisodeList result) {
        if (result != null) {
            this.dramas = result.getItems();
        }
    }

    /**
     * Sets which episode should be initially highlighted
     * 
     * @param episodeIndex Index of the episode to highlight
     */
    public void setEpisodeIndex(int episodeIndex) {
        // Used both as the adapter's highlighted index and as the presenter's position.
        this.episodeIndex = episodeIndex;
    }

    /**
     * Sets the playback mode for the drama
     * 
     * @param playMode Playback mode constant
     */
    public void setPlayMode(int playMode) {
        // Passed on as the adapter mode. 2 enables locked episodes.
        this.playMode = playMode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Creates and configures the dialog's UI components and layout
     * 
     * @param inflater LayoutInflater to create views
     * @param container Parent ViewGroup
     * @param savedInstanceState Previously saved state, if any
     * @return The root view for the dialog
     */
    @SuppressLint("DefaultLocale")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Any failure is logged, and the partly built or null rootView is returned. If it fails
        // early, listPresenter stays null, which onActivityCreated checks.
        try {
            Context context = inflater.getContext();
            // Calculate dimensions based on device screen density
            int paddingHorizontal = ScreenUtils.dp2px(context, 30.0F);
            int cornerRadius = ScreenUtils.dp2px(context, 18.0F);
            int iconSize = ScreenUtils.dp2px(context, 17.0F);
            int defaultMargin = ScreenUtils.dp2px(context, 15.0F);
            int gapHeight = ScreenUtils.dp2px(context, 6.0F);
            int closeTopMargin = ScreenUtils.dp2px(context, 2.0F);

            // Create root view (semi-transparent scrim, dismisses the dialog on click)
            rootView = new RelativeLayout(context);
            rootView.setBackgroundColor(Color.parseColor("#10000000"));
            // Create bottom sheet container
            RelativeLayout rl = new RelativeLayout(context);
            rl.setPadding(0, defaultMargin, 0, 0);
            rl.setClickable(true);  // Intercept clicks to prevent pass-through
            // Give the bottom sheet rounded top corners
            setBackgroundCompat(rl, GraphicsUtils.createGradientDrawable(0,
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{-1}, -1, 0,
                    new float[]{cornerRadius, cornerRadius,cornerRadius, cornerRadius,
                            0.0F, 0.0F, 0.0F, 0.0F}, -2.0F));

            // Position bottom sheet at screen bottom with specified height
            RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(context, 500.0F));
            bgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            
            // Create and configure title TextView
            TextView title = new TextView(context);
            title.setId(TITLE_ID);
            title.setTextColor(Color.parseColor("#1F1F1F"));
            title.setTextSize(14.0F);
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setMaxLines(1);
            title.setText(defaultTitle);
            // Update title with actual drama title if available
            if (dramas != null && dramas.size() > 0) {
                PlayletItem firstVideo = dramas.get(0);
                if (firstVideo != null && firstVideo.getVideo() != null) {
                    title.setText(firstVideo.getVideo().getTitle());
                }
            }

            RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvParams.setMargins(defaultMargin, 0, paddingHorizontal, gapHeight);
            rl.addView(title, tvParams);

            // Create and configure subtitle TextView showing episode count
            TextView subTitle = new TextView(context);
            subTitle.setId(SUBTITLE_ID);
            subTitle.setTextColor(Color.parseColor("#999999"));
            subTitle.setTextSize(10.0F);
            subTitle.setEllipsize(TextUtils.TruncateAt.END);
            subTitle.setMaxLines(1);
            // A null list leaves the subtitle empty, and an empty list shows a count of 0.
            if (dramas != null) {
                // Formatted without an explicit Locale. The @SuppressLint on this method covers
                // the lint warning.
                subTitle.setText(String.format("已更新至%d集", dramas.size()));
            }

            RelativeLayout.LayoutParams subTvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            subTvParams.setMargins(defaultMargin, 0, paddingHorizontal, 0);
            subTvParams.addRule(RelativeLayout.BELOW, TITLE_ID);
            rl.addView(subTitle, subTvParams);

            // Create close button
            RoundImageView imageView = (new RoundImageView.Builder(context)).build();
            imageView.setImageBitmap(IconResources.getCloseIcon());
            imageView.setOnClickListener(new CloseClickListener(this));

            // Position close button at top-right of dialog
            RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            ivParams.setMargins(0, closeTopMargin, defaultMargin, 0);
            ivParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ivParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            rl.addView(imageView, ivParams);
            
            // Create spacer between the header and the episode list
            listLayout = new RelativeLayout(context);
            listLayout.setId(LIST_ID);

            // Acts as a 6dp gap with WRAP_CONTENT width.
            RelativeLayout.LayoutParams spacerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, gapHeight);
            spacerParams.addRule(RelativeLayout.BELOW, SUBTITLE_ID);
            rl.addView(listLayout, spacerParams);
            
            // Initialize and configure presenter for episode list
            listPresenter = new DramaListPresenter(dramaProvider, context);
            listPresenter.setPosition(episodeIndex);
            
            // Create and configure episode list adapter
            DramaAdapter adapter = new DramaAdapter(dramaProvider);
            // The presenter and the adapter receive the same episode index.
            adapter.setSelectedPosition(episodeIndex);
            adapter.setMode(playMode);
            // Item clicks route through this fragment, which forwards them to its own listener.
            adapter.setListener(this);
            listPresenter.setAdapter(adapter);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.BELOW, LIST_ID);
            // MATCH_PARENT below the spacer fills the rest of the 500dp sheet.
            rl.addView(listPresenter.getInstance(), lp);

            // Set dialog dismissal behavior and add bottom sheet
            rootView.setOnClickListener(new DialogDismissListener(this));
            rootView.addView(rl, bgParams);
        } catch (Throwable ex) {
            // Log any exceptions during UI creation
            ErrorLogger.getInstance().log(ex.getMessage());
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Configure dialog to be fullscreen
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // A transparent, match-parent window lets the scrim cover the whole screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Load data after view is created
        if (listPresenter != null) {
            // Data is loaded only once the view exists and the presenter was built.
            listPresenter.loadDramas(dramas);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a listener set before attach receives this call.
        if (listener != null) {
            listener.onAttached();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (listener != null) {
            listener.onDetached();
        }
    }

    /**
     * Sets the listener for dialog events
     * 
     * @param listener Callback receiver for dialog events
     */
    public void setListener(DramaActionListener listener) {
        this.listener = listener;
    }

    /**
     * Sets background drawable with compatibility for different Android versions
     * 
     * @param view View to apply background to
     * @param drawable Drawable to use as background
     */
    protected void setBackgroundCompat(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    @Override
    public void onAttached() {
        if (listener != null) {
            listener.onAttached();
        }
    }

    @Override
    public void onEpisodeClicked(int position) {
        if (listener != null) {
            listener.onEpisodeClicked(position);
        }
        // A normal episode click closes the dialog. A locked click leaves it open.
        dismiss();
    }

    @Override
    public void onLockedEpisodeClicked(int position) {
        if (listener != null) {
            listener.onLockedEpisodeClicked(position);
        }
    }

    @Override
    public void onPositionChanged(int position) {
        if (listener != null) {
            listener.onPositionChanged(position);
        }
    }

    @Override
    public void onDetached() {
        if (listener != null) {
            listener.onDetached();
        }
    }
}
