// Stand-in for the pull-to-refresh scroll view: a platform ScrollView that refreshes on a pull and reports its scrolling.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public interface OnScrollChangedListener {
		void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
	}

	private OnScrollChangedListener scrollViewListener;

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollChangedListener(OnScrollChangedListener listener) {
		scrollViewListener = listener;
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		// Unlike the library, this stub gives the ScrollView neither the attrs nor an id.
		return new ScrollView(context) {
			@Override
			protected void onScrollChanged(int x, int y, int oldx, int oldy) {
				super.onScrollChanged(x, y, oldx, oldy);
				if (scrollViewListener != null) scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
			}
		};
	}
}
