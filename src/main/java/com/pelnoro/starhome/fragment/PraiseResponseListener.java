/*
 * Applies the server's reply to a like or unlike of one moment. On "err_code" 200, the reply's
 * data_info.type picks the action: 0 removes the current user's entry from the moment's like list,
 * and any other value adds one at the front. The like icon is then swapped at 20×20 dp, the count
 * and the is_praise flag are updated, and the adapter is refreshed. Any other code only shows a
 * failure toast.
 */
package com.pelnoro.starhome.fragment;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.android.volley.Response;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.model.MomentPraiseIntroModel;
import com.pelnoro.starhome.model.StarMomentModel;

import org.json.JSONException;
import org.json.JSONObject;

class PraiseResponseListener implements Response.Listener<JSONObject> {

	final HomeFragment fragment;
	final TextView praiseView;
	final StarMomentModel praiseModel;

	PraiseResponseListener(HomeFragment fragment, TextView praiseView, StarMomentModel praiseModel) {
		this.fragment = fragment;
		this.praiseView = praiseView;
		this.praiseModel = praiseModel;
	}

	@Override
	public void onResponse(JSONObject response) {
		handlePraiseResult(response);
	}

	public void handlePraiseResult(JSONObject response) {
		// The view is made clickable right away, so it can be used again after any reply,
		// including one without "err_code".
		praiseView.setClickable(true);
		if (response.has("err_code")) {
			try {
				if (response.getInt("err_code") == 200) {
					JSONObject dataInfoObject = response.getJSONObject("data_info");
					int type = dataInfoObject.getInt("type");
					int praisedCount = praiseModel.getPraise();
					// Explicit bounds are needed because setCompoundDrawables draws using each
					// drawable's own bounds rather than its intrinsic size.
					Rect bounds = new Rect(0, 0, UILApplication.getInstance().dpToPx(20.0F), UILApplication.getInstance().dpToPx(20.0F));
					if (type == 0) { // 取消点赞
						// Only the first entry whose uid equals the session's user guid is
						// removed. If none matches, the list stays as it is, but the count is
						// still decremented.
						for (int i = 0, count = praiseModel.getPraise_data_list().size(); i < count; i++) {
							if ((praiseModel.getPraise_data_list().get(i)).getUid().equals(StoragePaths.UserSession.userGuid)) {
								praiseModel.getPraise_data_list().remove(i);
								break;
							}
						}
						Drawable drawable = fragment.getResources().getDrawable(R.drawable.zambia);
						drawable.setBounds(bounds);
						praiseView.setCompoundDrawables(drawable, null, null, null);
						praisedCount--;
						// The count is clamped at zero, so a count of 0 stays 0 instead of
						// becoming -1.
						praisedCount = praisedCount < 0 ? 0 : praisedCount;
						praiseModel.setIs_praise(0);
					} else { // 赞
						// The new entry holds only the user's guid and picture. Inserting it at
						// index 0 lists the current user first among the likers.
						MomentPraiseIntroModel praise = new MomentPraiseIntroModel();
						praise.setUid(StoragePaths.UserSession.userGuid);
						praise.setMy_pic(StoragePaths.UserSession.userPic);
						praiseModel.getPraise_data_list().add(0, praise);
						Drawable drawable = fragment.getResources().getDrawable(R.drawable.zambia_click);
						drawable.setBounds(bounds);
						praiseView.setCompoundDrawables(drawable, null, null, null);
						// The count goes up by one with no upper check; 4 becomes 5.
						praisedCount++;
						praiseModel.setIs_praise(1);
					}
					praiseModel.setPraise(praisedCount);
					fragment.adapter.notifyDataSetChanged();
				} else {
					fragment.showBottomToast("操作失败");
				}
			} catch (JSONException e) {
				praiseView.setClickable(true);
				e.printStackTrace();
			}
		}

	}
}
