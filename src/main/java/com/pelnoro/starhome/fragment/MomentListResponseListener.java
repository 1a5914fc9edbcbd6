/*
 * Receives the parsed moment list, hands it to HomeFragment.handleMomentList and then refreshes
 * the adapter. If that step throws any exception, moments, activities, ad and adList are all set
 * to null, the adapter is refreshed, loading ends and a "no data" toast appears.
 */
package com.pelnoro.starhome.fragment;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MomentListModel;

class MomentListResponseListener implements Response.Listener<MomentListModel> {

	final HomeFragment fragment;

	MomentListResponseListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(MomentListModel response) {
		handleList(response);
	}

	public void handleList(MomentListModel response) {
		fragment.dismissProgressDialog();
		try {
			fragment.handleMomentList(response);
			fragment.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
			// These fields are set to null rather than emptied, so any code that reads them after
			// a failure gets null.
			fragment.moments = null;
			fragment.activities = null;
			fragment.ad = null;
			fragment.adList = null;
			fragment.adapter.notifyDataSetChanged();
			fragment.finishLoading();
			fragment.showBottomToast("暂无数据");
		}
	}
}
