/*
 * Receives the parsed moment list for MarkFilterListActivity, hands it to applyMomentList and
 * refreshes both the list adapter and the grid adapter.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MomentListModel;

class MomentListResponseListener implements Response.Listener {

    final MarkFilterListActivity activity;

    MomentListResponseListener(MarkFilterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects the request to have been parsed into a MomentListModel. Any other type
        // throws here, outside the try below.
        handleMomentList((MomentListModel) response);
    }

    /**
     * 请求完成后回调函数
     */
    public void handleMomentList(MomentListModel responseList) {
        // Any exception thrown while applying or refreshing is logged and shown as the no-data
        // toast instead of crashing the screen.
        try {
            activity.applyMomentList(responseList);
            activity.listAdapter.notifyDataSetChanged();
            activity.gridAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            activity.showBottomToast("暂无数据");
        }
    }

}
