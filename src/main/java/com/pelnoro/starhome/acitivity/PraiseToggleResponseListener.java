/*
 * Updates the screen after the user likes or unlikes the moment. On err_code 200 it reads
 * data_info.type. A type of 0 removes the signed-in user's entry from the activity's praises list,
 * swaps praiseView's icon to the unliked drawable and lowers the moment's praise count. Any other
 * type inserts an entry at the front, shows the liked icon and raises the count. The adapter is
 * refreshed afterwards; no progress dialog is involved.
 */
package com.pelnoro.starhome.acitivity;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.android.volley.Response;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.MomentPraiseIntroModel;
import com.pelnoro.starhome.model.StarMomentModel;

import org.json.JSONException;
import org.json.JSONObject;

class PraiseToggleResponseListener implements Response.Listener<JSONObject> {
	final StarMomentDetailActivity activity;
	final StarMomentModel model;
	final TextView praiseView;

	PraiseToggleResponseListener(StarMomentDetailActivity activity, StarMomentModel model, TextView praiseView) {
		this.activity = activity;
		this.model = model;
		this.praiseView = praiseView;
	}

	@Override
	public void onResponse(JSONObject response) {
		handlePraiseResult(response);
	}

	public void handlePraiseResult(JSONObject response) {
		// 点赞
		if (response.has("err_code")) {
			try {
				if (response.getInt("err_code") == 200) {
					JSONObject dataObject = response.getJSONObject("data_info");
					int type = dataObject.getInt("type");
					// The count is read once, before either branch, and the server's count is not
					// used: 5 becomes 4 on unlike or 6 on like.
					int praiseCount = model.getPraise();
					if (type == 0) {
						// 取消点赞
						for (int i = 0; i < activity.praises.size(); i++) {
							if (activity.praises.get(i).getUid()
									.equals(StoragePaths.UserSession.userGuid)) {
								activity.praises.remove(i);
								break;
							}
						}
						Drawable drawable = activity.getResources().getDrawable(R.drawable.zambia);
						// setCompoundDrawables draws using the bounds already set on the drawable,
						// here 20dp square converted to pixels; without them the icon would not
						// show.
						drawable.setBounds(0, 0, BaseActivity.dip2px(activity, 20), BaseActivity.dip2px(activity, 20));
						praiseView.setCompoundDrawables(drawable, null, null, null);
						model.setPraise(praiseCount - 1);
						model.setIs_praise(0);
					} else {
						// 点赞队列加入
						MomentPraiseIntroModel praiseIntroModel = new MomentPraiseIntroModel();
						praiseIntroModel.setUid(StoragePaths.UserSession.userGuid);
						praiseIntroModel.setMy_pic(StoragePaths.UserSession.userPic);
						// Index 0 puts the user's own avatar first in the praise list.
						activity.praises.add(0, praiseIntroModel);
						Drawable drawable = activity.getResources().getDrawable(R.drawable.zambia_click);
						drawable.setBounds(0, 0, BaseActivity.dip2px(activity, 20), BaseActivity.dip2px(activity, 20));
						praiseView.setCompoundDrawables(drawable, null, null, null);
						model.setPraise(praiseCount + 1);
						model.setIs_praise(1);
					}
					activity.adapter.notifyDataSetChanged();
				} else {
					activity.showBottomToast("点赞失败");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
