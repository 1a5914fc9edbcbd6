/*
 * Handles the follow request's JSON reply: an err_code of 200 shows a success toast and hides the
 * count view held by the click listener, and any other code shows a failure toast.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class AttentionResponseListener2 implements Response.Listener<JSONObject> {

	final AttentionClickListener parent;
	
	AttentionResponseListener2(AttentionClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onResponse(JSONObject jsonObj) {
		handleResponse(jsonObj);
	}

	public void handleResponse(JSONObject jsonObj) {
		// A reply without err_code, or one whose err_code cannot be read, changes nothing on
		// screen.
		if(jsonObj.has("err_code")){
			try {
				if(jsonObj.getString("err_code").equals("200")){
					parent.holder.activity.showBottomToast("关注成功");
					this.parent.countView.setVisibility(View.GONE);
				}else {
					parent.holder.activity.showBottomToast("关注失败");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
