/*
 * Slides a top header out of view before the current page's scrollable content takes over a
 * vertical drag. The layout's own scrollY runs from 0 to the header height. onInterceptTouchEvent
 * claims a drag while the header is partly shown, or when the header is hidden, the page content
 * is at its top and the finger moves down. onTouchEvent then scrolls the layout, and a release
 * flings it through the OverScroller that computeScroll steps. dispatchTouchEvent and onTouchEvent
 * pass the gesture between child and layout by injecting CANCEL and DOWN events.
 */
package vn.elvefen.gongyi_member.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import unnamed.OnScrollFinishListener;
import android.support.v4.view.ViewCompat;
import vn.elvefen.gongyi_member.R;

public class ScrollNavLayout extends LinearLayout {
	private View topView, bottomView;
	private ViewPager viewPager;
	private ViewGroup scrollTarget;
	/**
	 * atScrollEnd is true when the header is fully hidden (scrollY equals maxScrollY).
	 * childTouchCancelled is set when a child's gesture is cancelled to hand the drag to this
	 * layout, and cleared when onTouchEvent hands it back.
	 */
	private boolean atScrollEnd = false, childTouchCancelled = false;
	private int maxScrollY;
	private float lastTouchY;
	private boolean isDragging;
	private VelocityTracker velocityTracker;
	// OverScroller 支持效果更好的滚动
	private OverScroller scroller;
	// 判定为拖动的最小移动像素数
	private int touchSlop;
	// fling可以达到的最大速度值
	private int maxFlingVelocity;
	// 释放后开始fling的最小速度值
	private int minFlingVelocity;
	// 标记本控件是否可滑动
	private boolean navScrollEnabled = true;
	/**
	 * parentScreenLocation holds the scroll target's screen position, read at the first move that
	 * has a target and again after setNavScrollState. targetScreenLocation is refilled by the
	 * RecyclerView check in onInterceptTouchEvent and compared with it.
	 */
	int[] parentScreenLocation;
	int[] targetScreenLocation = new int[2];
	private boolean targetLocationCached = false;

	private OnScrollFinishListener scrollFinishListener;

	public ScrollNavLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.VERTICAL);
		scroller = new OverScroller(context);

		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
		minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();

		parentScreenLocation = new int[2];
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		topView = findViewById(R.id.id_nav_layout_top);
		bottomView = findViewById(R.id.id_nav_layout_indicator);
		View viewPager = findViewById(R.id.id_nav_layout_viewpager_container);
		// The view with this id must be a ViewPager, and inflation fails otherwise, because
		// onMeasure and updateScrollTarget read the current page through it.
		if (viewPager instanceof ViewPager) {
			this.viewPager = (ViewPager) viewPager;
		}else{
			throw new RuntimeException("id_nav_layout_viewpager show used by ViewPager !");
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		ViewGroup.LayoutParams params = viewPager.getLayoutParams();
		// The pager gets the layout height minus the indicator, so once the header is scrolled
		// off, the indicator and pager fill the view. For example, a 1000 px layout with a 100 px
		// indicator gives a 900 px pager.
		params.height = getMeasuredHeight() - bottomView.getMeasuredHeight();

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		maxScrollY = topView.getMeasuredHeight(); // top显示,bottom隐藏时允许的最大滚动值
	}


	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(0, scroller.getCurrY());
			invalidate(); // 一定要调用, 否则不会触发scrollTo.
		}
	}

	@Override
	public void scrollTo(int x, int y) {
		// 这一段对scrollTo()进行了重载, 如果设置了一个比maxScrollY大的值或者小于0的值
		// 则会锁定scrollY至maxScrollY或0;
		if (y < 0) {
			y = 0;
		}
		// Example with maxScrollY 300: a request for 350 ends at 300 and sets atScrollEnd, and one
		// for -20 ends at 0. View.scrollBy and computeScroll both go through this method, so drags
		// and flings share the same bounds.
		if (y > maxScrollY) {
			y = maxScrollY;
		}
		if (y != getScrollY()) {
			super.scrollTo(x, y);
		}
		atScrollEnd = (getScrollY() == maxScrollY) ? true : false;
	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		float y = ev.getY();

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				lastTouchY = y;
				break;
			case MotionEvent.ACTION_MOVE:
				if (!navScrollEnabled) {
					return super.dispatchTouchEvent(ev);
				}
				float dy = y - lastTouchY;
				updateScrollTarget();
				// The target's screen position is captured here as the reference for the
				// RecyclerView check in onInterceptTouchEvent.
				if (scrollTarget != null && !targetLocationCached) {
					scrollTarget.getLocationOnScreen(parentScreenLocation);
					targetLocationCached = true;
				}
				if (scrollTarget instanceof ScrollView) {
					// Handoff from child to layout happens when the header is hidden, the content
					// is at its top and the finger moves down. The child's gesture is cancelled
					// and a DOWN is re-dispatched, so a fresh gesture starts that
					// onInterceptTouchEvent can claim on the next move.
					if (scrollTarget.getScrollY() == 0 && atScrollEnd && dy > 0 && !childTouchCancelled) {
						childTouchCancelled = true;
						ev.setAction(MotionEvent.ACTION_CANCEL);
						// The copy is taken after ev became CANCEL and is then turned into a DOWN
						// at the same coordinates. The recursive CANCEL dispatch matches no case
						// and goes straight to super.
						MotionEvent downEv = MotionEvent.obtain(ev);
						dispatchTouchEvent(ev);
						downEv.setAction(MotionEvent.ACTION_DOWN);
						boolean handled = dispatchTouchEvent(downEv);
						downEv.recycle();
						return handled;
					}
				} 
				else if (scrollTarget instanceof ListView) {
					ListView lv = (ListView) scrollTarget;
					View firstItem = lv.getChildAt(lv.getFirstVisiblePosition());
					if (!childTouchCancelled && firstItem != null && firstItem.getTop() == 0 && atScrollEnd && dy > 0) {
						childTouchCancelled = true;
						ev.setAction(MotionEvent.ACTION_CANCEL);
						MotionEvent downEv = MotionEvent.obtain(ev);
						dispatchTouchEvent(ev);
						downEv.setAction(MotionEvent.ACTION_DOWN);

						boolean handled = dispatchTouchEvent(downEv);
						downEv.recycle();
						return handled;
					}
				} 
				else if (scrollTarget instanceof RecyclerView) {
					RecyclerView rv = (RecyclerView) scrollTarget;
					// Same handoff as the ScrollView and ListView branches, using !ViewCompat.canScrollVertically(rv, -1)
					// as the top check.
					if (!childTouchCancelled && !ViewCompat.canScrollVertically(rv, -1) && atScrollEnd && dy > 0) {
						childTouchCancelled = true;
						ev.setAction(MotionEvent.ACTION_CANCEL);
						MotionEvent downEv = MotionEvent.obtain(ev);
						dispatchTouchEvent(ev);
						downEv.setAction(MotionEvent.ACTION_DOWN);

						boolean handled = dispatchTouchEvent(downEv);
						downEv.recycle();
						return handled;
					}
				}
				
				break;
			case MotionEvent.ACTION_UP:
				break;
		}

		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		float y = ev.getY();
		boolean intercept = false;
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				lastTouchY = y;
				break;
			case MotionEvent.ACTION_MOVE:
				if (!navScrollEnabled) {
					return false;
				}

				float dy = y - lastTouchY;

				updateScrollTarget();

				// lastTouchY is advanced only when a drag is claimed, so small moves add up. With
				// a slop of 8, moves of 3 then 6 px from the down point give a dy of 9, which
				// counts as a drag.
				if (Math.abs(dy) > touchSlop) { // 判定是否发生拖动
					isDragging = true;
				} else {
					break;
				}

				if (scrollTarget instanceof ScrollView) {
					// The layout claims the drag in either direction while the header is partly
					// shown. It also claims it when the header is hidden, the ScrollView is at its
					// top and the finger moves down. Otherwise the child keeps scrolling.
					if (!atScrollEnd || ((scrollTarget.getScrollY() == 0) && atScrollEnd && dy > 0)) {
						initVelocityTracker();
						velocityTracker.addMovement(ev); // 加入速度追踪器并拦截事件
						lastTouchY = y;
						intercept = true;
					}
				} 
				else if (scrollTarget instanceof ListView) {
					ListView lv = (ListView) scrollTarget;
					View firstItem = lv.getChildAt(lv.getFirstVisiblePosition());
					if (!atScrollEnd || ((firstItem != null && firstItem.getTop() == 0) && atScrollEnd && dy > 0)) {
						initVelocityTracker();
						velocityTracker.addMovement(ev); // 加入速度追踪器并拦截事件
						lastTouchY = y;
						intercept = true;
					}
				}
				else if (scrollTarget instanceof RecyclerView) {
					
					RecyclerView rv = (RecyclerView) scrollTarget;
					maxScrollY = topView.getMeasuredHeight();
					atScrollEnd = (getScrollY() == maxScrollY) ? true : false;
					// Nav chua o atScrollEnd, recyclerView o top va dang keo xuong:
					// chi chan su kien khi scrollTarget da roi khoi vi tri ban dau
					if(!atScrollEnd && !ViewCompat.canScrollVertically(rv, -1) 
						&& dy > 0){
						// While the target sits where it was cached, the drag is left to the
						// children. Once it has shifted on screen, the layout takes the drag. This
						// return skips the velocity tracker and the lastTouchY update.
						scrollTarget.getLocationOnScreen(targetScreenLocation);
						
						if(targetScreenLocation[1] == parentScreenLocation[1]){
							return false;
						}else{
							return true;
						}
						
					}

					// scrollTarget dang o top(ding lvTop) va no dang keo xuong
					if (!ViewCompat.canScrollVertically(rv, -1) && atScrollEnd && dy > 0) {
						initVelocityTracker();
						velocityTracker.addMovement(ev); // 加入速度追踪器并拦截事件
						lastTouchY = y;
						intercept = true;
						break;
					}
					
					// Nav chua o atScrollEnd, recyclerView o top va dang keo len thi nav chan su kien
					if ((!atScrollEnd && !ViewCompat.canScrollVertically(rv, -1) && dy < 0)) {
						// Unlike the claim above, this one leaves lastTouchY unchanged, so
						// onTouchEvent's first dy covers all movement since the last recorded
						// position.
						intercept = true;
						break;
					}

					
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				isDragging = false;
				releaseVelocityTracker();
				break;
		}

		if (intercept) {
			return true;
		} else {
			return super.onInterceptTouchEvent(ev);
		}
	}

	/**
	 * Finds the scrollable view of the page on screen. For a fragment adapter, instantiateItem
	 * returns the fragment for the current item, whose view is searched for
	 * id_nav_scrollable_content. For any other adapter, scrollTarget keeps its previous value,
	 * possibly null, and then none of the instanceof checks in the touch methods match.
	 */
	private void updateScrollTarget() {
		int item = viewPager.getCurrentItem();
		PagerAdapter adapter = viewPager.getAdapter();

		// 这里只适配了FragmentPagerAdapter和FragmentStatePagerAdapter适配器
		Fragment fragment = null;
		if (adapter instanceof FragmentPagerAdapter) {
			FragmentPagerAdapter fPagerAdapter = (FragmentPagerAdapter) adapter;
			fragment = (Fragment) fPagerAdapter.instantiateItem(viewPager, item);
			scrollTarget = (ViewGroup) fragment.getView().findViewById(R.id.id_nav_scrollable_content);
		} else if (adapter instanceof FragmentStatePagerAdapter) {
			FragmentStatePagerAdapter fStatePagerAdapter = (FragmentStatePagerAdapter) adapter;
			fragment = (Fragment) fStatePagerAdapter.instantiateItem(viewPager, item);
			scrollTarget = (ViewGroup) fragment.getView().findViewById(R.id.id_nav_scrollable_content);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float y = event.getY();
		initVelocityTracker();
		velocityTracker.addMovement(event);

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				if (!scroller.isFinished()) {
					scroller.abortAnimation();
				}
				lastTouchY = y;
				// Returning true on DOWN keeps the rest of the gesture coming to this view when no
				// child consumed it.
				return true;
			case MotionEvent.ACTION_MOVE:
				if (!navScrollEnabled) {
					break;
				}

				float dy = y - lastTouchY;

				if (!isDragging) {
					if (Math.abs(dy) > touchSlop) {
						isDragging = true;
					}
				}

				if (isDragging) {
					// A finger moving down gives a positive dy and a negative scroll, which
					// reveals the header; scrollTo clamps the result.
					scrollBy(0, (int) -dy);

					// Handoff back to the child happens once the header is fully hidden and the
					// finger still moves up. The event is re-dispatched as a DOWN so the page
					// content starts a new gesture, and childTouchCancelled is cleared so
					// dispatchTouchEvent can hand the drag over again.
					if (getScrollY() == maxScrollY && dy < 0) {
						event.setAction(MotionEvent.ACTION_DOWN);
						dispatchTouchEvent(event);
						childTouchCancelled = false;
					}
				}

				lastTouchY = y;
				break;
			case MotionEvent.ACTION_CANCEL:
				isDragging = false;
				releaseVelocityTracker();
				if (!scroller.isFinished()) {
					scroller.abortAnimation();
				}
				break;
			case MotionEvent.ACTION_UP:
				isDragging = false;
				if (navScrollEnabled) {
					// Velocity is in pixels per second, capped at the system maximum. For example,
					// a release moving down at 2000 px/s starts a fling with velocity -2000, which
					// scrolls toward 0 within 0..maxScrollY.
					velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
					int yVelocity = (int) velocityTracker.getYVelocity();
					if (Math.abs(yVelocity) > minFlingVelocity) {
						scroller.fling(0, getScrollY(), 0, -yVelocity, 0, 0, 0, maxScrollY);
						invalidate(); // 开始fling动画并重绘
					}
					releaseVelocityTracker();
				}
				break;
		}

		return super.onTouchEvent(event);
	}

	private void initVelocityTracker() {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
	}

	private void releaseVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * Disabling makes all three touch methods skip their move handling, and onTouchEvent then also
	 * skips the fling on release. Either way the cached target location is dropped and read again
	 * at the next move.
	 */
	public void setNavScrollState(boolean scrollEnable) {
		navScrollEnabled = scrollEnable;
		targetLocationCached = false;
	}

	public void setOnScrollFinishListener(OnScrollFinishListener listener) {
		this.scrollFinishListener = listener;
	}

}
