/*
 * Handles the JSON reply to a follow request. An err_code of 200 confirms the follow and hides the
 * item's follow label; any other code shows a failure toast.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class FollowResponseListener3 implements Response.Listener<JSONObject> {
	final FollowUserClickListener parent;

	FollowResponseListener3(FollowUserClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResponse(JSONObject rsp) {
		handleFollowResponse(rsp);
	}

	public void handleFollowResponse(JSONObject rsp) {
		// A reply without err_code produces no toast and no change to the item.
		if (rsp.has("err_code")) {
			try {
				if (rsp.getString("err_code").equals(
						"200")) {
					parent.holder.activity.showBottomToast("关注成功");
					parent.itemViews.attentionText.setVisibility(View.GONE);
				} else
					parent.holder.activity.showBottomToast("关注失败");
			} catch (JSONException e) {
				// A parse failure here is only printed, so the user sees nothing.
				e.printStackTrace();
			}
		}
	}
}
