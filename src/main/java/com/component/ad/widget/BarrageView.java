/*
 * Draws a looping column of rounded, semi-transparent comment bubbles over an ad, adding one per
 * second that slides up from below. onLayout sizes the rows and pre-trims every text, onDraw
 * paints the visible window, and run advances shownCount and then startIndex. The state field
 * gates the self-reposting run loop: start and resume post it, pause and stop remove it, and
 * visibility, window focus and detaching drive those calls.
 */
package com.component.ad.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.baidu.mobads.container.util.SdkLogger;
import com.baidu.mobads.container.util.ScreenUtils;
import com.baidu.mobads.container.util.DeviceUtils;
import com.component.ad.container.AdContainer;
import com.component.ad.data.AdData;

import org.json.JSONArray;

/**
 * 广告弹幕
 */
public class BarrageView extends AdContainer implements ValueAnimator.AnimatorUpdateListener, Runnable {

    /**
     * 可以同时出现在屏幕上的弹幕数量
     */
    private final int visibleCount = 4;
    /**
     * 滑入动画时长毫秒
     */
    private final int intervalMs = 200;
    /**
     * 每条弹幕出现的间隔毫秒
     */
    private final int durationMs = 1000;
    private final int maxItems = 6;
    /**
     * 字体占据高度的比例
     */
    private final float textScale = 0.75f;

    private final String defaultMessages = "[\"居然还可以这么玩\",\"家人们关注起来\",\"这次一定\",\"富贵让我们相遇\",\"点赞666\",\"关注了该资讯\",\"这个看起来还不错\",\"助力每一个梦想\",\"求关注求关注求关注\",\"点进去高能预警\",\"居然这么多人在看\",\"画风突变\",\"没错你卡了\",\"我来证明你开了弹幕\",\"注入灵魂了\",\"老铁双击666\",\"这是彩蛋吗？\",\"送你上热门\",\"这个弹幕有亿点点神奇\",\"试试可不可以双击666\"]";

    private JSONArray messages;  // 弹幕内容所有文本
    private String[] texts;      // 弹幕显示的文本
    private float[] widths;      // 弹幕占据宽度

    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint();

    private int shownCount = 0;  // 已经显示弹幕数量
    private int startIndex = 0;  // 下一次添加起始，缓存列表下标

    /**
     * 弹幕显示状态：-1 停止，0 暂停，1 运行
     */
    private volatile int state = -1;
    /**
     * Set in init: only API 26 and up slides items in; older devices just redraw at each step.
     */
    private boolean useAnimation = true;

    private int itemHeight;
    private int rowHeight;
    private int offset = 0;                  // 滑入动画的纵向偏移
    private int radius;
    private int contentWidth;
    private ValueAnimator animator;


    public BarrageView(Context context, AdData data) {
        super(context, data);
        init(context, data);
    }

    // 外部传入数据，否则会使用默认弹幕
    public void setMessages(JSONArray messages) {
        this.messages = messages;
    }

    public void start() {
        // Starting from paused or stopped posts the first step one durationMs later; a view that
        // is already running is left alone, so a second loop is never posted.
        if (state != 1) {
            state = 1;
            postDelayed(this, durationMs);
        }
    }
    public void resume() {
        // Only a paused view resumes, so a stopped or never-started one stays idle when focus
        // returns.
        if (state == 0) {
            state = 1;
            postDelayed(this, durationMs);
        }
    }

    public void pause() {
        state = 0;
        removeCallbacks(this);
    }

    public void stop() {
        state = -1;
        removeCallbacks(this);
        offset = 0;
        shownCount = 0;
        startIndex = 0;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            start();
        } else {
            pause();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            resume();
        } else {
            pause();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: a 400px tall view gives rowHeight 100; at 3x density the 6dp gap is 18px, so
        // itemHeight is 82, radius 41 and text size 61.5px.
        rowHeight = (bottom - top) / visibleCount;
        if (rowHeight <= 50) { // 行高不超过50px时不布局弹幕
            // Returning here also skips prepareLayout, so while texts is still null onDraw draws
            // nothing.
            return;
        }
        contentWidth = right - left;
        itemHeight = rowHeight - ScreenUtils.dp2px(getContext(), 6.0F);
        radius = itemHeight / 2;
        textPaint.setTextSize(itemHeight * textScale);

        // Texts are measured only after the text size is set, and the animator is rebuilt on each
        // layout so its range follows the new rowHeight.
        prepareLayout();
        initAnimator();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (texts == null || texts.length <= 0) {
            return;
        }
        for (int i = 0; i < shownCount; i++) {
            // The window is bottom-aligned: with shownCount 2, items startIndex and startIndex+1
            // go to rows 2 and 3, so the newest item sits in the lowest row.
            drawItem(canvas, visibleCount - shownCount + i, (startIndex + i) % texts.length);
        }
    }

    @Override
    public void run() {
        if (state == 1) {
            // Once the column is full, each step moves the window one text forward, wrapping
            // startIndex to 0 after the last text; with null texts it stays 0.
            if (shownCount < visibleCount) {
                shownCount++;
            } else if (texts != null && startIndex < texts.length - 1) {
                startIndex++;
            } else {
                startIndex = 0;
            }
            if (useAnimation) {
                startAnimator();
            } else {
                invalidate();
            }
            // The loop reposts itself every durationMs while state is 1; pause and stop break it
            // by removing this callback.
            postDelayed(this, durationMs);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // 偏移从rowHeight减到0
        offset = (Integer) valueAnimator.getAnimatedValue();
        invalidate();
    }

    private void init(Context context, AdData data) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.BLACK);
        bgPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);

        int sdk = DeviceUtils.getInstance(context).getSdkInt();
        useAnimation = sdk >= Build.VERSION_CODES.O;
        // Ad content is read as a JSON array; an empty, unparsable or empty-array value falls back
        // to defaultMessages.
        loadMessages(data.optContent(""));
    }

    private void loadMessages(String content) {
        try {
            JSONArray jsonArray = parseMessages(content);
            if (jsonArray != null) {
                setMessages(jsonArray);
            } else {
                setMessages(parseMessages(defaultMessages));
            }
        } catch (Throwable e) {
            SdkLogger.getInstance().d(e);
        }
    }

    private void initAnimator() {
        // Offset runs from one full row down to 0, so each item is first drawn a row lower and
        // glides up into place over intervalMs.
        animator = ValueAnimator.ofInt(rowHeight, 0);
        animator.addUpdateListener(this);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(intervalMs);
        animator.setRepeatCount(0);
    }

    private void startAnimator() {
        if (animator != null) {
            animator.start();
        }
    }

    private void drawItem(Canvas canvas, int row, int index) {
        RectF rect = getRowRect(row, widths[index]);
        bgPaint.setAlpha(bgAlpha(row));
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        textPaint.setAlpha(textAlpha(row));
        // The baseline sits a quarter of itemHeight above the bubble bottom, and the text starts
        // one radius in from the left edge.
        canvas.drawText(texts[index], rect.left + radius, rect.bottom - itemHeight * 0.25f, textPaint);
    }

    private JSONArray parseMessages(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONArray array = new JSONArray(json);
                if (array.length() > 0) {
                    return array;
                }
            }
        } catch (Throwable e) {
            SdkLogger.getInstance().d(e);
        }
        return null;
    }

    private void prepareLayout() {
        if (messages == null) return;
        final int length = messages.length();
        texts = new String[length];
        widths = new float[length];
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                texts[i] = trimText(messages.optString(i));
                // Bubble width is the text width plus itemHeight for the two rounded ends, capped
                // at the view width.
                float width = textPaint.measureText(texts[i]) + itemHeight;
                if (width < contentWidth) {
                    widths[i] = width;
                } else {
                    widths[i] = contentWidth;
                }
            }
        }
    }

    private String trimText(String text) {
        text = text.trim();
        // Room for text is the view width minus one itemHeight of end padding; blank text or room
        // of zero or less yields an empty string.
        final float maxWidth = contentWidth - itemHeight;
        if (!TextUtils.isEmpty(text) && maxWidth > 0) {
            int count = textPaint.breakText(text, true, maxWidth, null);  // 最大容纳字符
            if (count < text.length() && count > 0) {
                // Two more characters are dropped to make space for the ellipsis: if 10 of 15
                // characters fit, the first 8 plus "..." are kept.
                text = text.substring(0, Math.max(count - 2, 0)) + "...";
            }
        } else {
            text = "";
        }
        return text;
    }

    private RectF getRowRect(int row, float width) {
        final float top = row * rowHeight + offset;
        return new RectF(0, top, width, top + itemHeight);
    }

    private int bgAlpha(int row) {
        // Integer fades line up across rows: rows 0 and 1 start the slide at the resting alpha of
        // the row below (76 and 114), row 3 fades in from 0 to 127, and row 0 ends fully
        // transparent.
        return row == 0 ? 76 * offset / rowHeight : (1 == row ? (76 + 38 * offset / rowHeight) : (2 == row ? (114 + 12 * offset / rowHeight) : (3 == row ? 127 - 127 * offset / rowHeight : 0)));
    }

    private int textAlpha(int row) {
        // Text uses the same scheme with resting values 0, 153, 216 and 255 for rows 0 to 3, and
        // each row starts at the next row's resting value, for example row 2 at 255.
        return row == 0 ? 153 * offset / rowHeight : (1 == row ? (153 + 63 * offset / rowHeight) : (2 == row ? (216 + 39 * offset / rowHeight) : (3 == row ? 255 - 255 * offset / rowHeight : 0)));
    }
}
