/*
 * Base of the tab pages. onAttach keeps the hosting activity as the ScrollTabHolder to report to.
 * The scroll callbacks from the interface are left empty, so each page only has to implement
 * adjustScroll.
 */
package com.pelnoro.starhome.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * A tab page: reports its scrolling to mScrollTabHolder (the holding activity) and follows the
 * header through adjustScroll. Pages do not follow each other's scrolling, so those calls do nothing here.
 */
public abstract class ScrollTabHolderFragment extends BaseFragment implements ScrollTabHolder {

	/**
	 * Stays null when the host activity doesn't implement ScrollTabHolder, so subclasses must
	 * check it before reporting.
	 */
	public ScrollTabHolder mScrollTabHolder;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The instanceof test skips the cast rather than throwing for a host of another type.
		if (activity instanceof ScrollTabHolder) {
			mScrollTabHolder = (ScrollTabHolder) activity;
		}
	}

	@Override
	public void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
	}

	@Override
	public void onMomentListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition, int listHeaderCount) {
	}

	@Override
	public void onGridViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
	}

	@Override
	public void onScrollViewScroll(ScrollView view, int x, int y, int oldX, int oldY, int pagePosition) {
	}

	@Override
	public void onRecyclerViewScroll(RecyclerView view, int scrollY, int pagePosition) {
	}

	@Override
	public void onGirdViewHeaderChangeValue(int scrollY) {
	}
}
