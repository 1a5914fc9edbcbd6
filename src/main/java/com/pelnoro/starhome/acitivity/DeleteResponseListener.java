package com.pelnoro.starhome.acitivity;

import com.pelnoro.starhome.model.StarMomentModel;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteResponseListener
	implements com.android.volley.Response.Listener {

	final MyPhotoListActivity activity;
	final StarMomentModel model;

	DeleteResponseListener(MyPhotoListActivity myphotolistactivity, StarMomentModel starmomentmodel)
	{
		activity = myphotolistactivity;
		model = starmomentmodel;
	}

	public void onResponse(Object obj)
	{
		handleDeleteResponse((JSONObject)obj);
	}

	public void handleDeleteResponse(JSONObject jsonobject)
	{
		// The dialog closes first, so a response without err_code clears it and leaves the list
		// unchanged.
		activity.dismissProgressDialog();
		if(jsonobject.has("err_code"))
		{
			try
			{
				if(jsonobject.getInt("err_code") == 200)
				{
					activity.showBottomToast("\u5220\u9664\u6210\u529F");
					// Only on code 200 is the model removed from the activity's list by equality,
					// followed by a redraw.
					activity.momentList.remove(model);
					activity.adapter.notifyDataSetChanged();
				} else
				{
					activity.showBottomToast("\u5220\u9664\u5931\u8D25");
				}
			}
			catch(JSONException jsonexception)
			{
				activity.dismissProgressDialog();
				jsonexception.printStackTrace();
			}
		}
	}
}
