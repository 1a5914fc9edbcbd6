/*
 * Handles the reply to a follow or unfollow request made from another member's page. When err_code
 * is "200", it reads type to tell a follow (1) from an unfollow (any other value). It then adjusts
 * the session's attention count, which is stored as a string, and updates the activity's attention
 * label and toast.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.StoragePaths.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

class OtherMemberFollowListener implements Response.Listener<JSONObject> {

	/**
	 * The activity
	 */
	final OtherMemberDetailActivity activity;

	/**
	 * Creates a new instance of OtherMemberFollowListener
	 * @param activity
	 */
	OtherMemberFollowListener(final OtherMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final JSONObject response) {
		handleFollowResponse(response);

	}

	public void handleFollowResponse(final JSONObject response) {
		// A response without err_code is ignored: no toast, no label change and no count change.
		if (response.has("err_code")) {
			try {
				// err_code is compared as a string; org.json's getString coerces a numeric 200 to
				// "200", so both forms match.
				if (response.getString("err_code").equals("200")) {
					final int type = response.getInt("type");
					// The count round-trips through a string: "12" becomes 12 here and is written
					// back as "13" after a follow or "11" after an unfollow.
					final int attentionNum = Integer
					    .valueOf(UserSession.attentionNum);
					if (type == 1) {

						activity.showBottomToast("关注成功");
						UserSession.attentionNum = String.valueOf(attentionNum + 1);
						activity.attentionStateView.setText("已关注");
					} else {

						activity.showBottomToast("取消关注成功");
						UserSession.attentionNum = String.valueOf(attentionNum - 1);
						activity.attentionStateView.setText("关注");
					}
				} else {
					activity.showBottomToast("关注失败");
				}

			} catch (final JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
