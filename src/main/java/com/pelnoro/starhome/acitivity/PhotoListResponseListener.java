/*
 * Volley success callback for the photo list request. It hands the parsed MomentListModel to the
 * activity's handleListResult and then refreshes the adapter.
 */
package com.pelnoro.starhome.acitivity;

import com.pelnoro.starhome.model.MomentListModel;

class PhotoListResponseListener
	implements com.android.volley.Response.Listener {

	final MyPhotoListActivity activity;

	PhotoListResponseListener(MyPhotoListActivity myPhotoListActivity)
	{
		activity = myPhotoListActivity;
	}

	public void onResponse(Object response)
	{
		handlePhotoListResponse((MomentListModel)response);
	}

	public void handlePhotoListResponse(MomentListModel response)
	{
		try
		{
			// The cast in onResponse happens before this try, so only failures in handling or
			// refreshing are caught here.
			activity.handleListResult(response);
			activity.adapter.notifyDataSetChanged();
		}
		catch(Exception e)
		{
			// Any exception stops the refresh indicator and hides the progress dialog, so the
			// screen does not stay busy.
			e.printStackTrace();
			activity.stopListRefresh();
			activity.dismissProgressDialog();
		}
	}
}
