/*
 * Turns pull gestures into page loads. Pulling up moves to the next page. Pulling down on page 1
 * clears the time point and reloads. On a later page it jumps back to page 1 when the list holds
 * more than one page of moments; otherwise it steps back one page with replaceOnLoad set.
 */
package com.pelnoro.starhome.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

//PULL REFRESH
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final AuditionMomentListFragment fragment;

    PullRefreshListener(AuditionMomentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if(fragment.currentPage==1){
            //刷新第一页数据
            fragment.timePoint = "";
            fragment.loadMoments();
        }else{
            // For example, on page 3 with PAGE_SIZE + 1 moments held, the list resets to page 1;
            // with PAGE_SIZE or fewer it loads page 2.
            if(fragment.moments.size()>AuditionMomentListFragment.PAGE_SIZE){
                //刷到中间页 切换回第一页
                fragment.timePoint = "";
                fragment.currentPage = 1;
            }else{
                fragment.currentPage = fragment.currentPage-1;
                fragment.replaceOnLoad = true;
            }
            fragment.loadMoments();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.currentPage = fragment.currentPage+1;
        fragment.loadMoments();
    }
    //PULL REFRESH
}
