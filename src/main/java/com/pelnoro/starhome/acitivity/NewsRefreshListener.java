/*
 * Pull-to-refresh callback for the news scroll view that reloads the feed by calling the news
 * activity's loadNews.
 */
package com.pelnoro.starhome.acitivity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewsRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final ShowNewsActivity activity;

    NewsRefreshListener(ShowNewsActivity parent) {
        this.activity = parent;
    }
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.loadNews();
    }
}
