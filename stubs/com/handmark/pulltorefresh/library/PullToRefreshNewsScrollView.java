// Stand-in for the project's pull-to-refresh scroll view of the news page: a PullToRefreshScrollView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

public class PullToRefreshNewsScrollView extends PullToRefreshScrollView {

	public PullToRefreshNewsScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
