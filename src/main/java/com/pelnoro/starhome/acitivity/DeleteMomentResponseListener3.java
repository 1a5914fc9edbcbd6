/*
 * Handles the server reply to deleting the moment shown in StarMomentDetailActivity. On err_code
 * 200 it toasts success and finishes the activity, closing the screen; any other code toasts
 * failure and leaves the screen open. A body without err_code produces no toast.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteMomentResponseListener3 implements Response.Listener<JSONObject> {
	final StarMomentDetailActivity activity;
	
	DeleteMomentResponseListener3(StarMomentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleDeleteResult(response);
	}
	
	public void handleDeleteResult(JSONObject response) {
		// 删除说说
		activity.dismissProgressDialog();
		if (response.has("err_code")) {
			try {
				if (response.getInt("err_code") == 200) {
					activity.showBottomToast("删除成功");
					activity.finish();
				} else {
					activity.showBottomToast("删除失败");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.dismissProgressDialog();
			}
		}
	}
}
