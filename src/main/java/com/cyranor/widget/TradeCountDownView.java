/*
 * Shows a countdown in three text boxes for hours, minutes and seconds, separated by colon dot
 * views, styled from XML attributes read once at construction. The view owns a TimerHelper and
 * registers itself as its listener, so each progress string is split onto the three boxes and the
 * end of the countdown goes to an optional OnOverTimerListener. startTimer saves the wall-clock
 * start time in PrefsUtil under "pay_count_down_time", so a later call, even from another
 * instance, resumes with only the remaining time. onOverTimer and an expired start reset that
 * saved value to 0, and setTimerEnable swaps between the enabled and disabled styles, stopping the
 * timer when disabling.
 */
package com.cyranor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.cyranor.TimerHelper;
import com.cyranor.design.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

/**
 * 交易倒计时
 */
public class TradeCountDownView extends ConstraintLayout implements TimerHelper.TimerListener {

    /**
     * Chooses between the two size sets applied in initView.
     */
    private boolean showBig;                //是否显示大样式
    private Drawable frameBg;               //框背景色
    private Drawable colonBg;               //分割点背景色
    private Drawable enableFrameBg;         //禁用时框背景色
    private Drawable enableColonBg;         //禁用时分割点背景色
    private int textColor;                  //启用时的文字颜色
    private int enableColor;                //禁用时的文字颜色
    private TextView tvHour;                //小时
    private TextView tvmin;                 //分钟
    private TextView tvsecond;              //秒
    private View view1;
    private View view2;
    private View view3;
    private View view4;

    /**
     * Volatile so a read through isCountDowning() sees the latest value written by start, stop or
     * the end-of-timer callback.
     */
    private volatile boolean isCountDowning;

    private final TimerHelper mTimerHelper = new TimerHelper();
    private OnOverTimerListener onOverTimerListener;

    public TradeCountDownView(Context context) {
        this(context, null);
    }

    public TradeCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttr must run before initView, because initView applies the drawables, colours and size
     * flag that initAttr reads.
     */
    public TradeCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        initView(context);
        mTimerHelper.setOnTimerHelperListener(this);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // Attributes missing from XML leave the drawables null and textColor at -1, which means
        // "keep the layout's colour"; enableColor falls back to #333333.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TradeCountDownView);
        frameBg = array.getDrawable(R.styleable.TradeCountDownView_frame_bg);
        enableFrameBg = array.getDrawable(R.styleable.TradeCountDownView_enable_frame_bg);
        colonBg = array.getDrawable(R.styleable.TradeCountDownView_colon_bg);
        enableColonBg = array.getDrawable(R.styleable.TradeCountDownView_enable_colon_bg);
        textColor = array.getColor(R.styleable.TradeCountDownView_text_color, -1);
        showBig = array.getBoolean(R.styleable.TradeCountDownView_show_big, false);
        enableColor = array.getColor(R.styleable.TradeCountDownView_enable_color, Color.parseColor("#333333"));
        array.recycle();
    }

    private void initView(Context context) {
        // With attachToRoot true the inflated children are added to this view, and inflate returns
        // this view itself, so findViewById searches them.
        View inflate = LayoutInflater.from(context).inflate(R.layout.trade_count_down_view, this, true);
        tvHour = inflate.findViewById(R.id.hour);
        tvmin = inflate.findViewById(R.id.min);
        tvsecond = inflate.findViewById(R.id.second);
        RelativeLayout colonLayout1 = inflate.findViewById(R.id.colon_layout1);
        RelativeLayout colonLayout2 = inflate.findViewById(R.id.colon_layout2);
        view1 = inflate.findViewById(R.id.view1);
        view2 = inflate.findViewById(R.id.view2);
        view3 = inflate.findViewById(R.id.view3);
        view4 = inflate.findViewById(R.id.view4);
        // A null drawable leaves the background defined in the layout untouched.
        if (colonBg != null) {
            view1.setBackground(colonBg);
            view2.setBackground(colonBg);
            view3.setBackground(colonBg);
            view4.setBackground(colonBg);
        }
        if (frameBg != null) {
            tvHour.setBackground(frameBg);
            tvmin.setBackground(frameBg);
            tvsecond.setBackground(frameBg);
        }
        if (textColor != -1) {
            tvHour.setTextColor(textColor);
            tvmin.setTextColor(textColor);
            tvsecond.setTextColor(textColor);
        }
        // Big style uses 27x24 dp boxes with 16 sp text, and the normal style uses 21x18 dp with
        // 14 sp; both give the minute and second boxes a 15 dp left margin to leave room for the
        // colons.
        if (showBig) {
            int dp27 = SizeUtils.dp2px(27.0F);
            int dp24 = SizeUtils.dp2px(24.0F);
            // The cast needs the text views to be laid out directly in a ConstraintLayout.
            LayoutParams tvHourLp = (LayoutParams) tvHour.getLayoutParams();
            tvHourLp.width = dp27;
            tvHourLp.height = dp24;
            tvHour.setLayoutParams(tvHourLp);
            LayoutParams tvMinLp = (LayoutParams) tvmin.getLayoutParams();
            tvMinLp.width = dp27;
            tvMinLp.height = dp24;
            tvMinLp.leftMargin = SizeUtils.dp2px(15.0F);
            tvmin.setLayoutParams(tvMinLp);
            LayoutParams tvSecondLp = (LayoutParams) tvsecond.getLayoutParams();
            tvSecondLp.width = dp27;
            tvSecondLp.height = dp24;
            tvSecondLp.leftMargin = SizeUtils.dp2px(15.0F);
            tvsecond.setLayoutParams(tvSecondLp);
            tvHour.setTextSize(16);
            tvmin.setTextSize(16);
            tvsecond.setTextSize(16);
        } else {
            int dp21 = SizeUtils.dp2px(21.0F);
            int dp18 = SizeUtils.dp2px(18.0F);
            LayoutParams tvHourLp = (LayoutParams) tvHour.getLayoutParams();
            tvHourLp.width = dp21;
            tvHourLp.height = dp18;
            tvHour.setLayoutParams(tvHourLp);
            LayoutParams tvMinLp = (LayoutParams) tvmin.getLayoutParams();
            tvMinLp.width = dp21;
            tvMinLp.height = dp18;
            tvMinLp.leftMargin = SizeUtils.dp2px(15.0F);
            tvmin.setLayoutParams(tvMinLp);
            LayoutParams tvSecondLp = (LayoutParams) tvsecond.getLayoutParams();
            tvSecondLp.width = dp21;
            tvSecondLp.height = dp18;
            tvSecondLp.leftMargin = SizeUtils.dp2px(15.0F);
            tvsecond.setLayoutParams(tvSecondLp);
            tvHour.setTextSize(14);
            tvmin.setTextSize(14);
            tvsecond.setTextSize(14);
        }
    }

    public boolean isCountDowning() {
        return isCountDowning;
    }

    @Override
    public void onProgress(String time) {
        // Null or empty text is ignored. The split expects three parts, e.g. "01:05:09" becomes
        // "01", "05" and "09"; a string with fewer parts would throw
        // ArrayIndexOutOfBoundsException.
        if (TextUtils.isEmpty(time)) return;
        String[] parts = time.split(":");
        tvHour.setText(parts[0]);
        tvmin.setText(parts[1]);
        tvsecond.setText(parts[2]);
    }

    @Override
    public void onOverTimer() {
        // Stop first so isCountDowning is already false when the listener runs and can restart the
        // timer; the saved start is cleared so the next startTimer begins a new countdown.
        stopTimer();
        PrefsUtil.getInstance().putLong("pay_count_down_time", 0L);
        if (onOverTimerListener != null) {
            onOverTimerListener.onOverTimer();
        }
    }

    public void setOnOverTimerListener(OnOverTimerListener onOverTimerListener) {
        this.onOverTimerListener = onOverTimerListener;
    }

    /**
     * Enabling only restores the normal styles and does not restart the timer, so startTimer has
     * to be called again.
     */
    public void setTimerEnable(boolean enable) {
        if (!enable) {
            stopTimer();
            if (enableColor != -1) {
                tvHour.setTextColor(enableColor);
                tvmin.setTextColor(enableColor);
                tvsecond.setTextColor(enableColor);
            }
            if (enableColonBg != null) {
                view1.setBackground(enableColonBg);
                view2.setBackground(enableColonBg);
                view3.setBackground(enableColonBg);
                view4.setBackground(enableColonBg);
            }
            if (enableFrameBg != null) {
                tvHour.setBackground(enableFrameBg);
                tvmin.setBackground(enableFrameBg);
                tvsecond.setBackground(enableFrameBg);
            }
        } else {
            if (colonBg != null) {
                view1.setBackground(colonBg);
                view2.setBackground(colonBg);
                view3.setBackground(colonBg);
                view4.setBackground(colonBg);
            }
            if (frameBg != null) {
                tvHour.setBackground(frameBg);
                tvmin.setBackground(frameBg);
                tvsecond.setBackground(frameBg);
            }
            if (textColor != -1) {
                tvHour.setTextColor(textColor);
                tvmin.setTextColor(textColor);
                tvsecond.setTextColor(textColor);
            }
        }
    }

    /**
     * time is in milliseconds, matching the currentTimeMillis difference. Example: the start was
     * saved 30 000 ms ago and time is 60 000, so diff is 30 000 and the timer runs for 30 000 ms.
     * The duration passed now is used, not the one from the first start.
     */
    public void startTimer(long time) {
        long lastTime = PrefsUtil.getInstance().getLong("pay_count_down_time", 0L);
        if (lastTime == 0) {
            PrefsUtil.getInstance().putLong("pay_count_down_time", System.currentTimeMillis());
            mTimerHelper.start(time);
            isCountDowning = true;
        } else {
            lastTime = PrefsUtil.getInstance().getLong("pay_count_down_time");
            long currentTime = System.currentTimeMillis();
            long diff = currentTime - lastTime;
            // diff >= time means the countdown has already run out. diff <= 0 covers a clock set
            // back or a start in the same millisecond. Both cases clear the saved start and leave
            // the timer idle without calling onOverTimer, so the next call starts a new full
            // countdown.
            if (diff < time && diff > 0) {
                long startTime = time - diff;
                mTimerHelper.start(startTime);
                isCountDowning = true;
            } else {
                PrefsUtil.getInstance().putLong("pay_count_down_time", 0L);
                isCountDowning = false;
            }
        }
    }

    /**
     * The saved start time is kept, so a later startTimer resumes the remaining time instead of
     * starting over.
     */
    public void stopTimer() {
        mTimerHelper.stop();
        isCountDowning = false;
    }

    /**
     * Extends TimerListener, so implementers must also supply onProgress(String), although this
     * view only forwards onOverTimer to it.
     */
    public interface OnOverTimerListener extends TimerHelper.TimerListener {
        @Override
        void onOverTimer();
    }

}
