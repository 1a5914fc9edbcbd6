package com.pelnoro.starhome.acitivity;

import com.pelnoro.starhome.model.StarMomentModel;

import org.json.JSONException;
import org.json.JSONObject;

class FreezeResponseListener2
	implements com.android.volley.Response.Listener {

	final MyPhotoListActivity activity;
	final StarMomentModel model;

	FreezeResponseListener2(MyPhotoListActivity myphotolistactivity, StarMomentModel starmomentmodel)
	{
		activity = myphotolistactivity;
		model = starmomentmodel;
	}

	public void onResponse(Object obj)
	{
		handleFreezeResponse((JSONObject)obj);
	}

	public void handleFreezeResponse(JSONObject jsonobject)
	{
		// The dialog closes before parsing, so it goes away even when the response has no err_code
		// and nothing else happens.
		activity.dismissProgressDialog();
		boolean flag = jsonobject.has("err_code");
		try
		{
			if(flag)
			{
				int i = jsonobject.getInt("err_code");
				if(i == 200)
				{
					// A status of 1 marks the moment frozen; any other status clears the flag.
					int j = jsonobject.getInt("status");
					if(j == 1)
					{
						model.setIs_freeze(true);
						activity.showBottomToast("\u5C4F\u853D\u6210\u529F");
					} else
					{
						model.setIs_freeze(false);
						activity.showBottomToast("\u53D6\u6D88\u5C4F\u853D\u6210\u529F");
					}
				} else
				if(i == 5024)
				{
					activity.showBottomToast("\u60A8\u6682\u65E0\u5C4F\u853D\u6743\u9650");
				} else
				{
					activity.showBottomToast("\u5C4F\u853D\u5931\u8D25");
				}
			}
		}
		catch(JSONException jsonexception)
		{
			jsonexception.printStackTrace();
			activity.dismissProgressDialog();
		}
	}
}
