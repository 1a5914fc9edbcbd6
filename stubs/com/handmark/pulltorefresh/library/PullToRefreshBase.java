// Stand-in for the pull-to-refresh library's base: a vertical box holding the refreshable view between two "loading" labels; a drag past an end (or pull()) starts a refresh and calls the listeners.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode { DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH }

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);
		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/** Told how far the content is pushed down from the top (negative while a top refresh shows). */
	public interface OnHeaderTopScrollValue {
		void onScrollChangeValue(int y);
	}

	/**
	 * Only the refreshing label is kept; the pull, release and last-updated labels are ignored,
	 * unlike the library, which shows them in its loading layout as the user pulls.
	 */
	public static class LoadingLabels {
		CharSequence refreshing = "加载中...";

		public void setPullLabel(CharSequence s) {}
		public void setReleaseLabel(CharSequence s) {}
		public void setRefreshingLabel(CharSequence s) { refreshing = s; }
		public void setLastUpdatedLabel(CharSequence s) {}
	}

	private final TextView header, footer;
	private final int headerSize, pullDistance;
	private final LoadingLabels labels = new LoadingLabels();
	private T refreshableView;
	private Mode mode = Mode.PULL_FROM_START;
	private boolean refreshing, refreshingFromStart;
	private float downY;
	private OnRefreshListener<T> onRefreshListener;
	private OnRefreshListener2<T> onRefreshListener2;
	private OnHeaderTopScrollValue headerTopScrollValue;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		float density = getResources().getDisplayMetrics().density;
		headerSize = (int) (48 * density);
		pullDistance = (int) (64 * density);
		header = label(context);
		footer = label(context);
		T view = createRefreshableView(context, attrs);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerSize));
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, headerSize));
		refreshableView = view;
	}

	private static TextView label(Context context) {
		TextView label = new TextView(context);
		label.setGravity(android.view.Gravity.CENTER);
		label.setVisibility(GONE);
		return label;
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public T getRefreshableView() { return refreshableView; }
	public LoadingLabels getLoadingLayoutProxy() { return labels; }
	public Mode getMode() { return mode; }
	public void setMode(Mode mode) { this.mode = mode; }
	public boolean isRefreshing() { return refreshing; }
	public int getHeaderSize() { return headerSize; }
	public void setOnRefreshListener(OnRefreshListener<T> listener) { onRefreshListener = listener; }
	public void setOnRefreshListener(OnRefreshListener2<T> listener) { onRefreshListener2 = listener; }
	public void setOnHeaderTopScrollValue(OnHeaderTopScrollValue listener) { headerTopScrollValue = listener; }

	/** A pull from the start (top) or the end (bottom), as a drag there does: refreshes and calls the listeners if the mode allows it. */
	public void pull(boolean fromStart) {
		boolean allowed = mode == Mode.BOTH || mode == (fromStart ? Mode.PULL_FROM_START : Mode.PULL_FROM_END);
		if (refreshing || !allowed) return;
		refreshing = true;
		refreshingFromStart = fromStart;
		TextView label = fromStart ? header : footer;
		label.setText(labels.refreshing);
		label.setVisibility(VISIBLE);
		if (fromStart && headerTopScrollValue != null) headerTopScrollValue.onScrollChangeValue(-headerSize);
		// Both listeners are kept and both are called here, while the library keeps only the one
		// set last.
		if (onRefreshListener != null) onRefreshListener.onRefresh(this);
		if (onRefreshListener2 != null) {
			if (fromStart) onRefreshListener2.onPullDownToRefresh(this);
			else onRefreshListener2.onPullUpToRefresh(this);
		}
	}

	public void onRefreshComplete() {
		if (!refreshing) return;
		refreshing = false;
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
		if (refreshingFromStart && headerTopScrollValue != null) headerTopScrollValue.onScrollChangeValue(0);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			float dy = ev.getY() - downY;
			if (dy > pullDistance && !refreshableView.canScrollVertically(-1)) pull(true);
			else if (dy < -pullDistance && !refreshableView.canScrollVertically(1)) pull(false);
		}
		return super.dispatchTouchEvent(ev);
	}

	// Children given in a layout go into the refreshable view when it can hold them.
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (refreshableView instanceof ViewGroup && !(refreshableView instanceof android.widget.AdapterView)) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			super.addView(child, index, params);
		}
	}
}
