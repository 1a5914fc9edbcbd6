// Stand-in for the pull-to-refresh grid: a HeaderGridView that refreshes on a pull.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		GridView view = new HeaderGridView(context, attrs);
		view.setId(NO_ID);
		return view;
	}
}
