/*
 * Applies the server's answer to blocking or unblocking one comment. On success it sets the
 * is_freeze flag on the MomentCommentIntroModel given at construction and toasts the outcome.
 * Otherwise it reports a lack of permission or a plain failure. The progress dialog is dismissed
 * before anything else.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MomentCommentIntroModel;

import org.json.JSONException;
import org.json.JSONObject;

class CommentFreezeResponseListener implements Response.Listener<JSONObject> {
	final StarMomentDetailActivity activity;
	final MomentCommentIntroModel model;
	
	CommentFreezeResponseListener(StarMomentDetailActivity activity, MomentCommentIntroModel model) {
		this.activity = activity;
		this.model = model;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleCommentFreeze(response);
	}
	
	public void handleCommentFreeze(JSONObject response) {
		// 评论屏蔽
		activity.dismissProgressDialog();
		// A body without err_code leaves the model and the screen unchanged, apart from the dialog
		// already dismissed.
		if (response.has("err_code")) {
			try {
				if (response.getInt("err_code") == 200) {
					// With err_code 200, status 1 means the comment is now blocked; any other
					// status value is treated as unblocked.
					if (response.getInt("status") == 1) {
						activity.showBottomToast("屏蔽成功");
						model.setIs_freeze(true);
					} else {
						model.setIs_freeze(false);
						activity.showBottomToast("取消屏蔽成功");
					}
				} else if (response.getInt("err_code") == 5024) {
					// Reached for err_code 5024, which is shown as the user having no block
					// permission; every other code falls to the generic failure toast.
					activity.showBottomToast("您暂无屏蔽权限");
				} else {
					activity.showBottomToast("屏蔽失败");
				}
			} catch (JSONException e) {
				// A missing or non-integer err_code or status lands here and leaves the model
				// untouched.
				e.printStackTrace();
				activity.dismissProgressDialog();
			}
		}
	}
}
