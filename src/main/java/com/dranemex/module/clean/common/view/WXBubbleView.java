/*
 * Draws white translucent circles that rise from a point near the bottom centre, drift side to
 * side, swing wider and fade out. The ValueAnimator only requests redraws; all motion happens in
 * onDraw, one step per frame, so the speed follows the frame rate. start and startSlow make new
 * bubbles, requestStop stops making new ones and lets the existing ones drain until the view goes
 * idle, and reset clears everything at once. The canvas origin is moved to (centerX, bottomY), so
 * bubble positions are relative to that point and rising means y becomes negative.
 */
package com.dranemex.module.clean.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dranemex.module.clean.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class WXBubbleView extends View {

	final String tag = getClass().getSimpleName();

	Paint paint;

	/**
	 * Read from a layout attribute with a default of 10 px; bottomY is the view height minus this
	 * value.
	 */
	int bottomToCenterDistance;
	int topY;
	int centerX;
	int bottomY;
	int zeroOffset;

	int thirdWidth;

	/**
	 * Three radii from dimension resources; each new bubble picks one at random.
	 */
	int bubbleSizes[] = new int[3];

	/**
	 * Half-width of the band where new bubbles appear, set to 44dp in onSizeChanged.
	 */
	int spreadX;
	int spreadSmall;

	/**
	 * Bounds on the upward step per frame; see makeBubbles.
	 */
	int maxRiseDecrement;
	int minRiseDecrement;

	/**
	 * Bounds on the sideways step per frame.
	 */
	int leaveSpeedRange;
	int leaveSpeedMin;

	/**
	 * Bounds on how far a bubble swings before it turns.
	 */
	int maxXRange;
	int maxXMin;

	ValueAnimator animator;

	private long startTime;
	final int MAX_BUBBLES = 30;

	final int STATE_IDLE = 0;
	final int STATE_SLOW = 1;
	final int STATE_SLOW_STOPPING = 2;
	final int STATE_RUNNING = 3;
	final int STATE_STOPPING = 4;
	int state;

	/**
	 * bubbleCount is the target number of live bubbles, grown in steps of countStep by
	 * makeBubbles.
	 */
	private int countStep = 5;
	private int bubbleCount = 5;
	/**
	 * The end value of the animator; the update listener never reads the value, so this only
	 * affects the animator's setup.
	 */
	private int progressMax = 100;

	final int white = 0xffffffff;

	Random random = new Random(System.currentTimeMillis());
	List<Bubble> bubbles = new ArrayList<>(MAX_BUBBLES);

	public WXBubbleView(Context context) {
		super(context);
		init(null, 0);
	}

	public WXBubbleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public WXBubbleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	private void cancelAnimator() {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
	}

	/**
	 * Rounds to the nearest pixel: 44dp at density 1.5 gives 66.5, which becomes 66.
	 */
	private int dpToPx(float dpValue) {
		float scale = getContext().getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	private void init(AttributeSet attrs, int defStyle) {

		setLayerType(LAYER_TYPE_SOFTWARE, null);

		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CleanShortVideoView, defStyle, 0);

		bottomToCenterDistance = a.getDimensionPixelOffset(R.styleable.CleanShortVideoView_bottom_to_center_distance, 10);

		a.recycle();

		bubbleSizes[0] = getContext().getResources().getDimensionPixelSize(R.dimen.clean_wx_bubble_1);
		bubbleSizes[1] = getContext().getResources().getDimensionPixelSize(R.dimen.clean_wx_bubble_2);
		bubbleSizes[2] = getContext().getResources().getDimensionPixelSize(R.dimen.clean_wx_bubble_3);

		maxRiseDecrement = getContext().getResources().getDimensionPixelOffset(R.dimen.clean_wx_bubble_max_rise_decrement);
		minRiseDecrement = getContext().getResources().getDimensionPixelOffset(R.dimen.clean_wx_bubble_min_rise_decrement);

		leaveSpeedRange = DisplayUtil.dip2px(getContext(), 3);
		leaveSpeedMin = DisplayUtil.dip2px(getContext(), 1);

		maxXRange = DisplayUtil.dip2px(getContext(), 30);
		maxXMin = DisplayUtil.dip2px(getContext(), 20);

		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(white);
	}

	/**
	 * Each bubble is drawn at its current position and then moved, so the next frame shows the
	 * moved position. A bubble is removed once it rises above the top of the view, passes half the
	 * width on either side, or fades fully; i-- keeps the element that shifts into slot i from
	 * being skipped.
	 */
	void drawBubble(Canvas canvas) {

		for (int i = 0; i < bubbles.size(); i++) {

			Bubble bubble = bubbles.get(i);

			paint.setAlpha(bubble.alpha);

			canvas.drawCircle(bubble.centerX, bubble.centerY, bubble.radius, paint);

			bubble.move();

			if (bubble.centerY <= -bottomY
					|| bubble.centerX >= centerX
					|| bubble.centerX <= -centerX
					|| bubble.alpha == 0) {
				bubbles.remove(bubble);
				i--;
			}
		}

	}

	/**
	 * The target grows with time since start: addCount is elapsed ms / 200, and for values 2 to 9
	 * the target is 5 × addCount, so 600 ms gives 15 and 1200 ms or more reaches the cap of 30.
	 * Outside that window bubbleCount keeps its last value.
	 */
	void makeBubbles() {

		int addCount = (int) ((System.currentTimeMillis() - startTime) / 200);
		if (addCount > 1 && addCount < 10) {
			bubbleCount = countStep * addCount;
		}

		if (bubbleCount > MAX_BUBBLES) {
			bubbleCount = MAX_BUBBLES;
		}

		while (bubbles.size() < bubbleCount) {

			Bubble bubble = new Bubble();
			bubble.id = UUID.randomUUID().toString();

			// Bubbles start at a random x in [-spreadX, spreadX) and just below the origin, at
			// twice their radius.
			bubble.centerX = random.nextInt(spreadX * 2) - spreadX;
			bubble.radius = bubbleSizes[random.nextInt(3)];
			bubble.centerY = bubble.radius * 2;
			bubble.alpha = 200;
			bubble.alphaSeed = 5 + random.nextInt(5);
			// If the minimum were 2 px and the maximum 4 px, the step would be between -1 and -2.5
			// px per frame, which is upward on the moved canvas.
			bubble.riseDecrement = -(minRiseDecrement + random.nextInt(maxRiseDecrement)) / 2.0f;
			// The sideways direction is a coin flip; the size is (min + random) / 3.
			if (random.nextInt(2) == 0) {
				bubble.leaveDecrement = (leaveSpeedMin + random.nextInt(leaveSpeedRange)) / 3.0f;
			} else {
				bubble.leaveDecrement = -(leaveSpeedMin + random.nextInt(leaveSpeedRange)) / 3.0f;
			}
			bubble.updateMaxX();

			bubbles.add(bubble);
		}

	}

	/**
	 * Resetting startTime makes the population ramp up from 5 again.
	 */
	public void start() {

		// Guards against restarting while already running; any other animator is replaced.
		if (state == STATE_RUNNING) {
			return;
		}

		startTime = System.currentTimeMillis();

		state = STATE_RUNNING;

		cancelAnimator();
		animator = ValueAnimator.ofInt(1, progressMax);
		animator.setInterpolator(new LinearInterpolator());
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setDuration(10000);
		animator.setRepeatMode(ValueAnimator.RESTART);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {

				postInvalidate();
			}
		});
		animator.start();
	}

	/**
	 * Differs from start only in the state it sets; startTime is not reset, so the ramp in
	 * makeBubbles measures from the last start() call.
	 */
	public void startSlow() {

		if (state == STATE_SLOW) {
			return;
		}

		state = STATE_SLOW;

		cancelAnimator();
		animator = ValueAnimator.ofInt(1, progressMax);
		animator.setInterpolator(new LinearInterpolator());
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setDuration(10000);
		animator.setRepeatMode(ValueAnimator.RESTART);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {

				postInvalidate();
			}
		});
		animator.start();
	}

	/**
	 * Only switches to the matching stopping state, and does nothing when idle or already
	 * stopping. The animator keeps running until onDraw finds the list empty.
	 */
	public void requestStop() {

		if (state == STATE_SLOW) {
			state = STATE_SLOW_STOPPING;
		} else if (state == STATE_RUNNING) {
			state = STATE_STOPPING;
		}
	}

	/**
	 * Stops at once without letting bubbles drain; the final invalidate draws an empty view.
	 */
	public void reset() {

		if (animator != null) {
			animator.cancel();
			animator = null;
		}

		bubbles.clear();
		state = STATE_IDLE;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Moves the origin to the horizontal centre at bottomY, so all bubble coordinates are
		// relative to that point.
		canvas.translate(centerX, bottomY);

		// Only STATE_RUNNING and STATE_SLOW spawn new bubbles. The two stopping states let existing
		// ones finish, then go idle once the list is empty.
		if (state == STATE_RUNNING || state == STATE_SLOW) {
			makeBubbles();
			drawBubble(canvas);
		} else if (state == STATE_STOPPING || state == STATE_SLOW_STOPPING) {
			drawBubble(canvas);

			if (bubbles.size() == 0) {
				state = STATE_IDLE;
				cancelAnimator();
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		centerX = w / 2;
		bottomY = h - bottomToCenterDistance;

		spreadX = dpToPx(44);
		spreadSmall = dpToPx(17);

		thirdWidth = w / 3;

		topY = -bottomY;

		zeroOffset = 0;
	}

	/**
	 * Only takes effect when start or startSlow next creates an animator.
	 */
	public void setProgress(int progress) {

		progressMax = progress;
	}

	/**
	 * One circle's position, per-frame steps and fade state, all in the moved coordinates.
	 */
	class Bubble {

		public String id;
		public float maxX;
		public float centerX;
		public float centerY;
		public int radius;
		public int alpha;
		public int alphaSeed;
		/**
		 * Alpha drops by alphaSeed on every fourth move: the countdown goes 3, 2, 1, 0 and then
		 * drops and resets. Starting from 200 with a seed of 5, it fades out after 40 drops, about
		 * 160 frames.
		 */
		public int alphaCountDown = 3;
		public float riseDecrement;
		public float leaveDecrement;
		public int leaveSeed;

		public void move() {

			centerX += leaveDecrement;

			// When |x| passes maxX the bubble turns back and gets a new limit beyond its current
			// |x|, so each swing grows until the bubble passes half the width and is removed.
			if (Math.abs(centerX) > maxX) {
				leaveDecrement = -leaveDecrement;
				updateMaxX();
			}

			centerY += riseDecrement;

			if (alphaCountDown <= 0) {

				alpha -= alphaSeed;
				alphaCountDown = 3;
			} else {
				alphaCountDown--;
			}

			alpha = alpha < 0 ? 0 : alpha;
		}

		public void updateMaxX() {
			// The limit is the current distance plus maxXMin and a random part below maxXRange.
			maxX = random.nextInt(maxXRange) + maxXMin + Math.abs(centerX);
		}

		@Override
		public String toString() {
			return "CleanBubble{" +
					"id='" + id + '\'' +
					", maxX=" + maxX +
					", centerX=" + centerX +
					", centerY=" + centerY +
					", radius=" + radius +
					", alpha=" + alpha +
					", alphaSeed=" + alphaSeed +
					", alphaCountDown=" + alphaCountDown +
					", riseDecrement=" + riseDecrement +
					", leaveDecrement=" + leaveDecrement +
					", leaveSeed=" + leaveSeed +
					'}';
		}
	}
}
