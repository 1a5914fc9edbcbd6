/*
 * Volley success callback for a delete request on one moment. It hides the progress dialog first.
 * If the JSON reply's err_code is 200, it removes the moment from the activity's list and
 * refreshes the adapter. Any other code shows a failure toast.
 */
package com.pelnoro.starhome.acitivity;

import com.pelnoro.starhome.model.StarMomentModel;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteResponseListener
	implements com.android.volley.Response.Listener {

	final MyPhotoListActivity activity;
	final StarMomentModel model;

	DeleteResponseListener(MyPhotoListActivity myPhotoListActivity, StarMomentModel starMomentModel)
	{
		activity = myPhotoListActivity;
		model = starMomentModel;
	}

	public void onResponse(Object response)
	{
		handleDeleteResponse((JSONObject)response);
	}

	public void handleDeleteResponse(JSONObject response)
	{
		activity.dismissProgressDialog();
		// A reply without err_code only hides the progress dialog: no toast and no list change.
		if(response.has("err_code"))
		{
			try
			{
				if(response.getInt("err_code") == 200)
				{
					activity.showBottomToast("\u5220\u9664\u6210\u529F");
					// Removal is by the model object captured when this listener was built, not by
					// list position.
					activity.momentList.remove(model);
					activity.adapter.notifyDataSetChanged();
				} else
				{
					activity.showBottomToast("\u5220\u9664\u5931\u8D25");
				}
			}
			catch(JSONException e)
			{
				// An err_code that is not readable as an int lands here. The dialog was already
				// hidden above.
				activity.dismissProgressDialog();
				e.printStackTrace();
			}
		}
	}
}
