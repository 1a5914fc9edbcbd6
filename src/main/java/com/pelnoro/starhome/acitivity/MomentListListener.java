/*
 * Receives the moment list response, which must be a MomentListModel. It hands the model to
 * MainActivity and then redraws the adapter.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MomentListModel;

class MomentListListener implements Response.Listener<Object> {
	
	final MainActivity activity;
	
	MomentListListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object response) {
		handleMomentList((MomentListModel) response);
	}
	
	/**
	 * 处理星闻列表
	 *
	 * @param momentListModel 星闻列表
	 */
	public void handleMomentList(MomentListModel momentListModel) {
		// The progress dialog is closed first, so it goes away even when handling fails.
		activity.dismissProgressDialog();
		try {
			activity.handleMomentList(momentListModel);
			activity.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			// Any failure sets moments, activities, ad and adList to null, redraws the now-empty
			// list and shows a "no data yet" toast.
			e.printStackTrace();
			activity.moments = null;
			activity.activities = null;
			activity.ad = null;
			activity.adList = null;
			activity.adapter.notifyDataSetChanged();
			activity.showBottomToast("暂无数据");
		}
	}
}
