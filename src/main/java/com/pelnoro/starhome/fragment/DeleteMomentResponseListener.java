/*
 * Applies the server's reply to a request that deletes one moment from the home feed. The progress
 * dialog is closed first. An "err_code" of "200" shows a success toast, removes the bound moment
 * from the fragment's list and refreshes the adapter; any other code only shows a failure toast.
 */
package com.pelnoro.starhome.fragment;

import com.android.volley.Response;
import com.pelnoro.starhome.model.StarMomentModel;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteMomentResponseListener implements Response.Listener<JSONObject> {

	final HomeFragment fragment;
	final StarMomentModel momentModel;

	DeleteMomentResponseListener(HomeFragment fragment, StarMomentModel momentModel) {
		this.fragment = fragment;
		this.momentModel = momentModel;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleDeleteResult(response);
	}

	public void handleDeleteResult(JSONObject response) {
		fragment.dismissProgressDialog();
		// A reply without "err_code" closes the dialog but shows no toast and leaves the list
		// unchanged.
		if (response.has("err_code")) {
			try {
				if (response.getString("err_code").equals("200")) {
					fragment.showBottomToast("删除成功");
					// List.remove drops only the first element equal to the model given at
					// construction.
					fragment.moments.remove(momentModel);
					fragment.adapter.notifyDataSetChanged();
				} else {
					fragment.showBottomToast("删除失败");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
