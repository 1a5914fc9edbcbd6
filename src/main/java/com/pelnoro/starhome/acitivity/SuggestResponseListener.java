/*
 * Applies the suggestion submission reply: err_code 200 shows a success toast and closes the
 * screen, while any other code shows a failure toast and keeps it open.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SuggestResponseListener implements Response.Listener<JSONObject> {

	final SubmitSuggestActivity activity;
	
	SuggestResponseListener(SubmitSuggestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(JSONObject jsonObj) {
		handleResponse(jsonObj);
	}

	public void handleResponse(JSONObject jsonObj) {
		// Dismissing the dialog before parsing means it closes even if err_code is absent, in
		// which case nothing else happens.
		activity.dismissProgressDialog();
		int errCode = -1;
		if(jsonObj.has("err_code")){
			try {
				errCode = jsonObj.getInt("err_code");
				if(errCode==200){
					activity.showBottomToast("提交成功");
					activity.finish();
				}else {
					activity.showBottomToast("提交失败");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.dismissProgressDialog();
			}
		}
	}
}
