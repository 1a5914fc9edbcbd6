package com.pelnoro.starhome.acitivity;

import com.pelnoro.starhome.model.MomentListModel;

class PhotoListResponseListener
	implements com.android.volley.Response.Listener {

	final MyPhotoListActivity activity;

	PhotoListResponseListener(MyPhotoListActivity myphotolistactivity)
	{
		activity = myphotolistactivity;
	}

	public void onResponse(Object obj)
	{
		handlePhotoListResponse((MomentListModel)obj);
	}

	/**
	 * Hands the parsed list to the activity, then redraws the adapter.
	 */
	public void handlePhotoListResponse(MomentListModel momentlistmodel)
	{
		try
		{
			activity.handleListResult(momentlistmodel);
			activity.adapter.notifyDataSetChanged();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
			activity.stopListRefresh();
			activity.dismissProgressDialog();
		}
	}
}
