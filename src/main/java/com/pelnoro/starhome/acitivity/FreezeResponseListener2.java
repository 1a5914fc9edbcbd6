/*
 * Volley success callback for a freeze toggle on one moment. It hides the progress dialog, then
 * branches on err_code. A code of 200 sets the moment's is_freeze flag from the reply's status
 * field and shows a matching toast. A code of 5024, or any other value, shows only its own toast.
 */
package com.pelnoro.starhome.acitivity;

import com.pelnoro.starhome.model.StarMomentModel;

import org.json.JSONException;
import org.json.JSONObject;

class FreezeResponseListener2
	implements com.android.volley.Response.Listener {

	final MyPhotoListActivity activity;
	final StarMomentModel model;

	FreezeResponseListener2(MyPhotoListActivity myPhotoListActivity, StarMomentModel starMomentModel)
	{
		activity = myPhotoListActivity;
		model = starMomentModel;
	}

	public void onResponse(Object response)
	{
		handleFreezeResponse((JSONObject)response);
	}

	public void handleFreezeResponse(JSONObject response)
	{
		activity.dismissProgressDialog();
		try
		{
			// A reply without err_code changes nothing beyond hiding the dialog.
			if(response.has("err_code"))
			{
				int errorCode = response.getInt("err_code");
				if(errorCode == 200)
				{
					// A status of 1 sets is_freeze to true; any other value, for example 0, sets
					// it to false.
					int status = response.getInt("status");
					if(status == 1)
					{
						model.setIs_freeze(true);
						activity.showBottomToast("\u5C4F\u853D\u6210\u529F");
					} else
					{
						model.setIs_freeze(false);
						activity.showBottomToast("\u53D6\u6D88\u5C4F\u853D\u6210\u529F");
					}
				} else
				if(errorCode == 5024)
				{
					activity.showBottomToast("\u60A8\u6682\u65E0\u5C4F\u853D\u6743\u9650");
				} else
				{
					activity.showBottomToast("\u5C4F\u853D\u5931\u8D25");
				}
			}
		}
		catch(JSONException e)
		{
			// A missing or non-integer err_code or status value lands here.
			e.printStackTrace();
			activity.dismissProgressDialog();
		}
	}
}
