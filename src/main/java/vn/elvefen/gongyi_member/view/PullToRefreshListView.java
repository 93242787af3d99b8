/*
 * ListView with a hidden header that the user drags down from the top row to start a refresh.
 * onTouchEvent runs a state machine from none through pull and release to refreshing, moving the
 * header by its top padding while updateHeader sets its text. Lifting the finger in release calls
 * the refresh listener and may start a timeout timer. onRefreshComplete hides the header again.
 * Pulling works only while scrollEnabled is set, which setting a refresh listener turns on.
 */
package vn.elvefen.gongyi_member.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quarovex.freeppsdk.util.Print;

import java.util.Timer;

import unnamed.OnRefreshListener;
import unnamed.OnRefreshTimeOutListener;
import unnamed.PullToRefreshHandler;
import unnamed.PullToRefreshTimerTask;
import vn.elvefen.gongyi_member.R;

public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * In N_RELEASE the drag is far enough that lifting the finger starts a refresh; in N_PULL it
	 * is not.
	 */
	private static final int			N_NONE				= 3;
	private static final int			N_PULL				= 1;
	private static final int			N_RELEASE			= 0;
	private static final int			N_REFRESHING		= 2;
	private static final int			RELEASE_TO_REFRESH	= 4;

	private long						timeoutMillis;
	private int							headerHeight;
	private int							headerWidth;
	private int							startY;
	/**
	 * Last index reported by onScroll; a pull can start only while it is 0.
	 */
	private int							firstVisibleItem;
	private int							state;

	private LinearLayout				headerView;
	private LayoutInflater				inflater;

	private OnScrollListener			scrollListener;
	private OnRefreshListener			refreshListener;
	private OnRefreshTimeOutListener	timeoutListener;
	private boolean						isPulling;
	private boolean						scrollEnabled;
	private Handler						handler;
	private Timer						timer;
	private TextView					headerTextView;

	public PullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		inflater = LayoutInflater.from(context);
		headerView = (LinearLayout) inflater.inflate(R.layout.view_swipe_header, null);
		headerTextView = (TextView) headerView.findViewById(R.id.swipe_header_message);
		View header = headerView;
		ViewGroup.LayoutParams param = header.getLayoutParams();
		if (param == null) {
			param = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// The header is measured once here, before the list has a size, so headerHeight is its
		// wrapped content height.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, param.width);

		int lpHeight = param.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		header.measure(childWidthSpec, childHeightSpec);

		headerHeight = this.headerView.getMeasuredHeight();
		headerWidth = this.headerView.getMeasuredWidth();
		// A top padding of minus the header's height pushes it fully out of view. updateHeader and
		// the move handling change this padding to reveal it.
		this.headerView.setPadding(0, -1 * headerHeight, 0, 0);
		this.headerView.invalidate();
		Print.v("size", "width:" + headerWidth + " height:" + headerHeight);
		addHeaderView(headerView, null, false);
		// The list always reports scrolling to this object. The public setOnScrollListener only
		// stores a listener that onScroll forwards to, so firstVisibleItem keeps updating.
		super.setOnScrollListener(this);

		state = N_NONE;
		scrollEnabled = false;
		handler = new PullToRefreshHandler(this);
	}

	private void updateHeader() {
		switch (state) {
		case N_RELEASE:
			headerTextView.setVisibility(View.VISIBLE);
			headerTextView.setText(getResources().getString(R.string.release_message));
			break;
		case N_PULL:
			headerTextView.setVisibility(View.VISIBLE);
			headerTextView.setText(getResources().getString(R.string.swipe_header_refresh));
			break;
		case N_REFRESHING:
			headerView.setPadding(0, 0, 0, 0);
			headerTextView.setText(getResources().getString(R.string.refreshing_message));
			break;
		case N_NONE:
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			headerTextView.setText(getResources().getString(R.string.swipe_header_refresh));
			break;
		}
	}

	/**
	 * Call this when the refresh is done; it hides the header so a new pull can start. It does
	 * nothing when the list is already idle.
	 */
	public final void onRefreshComplete() {
		if (state != N_NONE) {
			state = N_NONE;
			updateHeader();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (scrollEnabled) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (firstVisibleItem == 0 && !isPulling) {
					isPulling = true;
					startY = (int) ev.getY();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				int tmpY = (int) ev.getY();
				if (!isPulling && firstVisibleItem == 0) {
					isPulling = true;
					startY = tmpY;
				}
				// These checks are separate ifs in this order so one move event can change state
				// and then set the padding for the new state. For example, from none a downward
				// drag becomes pull and gets its padding in the same event.
				if (state != N_REFRESHING && isPulling && state != RELEASE_TO_REFRESH) {
					if (state == N_RELEASE) {
						setSelection(0);
						// The drag is divided by 3. With headerHeight 60, a 90 px drag gives 30
						// and stays in pull with padding -30, while 180 px gives 60 and switches
						// to release. Dragging back to or above startY returns to none.
						if (((tmpY - startY) / 3 < headerHeight) && (tmpY - startY) > 0) {
							state = N_PULL;
							updateHeader();
						} else if (tmpY - startY <= 0) {
							state = N_NONE;
							updateHeader();
						}
					}
					if (state == N_PULL) {
						setSelection(0);
						if ((tmpY - startY) / 3 >= headerHeight) {
							state = N_RELEASE;
							updateHeader();
						} else if (tmpY - startY <= 0) {
							state = N_NONE;
							updateHeader();
						}
					}
					if (state == N_NONE) {
						if (tmpY - startY > 0) {
							state = N_PULL;
							updateHeader();
						}
					}

					if (state == N_PULL) {
						headerView.setPadding(0, -1 * headerHeight + (tmpY - startY) / 3, 0, 0);
					}

					if (state == N_RELEASE) {
						// In release the padding can turn positive: a 240 px drag gives 80 - 60 =
						// 20 px of space above the header.
						headerView.setPadding(0, (tmpY - startY) / 3 - headerHeight, 0, 0);
					}
				}

				break;
			case MotionEvent.ACTION_UP:
				if (!(state == N_REFRESHING || state == RELEASE_TO_REFRESH)) {
					if (state == N_PULL) {
						state = N_NONE;
						updateHeader();
					}
					if (state == N_RELEASE) {
						state = N_REFRESHING;
						updateHeader();
						if (refreshListener != null)
							refreshListener.onRefresh();
						if (timeoutListener != null && timeoutMillis != 0) {
							if (timer != null)
								timer.cancel();
							// A daemon timer runs the timeout task after timeoutMillis. Any
							// earlier timer is cancelled first, so only one timeout is pending.
							timer = new Timer(true);
							timer.schedule(new PullToRefreshTimerTask(this), timeoutMillis);
						} else {
							Print.w("PullToRefreshListView", "please set OnRefreshTimeOutListener");
						}
					}
				}
				isPulling = false;
				break;
			case MotionEvent.ACTION_CANCEL:
				// A cancelled gesture drops an unfinished pull but leaves a running refresh alone.
				if (state == N_PULL || state == N_RELEASE) {
					state = N_NONE;
					updateHeader();
				}
				isPulling = false;
				break;
			}
		}
		// Passing every event on keeps normal list scrolling working during a pull.
		return super.onTouchEvent(ev);
	}
	
	/**
	 * A non-null listener enables pulling and null disables it; setEnableScroll can change this
	 * afterwards.
	 */
	public void setonRefreshListener(OnRefreshListener onRefreshListener) {
		refreshListener = onRefreshListener;
		if (refreshListener == null)
			scrollEnabled = false;
		else
			scrollEnabled = true;
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	public void setEnableScroll(boolean isScroll) {
		scrollEnabled = isScroll;
	}
	
	/**
	 * A null listener or a timeout of 0 means no timer starts on refresh; a warning is logged
	 * instead.
	 */
	public void setRefreshTimeOutListener(long millis, OnRefreshTimeOutListener timeoutListener) {
		this.timeoutListener = timeoutListener;
		this.timeoutMillis = millis; 
	}
	
	/**
	 * These static accessors expose the private handler and state to code holding a list instance.
	 */
	public static Handler getHandler(PullToRefreshListView pullToRefreshListView) {
		return pullToRefreshListView.handler;
	}
	
	public static int getState(PullToRefreshListView pullToRefreshListView) {
		return pullToRefreshListView.state;
	}

}
