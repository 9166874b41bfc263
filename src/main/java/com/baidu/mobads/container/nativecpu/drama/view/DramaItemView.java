/*
 * Renders one row of the episode list: a rounded cover with either a duration label or a centered
 * icon stacked on it, an optional "playing" overlay with an animation, a two-line title and a
 * viewer-count line. initViews builds the views once, and bindItem refills them each time
 * DramaAdapter binds the row, passing whether the row equals the adapter's selected position and
 * the adapter's mode. bindItem also stores the video, its index and the locked flag that onClick
 * later reads. So a click before any bind sends no click stat and reports position 0 as unlocked.
 * onClick reports to the DramaActionListener set by the adapter; DramaDialogFragment relays it and
 * dismisses itself for unlocked episodes.
 */
package com.baidu.mobads.container.nativecpu.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.container.nativecpu.card.AdItemView;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletVideo;
import com.baidu.mobads.container.nativecpu.common.DcLogger;
import com.baidu.mobads.container.util.BitmapUtils;
import com.component.ad.data.AdData;
import com.component.ad.widget.LottieView;
import com.component.feed.RoundImageView;

import java.util.Locale;
import java.util.Random;

/**
 * View component for rendering a single episode entry in the drama selection list.
 * Coordinates with DramaAdapter and DramaActionListener for episode selection.
 */
public class DramaItemView extends AdItemView implements View.OnClickListener {
    // UI colors
    private static final int colorBlue = Color.parseColor("#4E6EF2");
    /**
     * Default title color; setEpisodeTitle switches to colorBlue only for the current episode.
     */
    private static final int colorDark = Color.parseColor("#1F1F1F");
    
    // Current episode data
    private int position;
    /**
     * Last bound video; onClick reads its click-stat value, so it stays null until the first bind
     * with a non-null video.
     */
    private PlayletVideo item;
    /**
     * Set by DramaAdapter after each bind; while null, clicks only send the stat.
     */
    private DramaActionListener listener;
    /**
     * True only when the adapter mode is 2 and the bound video reports isSelected(); it decides
     * which listener method onClick calls.
     */
    private boolean locked;

    // Lottie animation for "now playing" indicator
    private final String lottieJson = "{\"id\":\"cpu_drama_playing_lottie_view\",\"name\":\"cpu_drama_playing\",\"visibility\":1,\"type\":\"lottie\",\"w\":12,\"h\":12,\"gravity\":36,\"lottie\":[{\"id\":\"cpu_drama_playing_lottie\",\"start_input\":\"normal\",\"repeat\":-1,\"auto_play\":1,\"speed\":1,\"json\":\"https://mobads-pre-config.cdn.bcebos.com/sdk/cpu/cpu_drama_playing.json\"}]}";

    // UI components
    private RelativeLayout playingOverlay;
    private TextView durationView;
    private RoundImageView playIcon;
    private TextView viewerCountView;

    /**
     * The 0 ratio goes to AdItemView, and the layout is built in the initViews override.
     */
    public DramaItemView(Context context) {
        super(context, 0.0F);
    }

    /**
     * Initializes UI components and layout structure
     */
    @Override
    protected void initViews() {
        // The cover, icon and playing overlay all use the same 105x70 dp size and the same
        // margins, so the three layers sit exactly on top of each other.
        float[] cornerRadii = this.buildCornerRadii(8);
        int imgWidth = this.dpToPx(105);
        int imgHeight = this.dpToPx(70);
        int playIconPaddingH = this.dpToPx(44);
        int overlayPaddingH = this.dpToPx(30);  // Horizontal padding
        int overlayPaddingV = this.dpToPx(28);  // Vertical padding

        int playIconPaddingV = this.dpToPx(25);
        int marginLeft = this.dpToPx(15);
        int lottieSize = this.dpToPx(12);
        int marginTop = this.dpToPx(9);
        int marginBottom = this.dpToPx(7);
        int marginRightSmall = this.dpToPx(5);
        int marginTopSmall = this.dpToPx(1);
        int colorGray = Color.parseColor("#999999");
        int colorOverlay = Color.parseColor("#80000000");
        // Image view with custom rounded corners
        this.imageView = (new RoundImageView.Builder(this.getContext())).setShape(RoundImageView.Shape.RoundRect).setCornerRadii(cornerRadii).setRatio(-2.0F).setBorderColor(Color.LTGRAY).setBorderWidth(1).build();
        // Id 4097 anchors the duration label, title and viewer count, which are placed relative to
        // the cover.
        this.imageView.setId(4097);
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
        imageParams.setMargins(marginLeft, marginTop, marginTop, marginBottom);
        this.addView(this.imageView, imageParams);
        // The duration sits inside the cover's bottom-right corner, inset by 5 dp.
        this.durationView = this.createTextView(10, Color.WHITE, Gravity.CENTER, 1, false);
        RelativeLayout.LayoutParams durParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        durParams.addRule(ALIGN_BOTTOM, 4097);
        durParams.addRule(ALIGN_RIGHT, 4097);
        durParams.setMargins(0, 0, marginRightSmall, marginRightSmall);
        this.addView(this.durationView, durParams);
        // Covers the whole cover area; the large padding shrinks the bitmap to a small centered
        // icon on a rounded translucent backdrop.
        this.playIcon = (new RoundImageView.Builder(this.getContext())).setShape(RoundImageView.Shape.RoundRect).build();
        this.playIcon.setImageBitmap(BitmapUtils.decodeBase64("iVBORw0KGgoAAAANSUhEUgAAAEgAAABICAYAAABV7bNHAAAAAXNSR0IArs4c6QAAAw5JREFUeF7tmkGoDlEUx3//pZWFIuw8CxvJCnllq16RZKFsJLF4KSXJglhI7GThJdmIhRClrOWFlWSj5GWDqLewesujqVGf75v5Zu69c+fjvTPre+7c85vfnHvvzBV+jSUg5zOegANqMMQBOaC0IuIG/csGmdkOYC+wDVgLrC/H+x34CbwHXkh6m+ZBfHTvBpnZKuAYcAJY03Loi8AccEfSUsuYTpr1CsjMZoDLA6aEJlGYdUHS89DA2Pa9ATKzc8Cp2IEOxd2QdLWjvia/UDSzW8C+jhN6Julkx32OdJfdoI7NGU4gu0lZAZU153bDU54HngJvgK9l243ATmA/sLsh/njOmpQNUDlbvRpTkL8Ap5umcDPbBVwHNtWAKgr3dK7ZLSegWeB8TVKFLUcl/WpTQ8xsNXC3tKoq5Iqkm236Cm2TE9CHmnXOAjDTFs6fhEpIxfReZdKipK2hybdpnwVQuUJ+UjOAg5JetxnccJvydXtUE3ug6XWNuWcuQBfLlfLwmOYlHYoZ6IBJD2sK95ykSyl9V8XmAvS4pl6ckXQ/JQkzOwJcq+gjGX6fgIrZq6pW7JH0KRHQZuBlRR8LkqZT+u4T0Geg2JQOX1Op03G5fCj6H76WJE39L4C+VT4NaUMXCZhZ1v4Hx5irBmVNwAE1aOaAHFBaJXKDlotB5aLtMLClZlpPUyUtuvh2/RF4IOlebFdRs5iZrQOK3XPTt5rYcXUdV3xzmpX0I7TjWEB1+6HQ+/fZPmorEgxozF6oz2Rj73U29HWLAVR8k9keO8IJx72TVPx6an3FAKrbZ7W+6QQbBu/XYgBVbiMmmHTQrRW4H3RADXgdkAP6m4C/Yk1GeA0aT8gNcoOCZvWRxm6QG+QGpRFwg9L4eQ1yg9ygNAJuUBo/r0FukBuURsANSuPnNcgNcoPSCLhBafz6qEH+43DcMzIz//XcAKjuIHea+/1E5z+8UORhZn78pcEiP0DVxng/gteG0jJvE3x4YZnzGP2PttISDs3XDWramoQSXWnt3SA3KM15N8gNSjPoN3m8U1hTjX9IAAAAAElFTkSuQmCC"));
        this.playIcon.setPadding(playIconPaddingH, playIconPaddingV, playIconPaddingH, playIconPaddingV);
        this.playIcon.setVisibility(VISIBLE);
        setRoundedBackground(this.playIcon, colorOverlay, 8);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
        iconParams.setMargins(marginLeft, marginTop, marginTop, marginBottom);
        this.addView(this.playIcon, iconParams);

        // "Playing" indicator overlay
        this.playingOverlay = new RelativeLayout(this.getContext());
        this.playingOverlay.setPadding(overlayPaddingH, overlayPaddingV, overlayPaddingH, overlayPaddingV);
        // Hidden until bindItem marks this row as the current episode.
        this.playingOverlay.setVisibility(INVISIBLE);
        setRoundedBackground(this.playingOverlay, colorOverlay, 8);

        // Lottie animation
        LottieView lottieView = new LottieView(this.getContext(), new AdData(lottieJson));
        // A 12 dp animation with the "播放中" text placed 12 dp to its right, so the text starts just
        // after the animation.
        RelativeLayout.LayoutParams lottieParams = new RelativeLayout.LayoutParams(lottieSize, lottieSize);
        lottieParams.setMargins(0, marginTopSmall, 0, 0);
        playingOverlay.addView(lottieView, lottieParams);

        // "Playing" text overlay
        TextView playingText = this.createTextView(10, Color.WHITE, Gravity.CENTER, 1, false);
        playingText.setText("播放中");
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.setMargins(lottieSize, 0, 0, 0);
        playingOverlay.addView(playingText, textParams);

        // Same size and margins as the cover, so the playing overlay darkens the cover it sits on.
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
        overlayParams.setMargins(marginLeft, marginTop, marginTop, marginBottom);
        this.addView(playingOverlay, overlayParams);

        // Episode title
        this.titleView = this.createTextView(14, colorDark, Gravity.LEFT, 2, true);
        // The title's top margin reuses the 12 dp lottieSize value as spacing.
        this.titleView.setId(4098);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(0, lottieSize, marginLeft, 0);
        titleParams.addRule(RIGHT_OF, 4097);
        this.addView(this.titleView, titleParams);

        // Viewer count text
        this.viewerCountView = this.createTextView(10, colorGray, Gravity.LEFT, 1, false);
        RelativeLayout.LayoutParams countParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countParams.setMargins(0, 0, marginLeft, marginRightSmall);
        countParams.addRule(RIGHT_OF, 4097);
        countParams.addRule(ALIGN_BOTTOM, 4097);
        this.addView(this.viewerCountView, countParams);
        // The whole row is the click target, so taps anywhere reach onClick.
        this.setOnClickListener(this);
    }

    /**
     * Formats duration from seconds to MM:SS format
     * 
     * @param seconds Duration in seconds
     * @return Formatted time string
     */
    private String formatDuration(long seconds) {
        // Minutes are not wrapped into hours: 125 seconds gives "02:05", 3725 seconds gives
        // "62:05".
        int sec = (int) (seconds % 60);
        int min = (int) (seconds / 60);
        return String.format(Locale.getDefault(), "%02d:%02d", min, sec);
    }

    /**
     * Registers event handler for user interactions
     * 
     * @param listener Callback receiver for episode selection events
     */
    public void setListener(DramaActionListener listener) {
        this.listener = listener;
    }

    /**
     * Configures UI elements based on episode selection state and mode
     * 
     * @param isCurrentEpisode Whether this is the currently playing episode
     * @param mode Display mode for layout variations
     * @param video Episode metadata and content information
     */
    public void bindItem(boolean isCurrentEpisode, int mode, PlayletVideo video) {
        // A null video leaves every view and the stored state from the previous bind unchanged.
        if (video != null) {
            this.item = video;
            // The reported position is the video's own index, not the adapter position, and the
            // title shows it plus one.
            this.position = video.getLastIndex();
            // Mode 1, the default in both DramaAdapter and DramaDialogFragment, never locks a row.
            this.locked = (mode == 2) && video.isSelected();

            // Display video duration
            this.durationView.setText(this.formatDuration(video.getDuration()));

            // Load cover image
            com.baidu.mobads.container.util.image.ImageLoader.getInstance(this.getContext()).displayImage(this.imageView, video.getCoverImages());
            // display / hide play/locked icon
            if (this.locked) {
                // Locked rows show the icon instead of the duration; unlocked rows show the
                // reverse, so exactly one of the two is visible.
                this.durationView.setVisibility(INVISIBLE);
                this.playIcon.setVisibility(VISIBLE);
            } else {
                this.playIcon.setVisibility(INVISIBLE);
                this.durationView.setVisibility(VISIBLE);
            }

            // Show current selection indicator
            this.playingOverlay.setVisibility(isCurrentEpisode ? VISIBLE : INVISIBLE);

            // Simulate video viewer count
            int viewerCount = new Random().nextInt(2000) + 3000;
            // The count is a fresh random value from 3000 to 4999 at every bind, so it changes
            // when a row is rebound or scrolled back into view.
            this.viewerCountView.setText(String.format(Locale.getDefault(), "%d人在看", viewerCount));

            // Episodes are numbered from 1 on screen, so index 0 shows as episode 1.
            this.setEpisodeTitle(video.getLastIndex() + 1, video.getTitle(), isCurrentEpisode);

            this.invalidate();
        }
    }

    /**
     * Sets formatted episode title with selection state styling
     * 
     * @param episodeNumber Episode sequence number
     * @param rawTitle Episode title (without number prefix)
     * @param isCurrentEpisode Whether this is the currently playing episode
     */
    private void setEpisodeTitle(int episodeNumber, String rawTitle, boolean isCurrentEpisode) {
        SpannableString styledTitle;
        // Without a title the text is only the number followed by the title, with no prefix and no
        // separator.
        if (TextUtils.isEmpty(rawTitle)) {
            styledTitle = new SpannableString(episodeNumber + rawTitle);
        } else {
            // With a title, episode 3 becomes "第3集 | title".
            String episodePrefix = String.format(Locale.getDefault(), "第%d集", episodeNumber);
            ForegroundColorSpan separatorSpan = new ForegroundColorSpan(Color.LTGRAY);
            styledTitle = new SpannableString(String.format(Locale.getDefault(), "%s | %s", episodePrefix, rawTitle));
            // The gray span starts right after the prefix and covers the three separator
            // characters: for "第3集" (length 3) it spans characters 3 to 6, which is " | ".
            int spanStart = episodePrefix.length();
            styledTitle.setSpan(separatorSpan, spanStart, spanStart + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The color applies to the whole text, while the span keeps the separator gray.
        titleView.setTextColor(isCurrentEpisode ? colorBlue : colorDark);
        titleView.setText(styledTitle);
    }

    @Override
    public void onClick(View v) {
        // The click stat is sent whenever the bound video has a non-empty value, whether or not a
        // listener is set.
        if (this.item != null && !TextUtils.isEmpty(this.item.getVideoClickDc())) {
            // Send clickDc stat
            DcLogger.getInstance().sendLog(this.item.getVideoClickDc(), "", "", 0.0f);
        }
        // Locked rows go to onLockedEpisodeClicked, which DramaDialogFragment only relays;
        // unlocked rows go to onEpisodeClicked, after which the dialog dismisses itself.
        if (listener != null) {
            if (locked) {
                listener.onLockedEpisodeClicked(position);
            } else {
                listener.onEpisodeClicked(position);
            }
        }
    }
}
