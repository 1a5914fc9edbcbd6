/*
 * Handles the server reply to a comment deletion. It closes the progress dialog; on err_code 200
 * it removes the comment from the activity's list and refreshes the adapter, otherwise it shows a
 * failure toast.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteCommentResponseListener implements Response.Listener<JSONObject> {
	final StarMomentDetailActivity activity;
	final int position;

	DeleteCommentResponseListener(StarMomentDetailActivity activity, int position) {
		super();
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}
	
	public void handleResponse(JSONObject response) {
		activity.dismissProgressDialog();
		// A reply without err_code produces neither a toast nor a list change.
		if (response.has("err_code")) {
			try {
				if(response.getInt("err_code")==200){
					activity.showBottomToast("删除成功");
					// position is a list row index, so subtracting the two header rows gives the
					// comment index: row 5 removes comments entry 3.
					activity.comments.remove(position-2);
					activity.adapter.notifyDataSetChanged();
				}else{
					activity.showBottomToast("删除失败");
				}
			} catch (JSONException e) {
				activity.dismissProgressDialog();
				e.printStackTrace();
			}
		}
	}
	
}
