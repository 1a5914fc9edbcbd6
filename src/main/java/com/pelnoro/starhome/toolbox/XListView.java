/*
 * Adds a pull-down refresh header and a load-more footer to a ListView. onTouchEvent grows the
 * header while the list is at the top and calls startRefresh on a release past the trigger height;
 * an upward drag at the end of the list, or a footer tap, calls startLoadMore. Each start method
 * ignores new triggers until the caller ends the work with stopRefresh or stopLoadMore.
 */
package com.pelnoro.starhome.toolbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-down refresh (a header row) and load more (a footer row, tapped or pulled
 * up at the end). Its views are built in code.
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * Drag travel is divided by this, so 90 px of drag opens the header by 50 px.
	 */
	private static final float PULL_RATIO = 1.8f;

	private IXListViewListener mListener;
	private TextView mHeaderText;
	private TextView mFooterText;
	/**
	 * 60 dp in pixels (for example 120 at density 2): the header height that arms a refresh, and
	 * the upward drag that loads more.
	 */
	private int mTriggerHeight;
	private boolean mEnablePullRefresh = true;
	private boolean mEnablePullLoad;
	private boolean mRefreshing;
	private boolean mLoading;
	private String mRefreshTime = "";
	/**
	 * -1 means no gesture has started; the next move then measures from its own point.
	 */
	private float mLastY = -1;
	private float mPullUp;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTriggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		mHeaderText = new TextView(context);
		mHeaderText.setGravity(Gravity.CENTER);
		LinearLayout header = new LinearLayout(context);
		// The header starts at height 0, hidden, and pulling changes only this height.
		header.addView(mHeaderText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addHeaderView(header, null, false);

		mFooterText = new TextView(context);
		mFooterText.setGravity(Gravity.CENTER);
		// Two thirds of the trigger, for example 80 px at density 2.
		mFooterText.setMinHeight(mTriggerHeight * 2 / 3);
		mFooterText.setVisibility(View.GONE);
		mFooterText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		LinearLayout footer = new LinearLayout(context);
		footer.addView(mFooterText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addFooterView(footer, null, false);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		if (!enable) {
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		mFooterText.setVisibility(enable ? View.VISIBLE : View.GONE);
		// The text reflects whether a load is still running.
		mFooterText.setText(mLoading ? "正在加载..." : "查看更多");
	}

	public void setRefreshTime(String time) {
		mRefreshTime = time;
	}

	public boolean isRefreshing() {
		return mRefreshing;
	}

	public boolean isLoadingMore() {
		return mLoading;
	}

	/** Shows the refreshing header and asks the listener to refresh (what a released pull does). */
	public void startRefresh() {
		// Once a refresh is running, further releases do nothing until stopRefresh, so onRefresh
		// is called only once.
		if (!mEnablePullRefresh || mRefreshing) {
			return;
		}
		mRefreshing = true;
		setHeaderHeight(mTriggerHeight);
		mHeaderText.setText("正在刷新...");
		if (mListener != null) {
			mListener.onRefresh();
		}
	}

	/** Shows the loading footer and asks the listener for more (what a footer tap does). */
	public void startLoadMore() {
		if (!mEnablePullLoad || mLoading) {
			return;
		}
		mLoading = true;
		mFooterText.setText("正在加载...");
		if (mListener != null) {
			mListener.onLoadMore();
		}
	}

	public void stopRefresh() {
		mRefreshing = false;
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		mLoading = false;
		mFooterText.setText("查看更多");
	}

	private int getHeaderHeight() {
		return mHeaderText.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		// Clamped at 0, so an upward drag closes an open header but never goes past hidden.
		mHeaderText.getLayoutParams().height = Math.max(height, 0);
		mHeaderText.requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mPullUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mLastY == -1) {
				mLastY = ev.getRawY();
			}
			float dy = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// At the top of the list, either an open header or a downward step routes the move to
			// the header, so dragging up closes the header before the list scrolls.
			if (mEnablePullRefresh && !mRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || dy > 0)) {
				setHeaderHeight(getHeaderHeight() + (int) (dy / PULL_RATIO));
				mHeaderText.setText((getHeaderHeight() >= mTriggerHeight ? "松开刷新数据" : "下拉刷新")
						+ (mRefreshTime.length() > 0 ? "\n最后更新: " + mRefreshTime : ""));
				// Pins the first row so the list stays in place while the header grows.
				setSelection(0);
			} else if (getLastVisiblePosition() == getCount() - 1 && dy < 0) {
				mPullUp -= dy;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			// On release at or past the trigger, a refresh starts and the header stays open; below
			// the trigger, the header closes.
			if (!mRefreshing && getHeaderHeight() > 0) {
				if (getHeaderHeight() >= mTriggerHeight) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			// Example: with a 120 px trigger, an upward drag of 150 px at the end of the list
			// starts a load.
			if (mPullUp > mTriggerHeight) {
				startLoadMore();
			}
			mPullUp = 0;
			break;
		}
		// ListView still receives every event, so scrolling and clicks work as usual.
		return super.onTouchEvent(ev);
	}
}
