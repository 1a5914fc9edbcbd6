// Stand-in for the pull-to-refresh list: a platform ListView that refreshes on a pull; its first header is the (empty) loading header, as in the library.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView view = new ListView(context, attrs);
		view.setId(NO_ID);
		view.addHeaderView(new android.widget.FrameLayout(context), null, false);
		return view;
	}
}
