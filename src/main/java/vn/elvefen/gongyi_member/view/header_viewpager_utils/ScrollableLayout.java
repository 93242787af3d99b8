/*
 * Turns touch input into a clamped vertical scroll of the whole layout. Each event meets the fling
 * detector, then the scroll detector. Once either claims the stream, the children get that event
 * once as a cancel, and later events stop here. A release posts the snap runnable, and flingTo
 * posts the frame runnable. The range is 0 until setMaxScrollY supplies it. That call remeasures
 * the layout and applies a scroll position that was restored earlier and then held back.
 */
package vn.elvefen.gongyi_member.view.header_viewpager_utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.AnimatorConfigurer;
import unnamed.DefaultSnapPolicy;
import unnamed.FlingScroller;
import unnamed.PageSelectListener;
import unnamed.ScrollYProperty;
import unnamed.ScrollableLayoutFlingListener;
import unnamed.ScrollableLayoutGlobalLayoutListener;
import unnamed.ScrollableLayoutSavedStateCreator;
import unnamed.ScrollableLayoutScrollListener;
import unnamed.ScrollableLayoutTouchForwarder;
import unnamed.SmoothScrollRunnable;
import unnamed.SnapPolicy;
import unnamed.SnapScrollRunnable;
import unnamed.TouchActionDispatcher;

/**
 * Vertical layout whose first child is a header that scrolls away: scrollY runs from 0 to the
 * header's height (maxScrollY), and the children below get that much extra height. Drags and flings
 * are read by gesture detectors before the children see the touch; when the finger lifts, a
 * position between the ends snaps to one of them. The helpers in unnamed reach the state through
 * the static accessors.
 */
public class ScrollableLayout extends LinearLayout {

	/** Supplies the duration of snap animations. */
	public interface SnapDurationProvider {
		long getDuration();
	}

	/**
	 * Shared with the helpers through getScroller; a touch-down aborts whatever fling it is
	 * running.
	 */
	private final FlingScroller scroller;
	private final GestureDetector scrollDetector;
	private final GestureDetector flingDetector;
	private final TouchActionDispatcher touchDispatcher;
	/**
	 * A single instance, so removeCallbacks in flingTo can find and drop a queued copy before
	 * posting it again; a new object each time would not match.
	 */
	private final Runnable smoothScrollRunnable = new SmoothScrollRunnable(this);
	/**
	 * A single instance for the same reason: a second release removes the snap still queued from
	 * the first, leaving only one.
	 */
	private final Runnable snapRunnable = new SnapScrollRunnable(this);
	private final SnapPolicy snapPolicy = new DefaultSnapPolicy();
	private AnimatorConfigurer animatorConfigurer;
	private SnapDurationProvider snapDurationProvider;
	private PageSelectListener flingListener;
	private ObjectAnimator animator;
	/**
	 * Upper bound for scrollTo and the extra height added in onMeasure; it starts at 0, so until
	 * setMaxScrollY runs the layout neither scrolls nor grows.
	 */
	private int maxScrollY;
	/**
	 * Scroll position from saved state, waiting for a positive range; 0 means nothing is waiting.
	 */
	private int pendingScrollY;
	private int flingOverflow;
	private int flingDuration;
	private long flingStartTime;
	private boolean flinging;
	private boolean animating;
	/**
	 * True from the first event a detector claims until resetScrollState, so each gesture sends
	 * the children only one cancel.
	 */
	private boolean scrolling;

	public ScrollableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		scroller = new FlingScroller(context);
		scrollDetector = new GestureDetector(context, new ScrollableLayoutScrollListener(this, (byte) 0));
		flingDetector = new GestureDetector(context, new ScrollableLayoutFlingListener(this, context));
		touchDispatcher = new TouchActionDispatcher(new ScrollableLayoutTouchForwarder(this));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The layout must inflate with at least one child: with none, getChildAt returns null and
		// the next line throws.
		View header = getChildAt(0);
		header.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollableLayoutGlobalLayoutListener(this, header));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children are measured EXACTLY against the given height plus maxScrollY, but the layout
		// reports only the given height. For example, with 800 px given and maxScrollY 200, the
		// children share 1000 px and the layout stays 800 px tall, so content below the header
		// fills the view once the header is scrolled off.
		int height = MeasureSpec.getSize(heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + maxScrollY, MeasureSpec.EXACTLY));
		setMeasuredDimension(getMeasuredWidth(), height);
	}

	@Override
	public void scrollTo(int x, int y) {
		// x is forced to 0 and y is clamped to [0, maxScrollY]: with maxScrollY 200, y -30 becomes
		// 0 and 250 becomes 200. View's setScrollY and scrollBy go through scrollTo, so they are
		// clamped as well.
		super.scrollTo(0, Math.max(0, Math.min(maxScrollY, y)));
	}

	/**
	 * A touch-down stops a running fling or snap. While the layout scrolls, the children get one
	 * cancel and no further events; on release a resting position is snapped.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// Stopping the scroller and the snap animator on touch-down lets the finger take over
			// a layout that is still moving.
			scroller.abortAnimation();
			if (animator != null) {
				animator.cancel();
			}
		}
		// Both detectors are called on every event, not short-circuited, so each keeps its own
		// record of the gesture.
		boolean flung = flingDetector.onTouchEvent(event);
		boolean scrolled = scrollDetector.onTouchEvent(event);
		// Posting the snap instead of running it now, after removing any queued one, leaves
		// exactly one snap queued per release, run after this event returns.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			removeCallbacks(snapRunnable);
			post(snapRunnable);
		}
		// While a detector claims the stream, the event is consumed here. On the first claim only,
		// the children get the event again with action CANCEL, so they drop their pressed state or
		// their own scrolling.
		if (flung || scrolled) {
			if (!scrolling) {
				scrolling = true;
				touchDispatcher.dispatchWithAction(event, MotionEvent.ACTION_CANCEL);
			}
			return true;
		}
		// Events no detector claims reach the children unchanged.
		return super.dispatchTouchEvent(event);
	}

	/** Runs the scroller's fling toward y frame by frame. */
	public int flingTo(int y) {
		// The target is not stored; y is only passed back to the caller, and the frame runnable is
		// re-queued.
		removeCallbacks(smoothScrollRunnable);
		post(smoothScrollRunnable);
		return y;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		ScrollableLayoutSavedState state = new ScrollableLayoutSavedState(super.onSaveInstanceState());
		state.scrollY = getScrollY();
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// The cast requires state produced by onSaveInstanceState of this class.
		ScrollableLayoutSavedState saved = (ScrollableLayoutSavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		// Kept pending as well as applied now. At restore time maxScrollY may still be 0, which
		// clamps setScrollY to 0, and setMaxScrollY applies the saved value once a range exists.
		pendingScrollY = saved.scrollY;
		setScrollY(saved.scrollY);
	}

	public static void dispatchSuperTouchEvent(ScrollableLayout layout, MotionEvent event) {
		// Reaches ViewGroup's dispatch directly, passing over the detectors and the cancel
		// handling in dispatchTouchEvent.
		layout.superDispatchTouchEvent(event);
	}

	private void superDispatchTouchEvent(MotionEvent event) {
		super.dispatchTouchEvent(event);
	}

	public static FlingScroller getScroller(ScrollableLayout layout) {
		return layout.scroller;
	}

	public static int getMaxScrollY(ScrollableLayout layout) {
		return layout.maxScrollY;
	}

	public static void setMaxScrollY(ScrollableLayout layout, int maxScrollY) {
		// requestLayout only on a real change, so repeated reports of the same height do not cause
		// another layout pass.
		if (layout.maxScrollY != maxScrollY) {
			layout.maxScrollY = maxScrollY;
			layout.requestLayout();
		}
		// A waiting position is applied once and cleared, so later height changes do not jump back
		// to it. For example, restored 150: a call with 0 leaves it waiting, and a later call with
		// 200 scrolls to 150.
		if (layout.pendingScrollY > 0 && maxScrollY > 0) {
			layout.setScrollY(layout.pendingScrollY);
			layout.pendingScrollY = 0;
		}
	}

	public static SnapPolicy getSnapPolicy(ScrollableLayout layout) {
		return layout.snapPolicy;
	}

	public static AnimatorConfigurer getAnimatorConfigurer(ScrollableLayout layout) {
		return layout.animatorConfigurer;
	}

	public static SnapDurationProvider getSnapDurationProvider(ScrollableLayout layout) {
		return layout.snapDurationProvider;
	}

	public static PageSelectListener getFlingListener(ScrollableLayout layout) {
		return layout.flingListener;
	}

	public static ObjectAnimator getAnimator(ScrollableLayout layout) {
		return layout.animator;
	}

	public static void setAnimator(ScrollableLayout layout, ObjectAnimator animator) {
		layout.animator = animator;
	}

	public static ScrollYProperty getScrollYProperty(ScrollableLayout layout) {
		// A new property object on each call, for an ObjectAnimator to drive scrollY.
		return new ScrollYProperty(layout, Integer.class, "scrollY");
	}

	public static int getFlingOverflow(ScrollableLayout layout) {
		return layout.flingOverflow;
	}

	public static void setFlingOverflow(ScrollableLayout layout, int overflow) {
		layout.flingOverflow = overflow;
	}

	public static void setFlingStartTime(ScrollableLayout layout, long time) {
		layout.flingStartTime = time;
	}

	public static void setFlingDuration(ScrollableLayout layout, int duration) {
		layout.flingDuration = duration;
	}

	public static boolean isFlinging(ScrollableLayout layout) {
		return layout.flinging;
	}

	public static void setFlinging(ScrollableLayout layout, boolean flinging) {
		layout.flinging = flinging;
	}

	public static boolean isAnimating(ScrollableLayout layout) {
		return layout.animating;
	}

	public static void setAnimating(ScrollableLayout layout, boolean animating) {
		layout.animating = animating;
	}

	/** Ends the touch scroll, so the next drag cancels the children again. */
	public static void resetScrollState(ScrollableLayout layout) {
		layout.scrolling = false;
	}

	/** Saved scroll position of a ScrollableLayout. */
	public static class ScrollableLayoutSavedState extends BaseSavedState {
		/**
		 * The platform finds this field by its name when it rebuilds the state from a Parcel.
		 */
		public static final Parcelable.Creator<ScrollableLayoutSavedState> CREATOR = new ScrollableLayoutSavedStateCreator();

		int scrollY;

		ScrollableLayoutSavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * Reads in the same order writeToParcel writes: superclass state first, then scrollY.
		 */
		public ScrollableLayoutSavedState(Parcel in) {
			super(in);
			scrollY = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(scrollY);
		}
	}
}
