/*
 * Declares the scroll callbacks shared by a tab page and the screen holding the tabs. A page
 * reports the scroll of whatever list, grid, scroll view or recycler it shows, tagged with its
 * page position, and the holder answers through adjustScroll.
 */
package com.pelnoro.starhome.base;

import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * A tab page and the screen holding the tabs tell each other how far the shared header is scrolled.
 */
public interface ScrollTabHolder {

	void adjustScroll(int scrollHeight, int headerTranslation);

	void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition);

	void onMomentListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition, int listHeaderCount);

	void onGridViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition);

	void onScrollViewScroll(ScrollView view, int x, int y, int oldX, int oldY, int pagePosition);

	void onRecyclerViewScroll(RecyclerView view, int scrollY, int pagePosition);

	void onGirdViewHeaderChangeValue(int scrollY);
}
