/*
 * Volley success callback for a report request. It hides the progress dialog, then shows one of
 * two toasts depending on whether err_code equals 200.
 */
package com.pelnoro.starhome.acitivity;

import org.json.JSONException;
import org.json.JSONObject;

class ReportResponseListener3
	implements com.android.volley.Response.Listener {

	final MyPhotoListActivity activity;

	ReportResponseListener3(MyPhotoListActivity myPhotoListActivity)
	{
		activity = myPhotoListActivity;
	}

	public void onResponse(Object response)
	{
		handleReportResponse((JSONObject)response);
	}

	public void handleReportResponse(JSONObject response)
	{
		activity.dismissProgressDialog();
		// A reply without err_code only hides the dialog, with no toast.
		if(response.has("err_code"))
		{
			try
			{
				if(response.getInt("err_code") == 200)
					activity.showBottomToast("\u4E3E\u62A5\u6210\u529F");
				else
					activity.showBottomToast("\u4E3E\u62A5\u5931\u8D25");
			}
			catch(JSONException e)
			{
				// A non-integer err_code lands here. The dialog was already hidden before the
				// check.
				e.printStackTrace();
				activity.dismissProgressDialog();
			}
		}
	}
}
