/*
 * Applies the clear-messages reply: an err_code of 200 empties the activity's message list and
 * refreshes its adapter, while any other code, or an unreadable one, shows a failure toast.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ClearMessagesResponseListener implements Response.Listener<JSONObject> {

	final SystemMessageListActivity activity;
	
	ClearMessagesResponseListener(SystemMessageListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(JSONObject jsonObj) {
		handleResponse(jsonObj);
	}

	public void handleResponse(JSONObject jsonObj) {
		// Dismissing the dialog up front means it closes even when err_code is missing, in which
		// case nothing else happens.
		activity.dismissProgressDialog();
		int errCode = -1;
		if(jsonObj.has("err_code")){
			try {
				errCode = jsonObj.getInt("err_code");
				if(errCode==200){
					// The list is emptied before the adapter is notified, so the list view redraws
					// from the now empty data.
					activity.messages.clear();
					activity.adapter.notifyDataSetChanged();
					activity.showBottomToast("清空成功");
				}else {
					activity.showBottomToast("清空失败");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.dismissProgressDialog();
				activity.showBottomToast("操作失败");
			}
		}
	}
}
